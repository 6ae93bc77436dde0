/*
 * Gives every item in the grid a top gap of 17.5 dp, converted to pixels. super first resets
 * outRect to zero, so the other three sides stay zero.
 */
package com.telvonor.ai.ui.vip;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.util.BannerUtils;

public final class VipItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = BannerUtils.dp2px(17.5f);
    }
}
