/*
 * Handles two clicks on the detail screen, chosen by type. Type 0 switches the model text between
 * one line and no line limit and swaps the button label to match. Any other type gates a fetch of
 * similar results: with no stored login id it shows the login popup. Without a non-zero VIP flag
 * it opens VIPCenterActivity. Otherwise the fetch result goes to ProgressObserver mode 1. Both
 * reads of the stored values use the shared MMKV instance, created on first use.
 */
package app.detail.callbacks;


import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import com.telvonor.ai.databinding.ActivityDetailBinding;
import com.telvonor.ai.ui.detail.DetailActivity;
import com.telvonor.ai.ui.detail.DetailViewModel;
import com.telvonor.ai.ui.login.LoginPopWindow;
import com.telvonor.ai.ui.vip.VIPCenterActivity;
import com.lxj.xpopup.core.PopupInfo;
import com.tencent.mmkv.MMKV;

import app.storage.AppLogStore;

public final class DetailClickListener implements View.OnClickListener {
    /**
     * 0 toggles the text; any other value runs the gated fetch.
     */
    public final int type;
    public final DetailActivity activity;

    public DetailClickListener(DetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                DetailActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityDetailBinding activityDetailBinding = activity.binding;
                Intrinsics.checkNotNull(activityDetailBinding);
                boolean collapsed = false;
                // Only a limit of exactly 1 counts as collapsed; any other limit, such as
                // Integer.MAX_VALUE after expanding, makes this click collapse the text.
                if (activityDetailBinding.modelTv.getMaxLines() == 1) {
                    collapsed = true;
                }
                if (collapsed) {
                    ActivityDetailBinding activityDetailBinding2 = activity.binding;
                    Intrinsics.checkNotNull(activityDetailBinding2);
                    // Integer.MAX_VALUE removes the line limit, so the full text is shown.
                    activityDetailBinding2.modelTv.setMaxLines(Integer.MAX_VALUE);
                    ActivityDetailBinding activityDetailBinding3 = activity.binding;
                    Intrinsics.checkNotNull(activityDetailBinding3);
                    activityDetailBinding3.expandButton.setText("收起");
                    return;
                }
                ActivityDetailBinding activityDetailBinding4 = activity.binding;
                Intrinsics.checkNotNull(activityDetailBinding4);
                // Back to one line, the only limit the check above reads as collapsed.
                activityDetailBinding4.modelTv.setMaxLines(1);
                ActivityDetailBinding activityDetailBinding5 = activity.binding;
                Intrinsics.checkNotNull(activityDetailBinding5);
                activityDetailBinding5.expandButton.setText("展开");
                return;
            default:
                DetailActivity detailActivity = this.activity;
                int i2 = DetailActivity.NONE;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                if (AppLogStore.kvStore == null) {
                    MMKV defaultMMKV = MMKV.defaultMMKV();
                    AppLogStore.kvStore = defaultMMKV;
                }
                MMKV kvStore = AppLogStore.kvStore;
                // -101 is getInt's default when no "id" is stored; that value is treated as not
                // logged in.
                Integer userId = kvStore != null ? Integer.valueOf(kvStore.getInt("id", -101)) : null;
                Intrinsics.checkNotNull(userId);
                if (userId.intValue() == -101) {
                    // Not logged in yet: show the login popup
                    PopupInfo confirmOptions = new PopupInfo();
                    LoginPopWindow loginPopWindow = new LoginPopWindow(detailActivity, detailActivity, detailActivity);
                    loginPopWindow.popupInfo = confirmOptions;
                    loginPopWindow.show();
                    return;
                }
                // Repeats the lazy creation so the VIP read still has a store.
                if (AppLogStore.kvStore == null) {
                    MMKV defaultMMKV2 = MMKV.defaultMMKV();
                    AppLogStore.kvStore = defaultMMKV2;
                }
                MMKV kvStore2 = AppLogStore.kvStore;
                // The flag defaults to 0 when unset; any non-zero value lets the fetch run, so 1
                // fetches while 0 or a missing key opens the VIP center.
                Integer vipFlag = kvStore2 != null ? Integer.valueOf(kvStore2.getInt("is_vip", 0)) : null;
                Intrinsics.checkNotNull(vipFlag);
                if (vipFlag.intValue() != 0) {
                    DetailViewModel detailViewModel = detailActivity.viewModel;
                    Intrinsics.checkNotNull(detailViewModel);
                    String str = detailActivity.generationId;
                    if (str != null) {
                        // The observer is bound to the activity and handles the result in
                        // ProgressObserver mode 1.
                        detailViewModel.fetchSame(str).observe(detailActivity, new ProgressObserver(detailActivity, 1));
                        return;
                    } else {
                        // This call always throws when generationId was never set, so the throw
                        // below never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("generationId");
                        throw null;
                    }
                }
                // Reached by logged-in users whose VIP flag is 0.
                detailActivity.startActivity(new Intent(detailActivity, VIPCenterActivity.class));
                return;
        }
    }
}
