/*
 * Lays out a three-column grid with 7.5dp on the outer edges, 4.5dp on the inner edges, and a 15dp
 * top gap from the second row on.
 */
package com.telvonor.ai.ui.create;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.util.BannerUtils;

public final class CreateStyleDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);
        int layoutPosition = parent.getChildLayoutPosition(view);
        // The remainder gives the column: 0 is left, 1 is middle and 2 is right.
        int remainder = layoutPosition % 3;
        // Positions 0 to 2 form the first row and get no top gap.
        if (layoutPosition > 2) {
            outRect.top = BannerUtils.dp2px(15.0F);
        }

        // Neighbouring columns end up 9dp apart (4.5 + 4.5). For example, position 4 has remainder
        // 1, so it gets 4.5dp on both sides and a 15dp top gap.
        switch (remainder) {
            case 0:
                outRect.left = BannerUtils.dp2px(7.5F);
                outRect.right = BannerUtils.dp2px(4.5F);
                break;
            case 1:
                outRect.left = BannerUtils.dp2px(4.5F);
                outRect.right = BannerUtils.dp2px(4.5F);
                break;
            case 2:
                outRect.left = BannerUtils.dp2px(4.5F);
                outRect.right = BannerUtils.dp2px(7.5F);
        }
    }

}
