/*
 * Builds the user's personal page: it inflates the layout through view binding, sets up the title
 * bar with a right-side icon and this activity as its action handler, and moves the bar below the
 * status bar. Four tappable areas each get a listener made from this activity and an integer
 * action code. Back closes the activity, and the right action does nothing.
 */
package com.telvonor.ai.ui.mine;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvonor.ai.R;
import com.telvonor.ai.base.BaseActivity;
import com.telvonor.ai.databinding.ActivityMineBinding;

import app.painter.ActionClickListener;
import app.painter.ClickActionListener;
import report.ErrorReporter;
import titlebar.ActivityActions;
import ui.adapter.ClickHandler;

public final class MineActivity extends BaseActivity implements ActivityActions {
    public static final int DEFAULT_VALUE = 0;

    public ActivityMineBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.configure(null, null, R.mipmap.create_floder_icon, this);
        ViewGroup.LayoutParams titleLayoutParams = binding.titleBar.getLayoutParams();
        // Copies the current width and height into LinearLayout params so that a top margin can be
        // set.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(titleLayoutParams);
        // The margin is in raw pixels: status bar height plus 22. A 72-pixel status bar gives 94.
        lp.setMargins(0, ErrorReporter.statusBarHeight + 22, 0, 0);
        binding.titleBar.setLayoutParams(lp);
        binding.myIntegralGp.setOnClickListener(new ActionClickListener(this, 1));
        binding.vipStateGp.setOnClickListener(new ClickHandler(this, 4));
        binding.settingIcon.setOnClickListener(new app.detail.callbacks.ActionClickListener(this, 2));
        binding.myCreateGp.setOnClickListener(new ClickActionListener(this, 3));
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
