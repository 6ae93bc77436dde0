/*
 * Spaces frame size items with 7.5dp on each side and a 15dp top gap for all but the first four.
 */
package com.telvonor.ai.ui.create;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.util.BannerUtils;

public final class CreateFrameSizeDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int layoutPosition = parent.getChildLayoutPosition(view);
        // Positions 0 to 3 get no top gap; position 4 and later get 15dp.
        if (layoutPosition > 3) {
            outRect.top = BannerUtils.dp2px(15.0F);
        }
        // Neighbouring items end up 15dp apart (7.5 + 7.5).
        outRect.left = BannerUtils.dp2px(7.5F);
        outRect.right = BannerUtils.dp2px(7.5F);
    }

}
