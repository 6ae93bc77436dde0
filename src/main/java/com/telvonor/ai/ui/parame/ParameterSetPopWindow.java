/*
 * Full-screen popup version of the parameter picker. onCreate finds the views by id, sets up the
 * title bar with this popup as its action handler, moves it below the status bar and wires the
 * finish, delete-all and show/hide controls to listeners with action codes. onShow builds a new
 * tab adapter from AppConfig.parameterModel each time the popup appears and makes this popup its
 * tab listener. Picking a tab moves the ViewPager2 to that position.
 */
package com.telvonor.ai.ui.parame;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telvonor.ai.R;
import com.telvonor.ai.data.detail.CreatorStyleAndParameterModel;
import com.telvonor.ai.data.detail.Param;
import com.telvonor.ai.ui.parame.fragment.ParameterFragment;
import com.telvonor.ai.view.titlebar.TitleBarView;
import com.google.android.flexbox.FlexboxLayout;
import com.lxj.xpopup.impl.FullScreenPopupView;

import app.oss.GradientTextUtil;
import config.AppConfig;
import app.painter.ActionClickListener;
import app.painter.ClickActionListener;

import widget.ParameterFlowView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import report.ErrorReporter;

import titlebar.ActivityActions;

import parameter.ParameterSelectListener;

public final class ParameterSetPopWindow extends FullScreenPopupView implements ActivityActions, ParameterSelectListener, ParameterFlowView.ItemChangeListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * These view references are set in onCreate. Each is null if the layout lacks that id, which
     * is why later uses are checked.
     */
    public TextView chooseNumberTv;
    public TextView endChoiceTv;
    public TextView deleteAllView;
    public TitleBarView titleBar;
    public ImageView showOrHideIcon;
    public LinearLayout listNoneLayout;
    public RecyclerView parameterTabRv;
    public FlexboxLayout flowLayout;
    public ViewPager2 viewPager;
    /**
     * Replaced on every onShow.
     */
    public ParameterSetTabAdapter tabAdapter;

    public ParameterSetPopWindow(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        // XPopup inflates this layout into its container before onCreate runs, so findViewById can
        // find these views there.
        return R.layout.parame_set_layout;
    }


    @Override
    public final void onCreate() {
        titleBar = findViewById(R.id.title_bar);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        parameterTabRv = findViewById(R.id.parameter_tab_rv);
        viewPager = findViewById(R.id.view_pager);
        chooseNumberTv = findViewById(R.id.choose_number_tv);
        endChoiceTv = findViewById(R.id.end_choice);
        deleteAllView = findViewById(R.id.delete_all);
        showOrHideIcon = findViewById(R.id.show_or_hide);
        listNoneLayout = findViewById(R.id.list_nono);
        flowLayout = findViewById(R.id.flow_layout);
        // Title bar taps are routed to onBackClick and onRightClick through this popup.
        if (titleBar != null) {
            titleBar.configure("参数设置", null, -1, this);
        }
        ViewGroup.LayoutParams titleParams = null;
        if (titleBar != null) {
            titleParams = titleBar.getLayoutParams();
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(titleParams);
        // Same offset as the activities use: status bar height plus 22 raw pixels.
        lp.setMargins(0, ErrorReporter.statusBarHeight + 22, 0, 0);
        if (titleBar != null) {
            titleBar.setLayoutParams(lp);
        }
        if (endChoiceTv != null) {
            endChoiceTv.setOnClickListener(new app.detail.callbacks.ActionClickListener(this, 6));
        }
        if (deleteAllView != null) {
            deleteAllView.setOnClickListener(new ClickActionListener(this, 4));
        }
        if (showOrHideIcon != null) {
            showOrHideIcon.setOnClickListener(new ActionClickListener(this, 5));
        }
    }

    public final Listener getListener() {
        return null;
    }

    public interface Listener {
    }

    @Override
    public final void onShow() {
        super.onShow();
        // A new adapter each time the popup shows, so it reads whatever AppConfig.parameterModel
        // holds at that moment.
        tabAdapter = new ParameterSetTabAdapter(AppConfig.parameterModel);
        tabAdapter.listener = this;
        if (parameterTabRv != null) {
            parameterTabRv.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if (parameterTabRv != null) {
            parameterTabRv.setAdapter(tabAdapter);
        }
        GradientTextUtil.apply(chooseNumberTv, R.color.price_start, R.color.price_end);
        List<Param> params;
        // Goes from adapter to model to reach the group list, giving null if either one is absent.
        ParameterSetTabAdapter tab = tabAdapter;
        if (tab != null) {
            CreatorStyleAndParameterModel model = tab.model;
            if (model != null) {
                params = model.getParams();
            } else {
                params = null;
            }
        } else {
            params = null;
        }

        Iterator<Param> iterator = params.iterator();
        if (!iterator.hasNext()) {
            flowLayout.removeAllViews();
            throw null;
        }
        Param param = iterator.next();
        ParameterFragment.Companion companion = ParameterFragment.Companion;
        param.getGroup_name();
        param.getItems();
        throw null;
    }


    @Override
    public final boolean onBackPressed() {
        // Nothing shows this popup, so this never runs.
        throw null;
    }

    @Override
    public void onBackClick() {
        // Nothing shows this popup, so this never runs.
        throw null;
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onRemove(int position) {
        new LinkedHashMap<>();
        String.valueOf(position);
        throw null;
    }

    @Override
    public void onTabSelected(int pos) {
        // false jumps straight to the page with no smooth scroll; pos is the tapped tab's
        // position.
        viewPager.setCurrentItem(pos, false);
    }
}
