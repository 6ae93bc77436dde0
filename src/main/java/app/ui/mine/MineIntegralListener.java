/*
 * Handles clicks on user-page rows, with the index fixed at construction choosing one of three
 * actions. Index 0 checks for a stored user id in the shared MMKV store, showing the login popup
 * when none is stored and opening IntegralActivity otherwise. Index 1 opens the contact link and
 * any other index opens the agreement link, each taken from AppConfig.parameter and passed to
 * BrowserActivity as the url extra.
 */
package app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.telvonor.ai.data.app.AppParameter;
import com.telvonor.ai.data.app.Links;
import com.telvonor.ai.ui.integral.IntegralActivity;
import com.telvonor.ai.ui.login.LoginPopWindow;
import com.telvonor.ai.ui.main.user.MineFragment;
import com.telvonor.ai.ui.web.BrowserActivity;
import com.tencent.mmkv.MMKV;

import com.lxj.xpopup.core.PopupInfo;

import config.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import app.storage.AppLogStore;

public final class MineIntegralListener implements View.OnClickListener {
    public final int index;
    public final MineFragment fragment;

    public MineIntegralListener(MineFragment mineFragment, int index) {
        this.index = index;
        this.fragment = mineFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // links serves both browser cases; only one case runs per click, so it is still null when
        // either one starts filling it.
        Links links = null;
        Object userId = null;
        switch (this.index) {
            case 0:
                final MineFragment mineFragment = this.fragment;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                // The first click needing the store creates it from MMKV's default instance and
                // keeps it in AppLogStore for every later listener.
                if (AppLogStore.kvStore == null) {
                    AppLogStore.kvStore = MMKV.defaultMMKV();
                }
                MMKV kvStore = AppLogStore.kvStore;
                if (kvStore != null) {
                    // No stored id yields the -101 default; the value is boxed so checkNotNull can
                    // reject the null left when no store was obtained.
                    userId = kvStore.getInt("id", -101);
                }
                Intrinsics.checkNotNull(userId);
                // Example: a stored id of 42 skips the popup and opens IntegralActivity, while
                // -101 shows the popup and returns.
                if (((Number) userId).intValue() == -101) {
                    FragmentActivity requireActivity = mineFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    LifecycleOwner viewLifecycleOwner = mineFragment.getViewLifecycleOwner();
                    LoginPopWindow loginPopWindow = new LoginPopWindow(requireActivity, mineFragment, viewLifecycleOwner);
                    // The fragment becomes the popup's listener so it hears the login outcome.
                    loginPopWindow.setListener(mineFragment);
                    mineFragment.getActivity();
                    loginPopWindow.popupInfo = new PopupInfo();
                    loginPopWindow.show();
                    return;
                }
                Context context = mineFragment.getContext();
                mineFragment.startActivity(new Intent(context, IntegralActivity.class));
                return;
            case 1:
                final MineFragment mineFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(mineFragment2, "this$0");

                Context context2 = mineFragment2.getContext();
                Intent intent = new Intent(context2, BrowserActivity.class);
                AppParameter parameter = AppConfig.parameter;
                if(parameter!=null)
                    links = parameter.getLinks();
                // Throws rather than opening a browser with no url when the parameter or its links
                // are missing.
                Intrinsics.checkNotNull(links);
                intent.putExtra("url",links.getContact());
                mineFragment2.startActivity(intent);
                return;
            default:
                final MineFragment mineFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(mineFragment3, "this$0");

                Context context3 = mineFragment3.getContext();
                Intent intent2 = new Intent(context3, BrowserActivity.class);
                AppParameter parameter2 = AppConfig.parameter;
                if(parameter2!=null)
                    links = parameter2.getLinks();
                Intrinsics.checkNotNull(links);
                intent2.putExtra("url",links.getAgreement());
                mineFragment3.startActivity(intent2);
                return;
        }
    }
}
