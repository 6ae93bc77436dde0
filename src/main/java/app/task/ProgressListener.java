package app.task;

import android.util.Log;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.impl.Config;

import app.oss.OssUploader;
import kotlin.jvm.internal.Intrinsics;
import model.ResponseHolder;

public final class ProgressListener implements Config.OptionMatcher {
    public final Object owner;
    public final Object listener;

    /**
     * Unlike the other classes here, the first argument is the listener and the second is the
     * owner.
     */
    public ProgressListener(Object object, Object object2) {
        this.listener = object;
        this.owner = object2;
    }

    /** Logs upload progress and forwards it to the callback, if any. */
    public final void onProgress(Object object, long currentSize, long totalSize) {
        OssUploader.UploadCallback callback = (OssUploader.UploadCallback) this.listener;
        OssUploader ossUploader = (OssUploader) this.owner;
        ResponseHolder responseHolder = (ResponseHolder) object;
        Intrinsics.checkNotNullParameter(ossUploader, "this$0");
        Log.d("OSSUtil", "currentSize = " + currentSize + " , totalSize = " + totalSize);
        // A null callback still gets the progress logged, just not forwarded.
        if (callback != null) {
            callback.onResult(1, currentSize, totalSize, ossUploader.imageUrl);
        }
    }

    @Override
    public final boolean onOptionMatched(Config.Option option) {
        // This path needs listener to be a CaptureRequestOptions.Builder and owner a Config. So
        // one instance cannot serve both this method and onProgress.
        return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) listener, (Config) owner, option);
    }
}
