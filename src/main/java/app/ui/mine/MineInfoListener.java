/*
 * Handles clicks on three kinds of rows of the user page, with the index chosen at construction.
 * Indexes 0 and 1 both read the stored user id from the shared MMKV store and show the login popup
 * when none is stored. When a user is stored, index 0 does nothing more and index 1 opens
 * MineInfoActivity. Any other index opens the feedback link from AppConfig.parameter in
 * BrowserActivity.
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
import com.telvonor.ai.ui.mine.MineInfoActivity;
import com.telvonor.ai.ui.web.BrowserActivity;
import com.tencent.mmkv.MMKV;

import com.lxj.xpopup.core.PopupInfo;

import config.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import app.storage.AppLogStore;

public final class MineInfoListener implements View.OnClickListener {
    public final int index;
    public final MineFragment fragment;

    public MineInfoListener(MineFragment mineFragment, int index) {
        this.index = index;
        this.fragment = mineFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case fills its own null-initialised local, so a missing store or config leaves it
        // null for the checkNotNull that follows to throw on.
        Links links = null;
        Object userId2 = null;
        Object userId = null;
        switch (this.index) {
            case 0:
                final MineFragment mineFragment = this.fragment;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                // Lazily creates the MMKV store kept in AppLogStore and shared with the other
                // listeners; MMKV must already be initialised for defaultMMKV to succeed.
                if (AppLogStore.kvStore == null) {
                    AppLogStore.kvStore = MMKV.defaultMMKV();
                }
                MMKV kvStore = AppLogStore.kvStore;
                if (kvStore != null) {
                    // getInt returns the -101 default when no id was saved; boxing into Object
                    // lets the Number check below read it.
                    userId = kvStore.getInt("id", -101);
                }
                Intrinsics.checkNotNull(userId);
                // Example: with no id key stored, userId is -101, so the popup is shown and the
                // method returns.
                if (((Number) userId).intValue() == -101) {
                    FragmentActivity requireActivity = mineFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    LifecycleOwner viewLifecycleOwner = mineFragment.getViewLifecycleOwner();
                    LoginPopWindow loginPopWindow = new LoginPopWindow(requireActivity, mineFragment, viewLifecycleOwner);
                    // Setting the fragment as listener routes the popup's results back to it.
                    loginPopWindow.setListener(mineFragment);
                    mineFragment.getActivity();
                    loginPopWindow.popupInfo = new PopupInfo();
                    loginPopWindow.show();
                    return;
                }
                // A stored id ends index 0 here with no further action.
                return;
            case 1:
                final MineFragment mineFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(mineFragment2, "this$0");
                if (AppLogStore.kvStore == null) {
                    AppLogStore.kvStore = MMKV.defaultMMKV();
                }
                MMKV kvStore2 = AppLogStore.kvStore;
                if (kvStore2 != null) {
                    userId2 = kvStore2.getInt("id", -101);
                }
                Intrinsics.checkNotNull(userId2);
                // Same check as index 0: without a stored id, the login popup takes the place of
                // the profile screen.
                if (((Number) userId2).intValue() == -101) {
                    FragmentActivity requireActivity2 = mineFragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    LifecycleOwner viewLifecycleOwner2 = mineFragment2.getViewLifecycleOwner();
                    LoginPopWindow loginPopWindow2 = new LoginPopWindow(requireActivity2, mineFragment2, viewLifecycleOwner2);
                    loginPopWindow2.setListener(mineFragment2);
                    mineFragment2.getActivity();
                    loginPopWindow2.popupInfo = new PopupInfo();
                    loginPopWindow2.show();
                    return;
                }
                Context context2 = mineFragment2.getContext();
                mineFragment2.startActivity(new Intent(context2, MineInfoActivity.class));
                return;
            default:
                final MineFragment mineFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(mineFragment3, "this$0");

                Context context3 = mineFragment3.getContext();
                Intent intent2 = new Intent(context3, BrowserActivity.class);
                AppParameter parameter2 = AppConfig.parameter;
                if(parameter2!=null)
                    links = parameter2.getLinks();
                // Throws when AppConfig.parameter or its links are null, so the browser never
                // opens without a feedback url.
                Intrinsics.checkNotNull(links);
                intent2.putExtra("url",links.getFeedback());
                mineFragment3.startActivity(intent2);
                return;
        }
    }
}
