/*
 * Reports the progress of saving a list of pictures to the detail activity. Each save updates the
 * loading popup's title through showProgress, and only the save of the last path sends message
 * 1003 to the activity's handler. Any failed save sends message 1004 at once.
 */
package app.detail.callbacks;


import kotlin.jvm.internal.Intrinsics;
import com.telvonor.ai.ui.detail.DetailActivity;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.List;

import app.oss.SaveCallback;

public final class DownloadListener implements SaveCallback {
    public final List<String> paths;
    public final DetailActivity activity;

    @Override // app.oss.SaveCallback
    public final void onSaved(int savePosition) {
        List<String> list = this.paths;
        // Completion is keyed on position, e.g. with 5 paths only position 4 sends 1003; a null
        // list never sends it.
        if (list != null && savePosition == list.size() - 1) {
            this.activity.handler.sendEmptyMessage(1003);
        }
    }

    /**
     * Any picture that is not saved ends the download with message 1004, which closes the popup
     * and tells the user.
     */
    @Override // app.oss.SaveCallback
    public final void onFailed(int savePosition) {
        this.activity.handler.sendEmptyMessage(1004);
    }

    public final void showProgress(int savePosition) {
        if (this.paths != null) {
            LoadingPopupView loadingPopupView = this.activity.loadingPopup;
            if (loadingPopupView == null) {
                // An unset loadingPopup ends in a thrown NullPointerException.
                Intrinsics.throwUninitializedPropertyAccessException("loadingPopup");
                throw null;
            }
            // Positions are 0-based and shown 1-based, e.g. position 2 of 5 paths shows "正在下载 3 /
            // 5".
            loadingPopupView.setTitle(new StringBuilder("正在下载 ").append(savePosition + 1).append(" / ")
                    .append(this.paths.size()).toString());
        }
    }

    public DownloadListener(List<String> list, DetailActivity detailActivity) {
        this.paths = list;
        this.activity = detailActivity;
    }

    @Override // app.oss.SaveCallback
    public final void onFinished() {}
}
