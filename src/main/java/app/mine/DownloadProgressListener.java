/*
 * Reports, through MineCreateActivity's Handler, how saving a list of items is going. Saving the
 * last index sends message 1009, and any failed item sends 1010. showDownloadProgress writes a
 * one-based "n / total" counter into the activity's loading popup title. The activity's handler
 * and loadView must be initialized before these callbacks run, or an uninitialized-property
 * exception is thrown.
 */
package app.mine;


import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;

import com.telvonor.ai.ui.mine.MineCreateActivity;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.List;

import app.oss.SaveCallback;

public final class DownloadProgressListener implements SaveCallback {
    public final MineCreateActivity activity;
    public final List<String> items;

    public DownloadProgressListener(MineCreateActivity mineCreateActivity, List<String> list) {
        this.activity = mineCreateActivity;
        this.items = list;
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onSaved(int position) {
        List<String> items = this.items;
        Intrinsics.checkNotNull(items);
        // Only the save whose position equals the last index sends a message. With 4 items,
        // position 3 sends 1009, and positions 0 to 2 send nothing.
        if (position == items.size() - 1) {
            Handler handler = this.activity.handler;
            if (handler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("handler");
                throw null;
            }

            handler.sendEmptyMessage(1009);
        }

    }

    /**
     * Any item that is not saved sends message 1010, which closes the loading popup and tells the
     * user.
     */
    @Override
    public final void onFailed(int position) {
        Handler handler = this.activity.handler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }

        handler.sendEmptyMessage(1010);
    }

    public final void showDownloadProgress(int index) {
        LoadingPopupView loadView = this.activity.loadView;
        if (loadView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadView");
            throw null;
        }
        // index is zero-based, so the count shown is index + 1. With index 2 of 5 items, the title
        // ends in "3 / 5".
        StringBuilder builder = (new StringBuilder()).append("正在下载 ").append(index + 1).append(" / ");
        List<String> items = this.items;
        // A null items list makes checkNotNull throw before the title is set.
        Intrinsics.checkNotNull(items);

        loadView.setTitle(builder.append(items.size()).toString());
    }
}
