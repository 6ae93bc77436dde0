/*
 * Runs the AI painting screen, which has a title bar and two pages: PainterFragment at index 0 and
 * FreeFragment at index 1. The pages sit in a ViewPager2 that the user cannot swipe, so only tab
 * selections move between them. The title bar's right icon reads the stored user id from MMKV.
 * Without an id it shows the login popup; with one it opens MineCreateActivity. Each creation of
 * the screen starts with an empty AppConfig.selectedChoices.
 */
package com.telvonor.ai.ui.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvonor.ai.R;
import com.telvonor.ai.base.BaseActivity;
import com.telvonor.ai.databinding.ActivityCreateBinding;
import com.telvonor.ai.ui.create.fragment.FreeFragment;
import com.telvonor.ai.ui.create.fragment.PainterFragment;
import com.telvonor.ai.ui.login.LoginPopWindow;
import com.telvonor.ai.ui.mine.MineCreateActivity;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import config.AppConfig;

import titlebar.ActivityActions;

import report.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

import app.storage.AppLogStore;

import kotlin.collections.CollectionsKt;

import com.lxj.xpopup.core.PopupInfo;

public final class CreateActivity extends BaseActivity implements ActivityActions, LoginPopWindow.DismissListener {
    public ActivityCreateBinding binding;
    public ArrayList fragments;

    @Override
    public final void onBackClick() {
        finish();
    }

    /**
     * LoginPopWindow calls this when it closes; the screen does nothing then.
     */
    @Override
    public final void dismiss() {

    }

    @Override
    public final void onRightClick() {

        // Creates the shared default MMKV instance once, so every reader of AppLogStore.kvStore
        // uses the same store.
        if (AppLogStore.kvStore == null) {
            AppLogStore.kvStore = MMKV.defaultMMKV();
        }
        MMKV mmkv = AppLogStore.kvStore;
        // getInt returns the default -101 when the "id" key has never been written.
        Integer userId = mmkv != null ? mmkv.getInt("id", -101) : null;
        Intrinsics.checkNotNull(userId);
        // -101 means no user id is stored, so the user has to log in first
        if (userId.intValue() == -101) {
            LoginPopWindow loginPopWindow = new LoginPopWindow(this, this, this);
            // Registers this activity so the popup calls dismiss() above.
            loginPopWindow.setListener(this);
            PopupInfo options = new PopupInfo();
            // Gives the popup a new PopupInfo with default options before show().
            loginPopWindow.popupInfo = options;
            loginPopWindow.show();
        } else {
            Intent intent = new Intent(this, MineCreateActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityCreateBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        AppConfig.selectedChoices.clear();
        this.binding.titleBar.configure("AI创作绘画", null, R.mipmap.create_floder_icon, this);

        ViewGroup.LayoutParams layoutParams = this.binding.titleBar.getLayoutParams();
        // Copies the current width and height into LinearLayout params so only the top margin
        // changes.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layoutParams);
        // The status bar height plus 22 px keeps the title bar below the status bar.
        params.setMargins(0, ErrorReporter.statusBarHeight + 22, 0, 0);
        this.binding.titleBar.setLayoutParams(params);
        this.binding.viewPager.setUserInputEnabled(false);
        // The order must match the indices 0 and 1 chosen in the tab listener below.
        fragments = CollectionsKt.arrayListOf(new PainterFragment(), new FreeFragment());


        this.binding.paintTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                // Pages are chosen by the tab's displayed text. A tab with any other text changes
                // nothing, and false switches pages without animation.
                if (Intrinsics.areEqual(tab != null ? tab.getText() : null, "绘画")) {
                    binding.viewPager.setCurrentItem(0, false);
                } else if (Intrinsics.areEqual(tab != null ? tab.getText() : null, "免费")) {
                    binding.viewPager.setCurrentItem(1, false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        Intrinsics.checkNotNull(this.fragments);
        this.binding.viewPager.setAdapter(new CreateViewPagerAdapter(this, this.fragments));


    }
}
