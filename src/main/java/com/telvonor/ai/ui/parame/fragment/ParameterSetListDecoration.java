/*
 * Spaces the three-column parameter grid: every cell gets a 5 dp left inset, and the first row
 * gets a larger top inset than the rows below it.
 */
package com.telvonor.ai.ui.parame.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.util.BannerUtils;

public final class ParameterSetListDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildLayoutPosition(view);
        outRect.left = BannerUtils.dp2px(5);
        // Positions 0 to 2 form the first row of the three-span grid and get 15 dp; position 4,
        // for example, gets 9 dp.
        outRect.top = BannerUtils.dp2px(itemPosition < 3 ? 15 : 9);

    }
}
