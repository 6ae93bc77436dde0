/*
 * Spaces a three-column search grid: the outer columns get 7.5 dp on their outer edge, every
 * column gets 4.5 dp toward its neighbours, and every cell gets an 8.5 dp top inset.
 */
package com.telvonor.ai.ui.search;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.util.BannerUtils;

public final class SearchDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The column is the position modulo 3. Position 7 gives 1, the middle column with 4.5 dp
        // on each side, so neighbouring cells leave 9 dp between them. A position of -1 gives -1
        // in Java, which matches no case and keeps the side insets that super set.
        int pos = parent.getChildLayoutPosition(view) % 3;
        switch (pos) {
            case 0:
                outRect.left = BannerUtils.dp2px(7.5f);
                outRect.right = BannerUtils.dp2px(4.5f);
                break;
            case 1:
                outRect.left = BannerUtils.dp2px(4.5f);
                outRect.right = BannerUtils.dp2px(4.5f);
                break;
            case 2:
                outRect.left = BannerUtils.dp2px(4.5f);
                outRect.right = BannerUtils.dp2px(7.5f);
                break;
        }
        // Set outside the switch, so it applies to every row, including the first.
        outRect.top = BannerUtils.dp2px(8.5f);
    }
}
