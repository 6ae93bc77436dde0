/*
 * Sets the spacing between cells of the home list, which HomeFragment lays out in a two-column
 * staggered grid.
 */
package com.telvonor.ai.ui.main.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.util.BannerUtils;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRvDecoration extends RecyclerView.ItemDecoration {
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The base call zeroes rect, so offsets from a previously measured child never carry over,
        // and positions 0 and 1 keep a top of 0.
        super.getItemOffsets(rect, view, recyclerView, state);
        // Positions 0 and 1 form the first row of the two columns; from position 2 on, each cell
        // gets 10dp above it. With 5dp on each side, two neighbouring cells end up 10dp apart.
        if (recyclerView.getChildLayoutPosition(view) > 1) {
            rect.top = BannerUtils.dp2px(10.0f);
        }
        rect.left = BannerUtils.dp2px(5.0f);
        rect.right = BannerUtils.dp2px(5.0f);
    }
}
