/*
 * Handles clicks on rows of the user page, with the index fixed at construction choosing the
 * action. Index 0 opens the tutorial link and any index other than 0 or 1 opens the policy link,
 * both in BrowserActivity through the url extra taken from AppConfig.parameter. Index 1 reads the
 * stored user id from the shared MMKV store and shows the login popup when none is stored;
 * otherwise it opens MineCreateActivity.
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
import com.telvonor.ai.ui.mine.MineCreateActivity;
import com.telvonor.ai.ui.web.BrowserActivity;
import com.tencent.mmkv.MMKV;

import com.lxj.xpopup.core.PopupInfo;

import config.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import app.storage.AppLogStore;

public final class MineHelpListener implements View.OnClickListener {
    public final int index;
    public final MineFragment fragment;

    public MineHelpListener(MineFragment mineFragment, int index) {
        this.index = index;
        this.fragment = mineFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Locals start as null so the checkNotNull calls below throw when the config or store they
        // come from was absent.
        Links links = null;
        Object userId = null;
        Links links2 = null;
        switch (this.index) {
            case 0:
                final MineFragment mineFragment = this.fragment;
                // Fails fast with an exception if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");

                Context context = mineFragment.getContext();
                Intent intent = new Intent(context, BrowserActivity.class);
                AppParameter parameter = AppConfig.parameter;
                if(parameter!=null)
                    links = parameter.getLinks();
                // Throws when AppConfig.parameter or its links were null, so no browser is started
                // without a url.
                Intrinsics.checkNotNull(links);
                intent.putExtra("url",links.getTutorial());
                mineFragment.startActivity(intent);
                return;
            case 1:
                final MineFragment mineFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(mineFragment2, "this$0");
                // The store in AppLogStore is shared by all listeners here; the first click that
                // needs it creates it from the default MMKV instance, which needs MMKV to have
                // been initialised.
                if (AppLogStore.kvStore == null) {
                    AppLogStore.kvStore = MMKV.defaultMMKV();
                }
                MMKV kvStore = AppLogStore.kvStore;
                if (kvStore != null) {
                    // -101 is the default getInt returns when no id is stored, so it marks the
                    // logged-out state tested below.
                    userId = kvStore.getInt("id", -101);
                }
                Intrinsics.checkNotNull(userId);
                if (((Number) userId).intValue() == -101) {
                    FragmentActivity requireActivity = mineFragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    LifecycleOwner viewLifecycleOwner = mineFragment2.getViewLifecycleOwner();
                    LoginPopWindow loginPopWindow = new LoginPopWindow(requireActivity, mineFragment2, viewLifecycleOwner);
                    // Setting the fragment as the popup's listener sends the login results back to
                    // it.
                    loginPopWindow.setListener(mineFragment2);
                    mineFragment2.getActivity();
                    loginPopWindow.popupInfo = new PopupInfo();
                    loginPopWindow.show();
                    return;
                }
                FragmentActivity requireActivity2 = mineFragment2.requireActivity();
                Intent intent2 = new Intent(requireActivity2, MineCreateActivity.class);
                mineFragment2.startActivity(intent2);
                return;
            default:
                final MineFragment mineFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(mineFragment3, "this$0");

                Context context2 = mineFragment3.getContext();
                Intent intent3 = new Intent(context2, BrowserActivity.class);
                AppParameter parameter2 = AppConfig.parameter;
                if(parameter2!=null)
                    links2 = parameter2.getLinks();
                Intrinsics.checkNotNull(links2);
                intent3.putExtra("url",links2.getPolicy());
                mineFragment3.startActivity(intent3);
                return;
        }
    }
}
