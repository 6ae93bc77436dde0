/*
 * Reacts to an OSS upload token arriving in LiveData by starting an image upload and showing a
 * spinner that blocks the screen. Type 0 treats target as a PainterFragment and any other type as
 * a MineInfoActivity; both branches do the same work with that owner. With a non-null token, each
 * branch replaces the shared OssUploader.instance, uploads the file at media's real path using the
 * owner's uploadListener, and stores the loading popup on the owner. A null token leaves the
 * uploader, the screen and the owner unchanged.
 */
package app.painter;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.telvonor.ai.data.aliyun.OssToken;
import com.telvonor.ai.ui.create.fragment.PainterFragment;
import com.telvonor.ai.ui.mine.MineInfoActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.LoadingPopupView;

import app.oss.OssUploader;

/**
 * The observer is built for one owner and one picked image; LiveData calls onChanged on the main
 * thread each time a token value arrives.
 */
public final class OssTokenObserver implements Observer {
    public final int type;
    /**
     * The declared type is Object because the real class depends on type, so a type that does not
     * match the object passed in fails with ClassCastException in onChanged.
     */
    public final Object target;
    public final LocalMedia media;

    public OssTokenObserver(Object target, LocalMedia localMedia, int type) {
        this.type = type;
        this.target = target;
        this.media = localMedia;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                PainterFragment painterFragment = (PainterFragment) this.target;
                LocalMedia localMedia = this.media;
                OssToken ossToken = (OssToken) value;
                Intrinsics.checkNotNullParameter(painterFragment, "this$0");
                Intrinsics.checkNotNullParameter(localMedia, "$media");
                // With a null token nothing is uploaded and no popup appears, so the user gets no
                // sign that the upload did not start.
                if (ossToken != null) {
                    Context requireContext = painterFragment.requireContext();
                    // OssUploader.instance is rebuilt under the class lock from each new token, so
                    // an upload never uses an earlier (possibly expired) token.
                    synchronized (OssUploader.class) {
                        OssUploader.instance = new OssUploader(requireContext, ossToken);
                    }
                    OssUploader ossUploader = OssUploader.instance;
                    if (ossUploader != null) {
                        String realPath = localMedia.getRealPath();
                        Intrinsics.checkNotNullExpressionValue(realPath, "media.realPath");
                        // uploadListener belongs to the fragment, so the upload reports its result
                        // back to the fragment rather than to this observer.
                        ossUploader.uploadImage(realPath, painterFragment.uploadListener);
                    }
                    // The popup is created after the upload has been started, so it covers the
                    // screen while the transfer is in progress.
                    FragmentActivity requireActivity = painterFragment.requireActivity();
                    PopupInfo popupInfo = new PopupInfo();
                    // Tapping outside cannot close the spinner, so the user cannot keep working
                    // while the upload is in progress.
                    popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
                    LoadingPopupView loadingPopup = new LoadingPopupView(requireActivity, 0);
                    loadingPopup.setTitle("上传图片");
                    loadingPopup.setStyle(LoadingPopupView.Style.Spinner);
                    loadingPopup.popupInfo = popupInfo;
                    // The popup is kept on the fragment so that code holding the fragment can
                    // reach it after the upload starts.
                    painterFragment.loadingPopup = loadingPopup;
                    loadingPopup.show();
                }
                return;
            // Any type other than 0 lands here, and the activity itself serves as the Context both
            // for the uploader and for the popup.
            default:
                MineInfoActivity mineInfoActivity = (MineInfoActivity) this.target;
                LocalMedia localMedia2 = this.media;
                OssToken ossToken2 = (OssToken) value;
                Intrinsics.checkNotNullParameter(mineInfoActivity, "this$0");
                Intrinsics.checkNotNullParameter(localMedia2, "$media");
                if (ossToken2 != null) {
                    synchronized (OssUploader.class) {
                        OssUploader.instance = new OssUploader(mineInfoActivity, ossToken2);
                    }
                    OssUploader ossUploader2 = OssUploader.instance;
                    if (ossUploader2 != null) {
                        String realPath2 = localMedia2.getRealPath();
                        Intrinsics.checkNotNullExpressionValue(realPath2, "media.realPath");
                        ossUploader2.uploadImage(realPath2, mineInfoActivity.uploadListener);
                    }
                    PopupInfo popupInfo2 = new PopupInfo();
                    popupInfo2.isDismissOnTouchOutside = Boolean.FALSE;
                    LoadingPopupView loadingPopup2 = new LoadingPopupView(mineInfoActivity, 0);
                    loadingPopup2.setTitle("上传图片");
                    loadingPopup2.setStyle(LoadingPopupView.Style.Spinner);
                    loadingPopup2.popupInfo = popupInfo2;
                    mineInfoActivity.loadingPopup = loadingPopup2;
                    loadingPopup2.show();
                }
                return;
        }
    }
}
