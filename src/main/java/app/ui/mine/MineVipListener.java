/*
 * Handles clicks on two kinds of user-page rows, chosen by the index fixed at construction. Index
 * 0 checks the shared MMKV store for a stored user id, showing the login popup when none is stored
 * and opening VIPCenterActivity otherwise. Any other index opens the about link from
 * AppConfig.parameter in BrowserActivity.
 */
package app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.telvonor.ai.data.app.AppParameter;
import com.telvonor.ai.data.app.Links;
import com.telvonor.ai.ui.login.LoginPopWindow;
import com.telvonor.ai.ui.main.user.MineFragment;
import com.telvonor.ai.ui.vip.VIPCenterActivity;
import com.telvonor.ai.ui.web.BrowserActivity;
import com.tencent.mmkv.MMKV;

import com.lxj.xpopup.core.PopupInfo;

import config.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import app.storage.AppLogStore;

public final class MineVipListener implements View.OnClickListener {
    public final int index;
    public final MineFragment fragment;

    public MineVipListener(MineFragment mineFragment, int index) {
        this.index = index;
        this.fragment = mineFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both locals start null so the checkNotNull calls throw when the store or config
        // supplying them is absent.
        Object userId = null;
        Links links = null;
        switch (this.index) {
            case 0:
                final MineFragment mineFragment = this.fragment;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                // Fills the MMKV store shared through AppLogStore on first use; MMKV must already
                // be initialised.
                if (AppLogStore.kvStore == null) {
                    AppLogStore.kvStore = MMKV.defaultMMKV();
                }
                MMKV kvStore = AppLogStore.kvStore;
                if (kvStore != null) {
                    userId = kvStore.getInt("id", -101);
                }
                Intrinsics.checkNotNull(userId);
                // -101 is getInt's fallback for an absent id key, so here it means no user is
                // logged in.
                if (((Number) userId).intValue() == -101) {
                    FragmentActivity requireActivity = mineFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    LifecycleOwner viewLifecycleOwner = mineFragment.getViewLifecycleOwner();
                    LoginPopWindow loginPopWindow = new LoginPopWindow(requireActivity, mineFragment, viewLifecycleOwner);
                    // The fragment is registered as listener so the login popup reports back to
                    // it.
                    loginPopWindow.setListener(mineFragment);
                    mineFragment.getActivity();
                    loginPopWindow.popupInfo = new PopupInfo();
                    loginPopWindow.show();
                    return;
                }
                Context context = mineFragment.getContext();
                mineFragment.startActivity(new Intent(context, VIPCenterActivity.class));
                return;
            default:
                final MineFragment mineFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(mineFragment2, "this$0");

                Context context2 = mineFragment2.getContext();
                Intent intent = new Intent(context2, BrowserActivity.class);
                AppParameter parameter = AppConfig.parameter;
                if(parameter!=null)
                    links = parameter.getLinks();
                Intrinsics.checkNotNull(links);
                // The version query is added by plain string concatenation, so the page receives
                // the about link followed by ?version=1.0.0.
                intent.putExtra("url", links.getAbout() + "?version=1.0.0");
                mineFragment2.startActivity(intent);
                return;
        }
    }
}
