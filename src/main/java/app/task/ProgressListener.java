/*
 * Forwards upload progress to an OssUploader.UploadCallback. Each event logs the byte counts and,
 * when a callback exists, reports them with first argument 1 and the uploader's imageUrl.
 */
package app.task;

import android.util.Log;

import app.oss.OssUploader;
import kotlin.jvm.internal.Intrinsics;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public final class ProgressListener implements OSSProgressCallback<PutObjectRequest> {
    /**
     * Cast to OssUploader on every event, and it must not be null.
     */
    public final Object owner;
    /**
     * Cast to UploadCallback on every event, and it may be null, in which case progress is only
     * logged.
     */
    public final Object listener;

    /**
     * The argument order is listener first, then owner.
     */
    public ProgressListener(Object listener, Object owner) {
        this.listener = listener;
        this.owner = owner;
    }

    /** Logs upload progress and forwards it to the callback, if any. */
    @Override
    public final void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        OssUploader.UploadCallback callback = (OssUploader.UploadCallback) this.listener;
        OssUploader ossUploader = (OssUploader) this.owner;
        Intrinsics.checkNotNullParameter(ossUploader, "this$0");
        Log.d("OSSUtil", "currentSize = " + currentSize + " , totalSize = " + totalSize);
        if (callback != null) {
            callback.onResult(1, currentSize, totalSize, ossUploader.imageUrl);
        }
    }
}
