package com.telvonor.ai.ui.main.home;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The vertical staggered grid of the home gallery and of "my creations".
 */
public final class HomeStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public HomeStaggeredGridLayoutManager(int spanCount) {
        super(spanCount, StaggeredGridLayoutManager.VERTICAL);
    }
}
