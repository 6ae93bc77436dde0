/*
 * Shows pages of Data items in the home staggered list, using BaseQuickAdapter for row creation
 * and for load-more support. convert draws each row's image, the user's avatar and the user's
 * name, and attaches a click listener. A click reaches handleItemClick, which forwards the item to
 * the ItemOpenListener that setListener last stored. HomeFragment creates this adapter, sets its
 * listener to a DetailNavigator and configures load-more.
 */
package com.telvonor.ai.ui.main.home;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvonor.ai.R;
import com.telvonor.ai.data.home.Data;

import listener.FrameSizeClickListener;

import app.home.callbacks.ItemOpenListener;

import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implementing LoadMoreModule is what lets getLoadMoreModule() be used on this adapter.
 */
public final class HomeRvMoreAdapter extends BaseQuickAdapter<Data, HomeRvMoreHolder> implements LoadMoreModule {
    private ItemOpenListener listener;

    /**
     * The listener field is read at click time, not at bind time, so a listener set after rows
     * were bound still receives clicks. With no listener set, the click does nothing.
     */
    private static final void handleItemClick(HomeRvMoreAdapter homeRvMoreAdapter, Data data, View view) {
        Intrinsics.checkNotNullParameter(homeRvMoreAdapter, "this$0");
        Intrinsics.checkNotNullParameter(data, "$item");
        ItemOpenListener itemOpenListener = homeRvMoreAdapter.listener;
        if (itemOpenListener != null) {
            Intrinsics.checkNotNull(itemOpenListener);
            itemOpenListener.openItem(data);
        }
    }

    // Entry point used by the click listener attached in convert
    public static void onItemClick(HomeRvMoreAdapter adapter, Data data, View view) {
        handleItemClick(adapter, data, view);
    }

    /**
     * No initial list is given, so rows appear only once data is supplied later.
     */
    public HomeRvMoreAdapter() {
        super(R.layout.home_rv_item_layout, null);
    }

    public final void setListener(ItemOpenListener itemOpenListener) {
        this.listener = itemOpenListener;
    }

    @Override
    public void convert(HomeRvMoreHolder homeRvMoreHolder, Data data) {
        Intrinsics.checkNotNullParameter(homeRvMoreHolder, "holder");
        Intrinsics.checkNotNullParameter(data, "item");
        Glide.with(homeRvMoreHolder.getImageView()).load(data.getUrl()).into(homeRvMoreHolder.getImageView());
        Glide.with(homeRvMoreHolder.getUserIm()).load(data.getUser().getAvatar()).into(homeRvMoreHolder.getUserIm());
        homeRvMoreHolder.getUserName().setText(data.getUser().getName());
        // A fresh listener is set on every bind and replaces the one a recycled row held, so a
        // click always carries the item currently shown in that row.
        homeRvMoreHolder.itemView.setOnClickListener(new FrameSizeClickListener(this, data, 1));
    }
}
