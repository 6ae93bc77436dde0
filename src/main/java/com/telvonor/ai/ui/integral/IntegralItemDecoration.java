/*
 * Adds a 10 dp gap below every item of a RecyclerView, converted to pixels by BannerUtils.dp2px,
 * while the other sides keep the offsets the base method sets.
 */
package com.telvonor.ai.ui.integral;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.util.BannerUtils;

public final class IntegralItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = BannerUtils.dp2px(10.0f);
    }
}
