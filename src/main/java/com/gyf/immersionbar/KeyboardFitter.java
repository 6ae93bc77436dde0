/*
 * Pads the bottom of an activity's or fragment's root view so content stays above the soft
 * keyboard. The constructor picks the target view and saves its padding. enable() sets the soft
 * input mode and registers this object once as a global layout listener on the decor view. On each
 * layout pass, onGlobalLayout measures how much of the content lies below the visible display
 * frame, compares it with the navigation size from BarState's shared BarMetrics, and pads or
 * resets the view. When the keyboard is judged hidden, it also restores the parent BarState's
 * fitter.
 */
package com.gyf.immersionbar;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

public final class KeyboardFitter implements ViewTreeObserver.OnGlobalLayoutListener {
    public View decorView;
    public BarState barState;
    public Window window;
    public View contentView;
    public View childView;
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public boolean listenerAdded;
    public int lastCoveredHeight;
    public int paddingBottom = 0;

    /**
     * Saves the target view's original padding so that restorePadding() can restore it.
     */
    public KeyboardFitter(BarState barState) {
        this.barState = barState;
        this.window = barState.window;
        this.decorView = this.window.getDecorView();
        FrameLayout frameLayout = (FrameLayout) this.decorView.findViewById(android.R.id.content);
        // A fragment whose view is not yet created, or a BarState with neither fragment set,
        // leaves childView null, so the content frame is used below.
        if (barState.isFragment) {
            if (barState.supportFragment != null) {
                this.childView = barState.supportFragment.getView();
            } else if (barState.fragment != null) {
                this.childView = barState.fragment.getView();
            }
        } else {
            this.childView = frameLayout.getChildAt(0);
            View view = this.childView;
            // DrawerLayout's first child is its main content, so padding lands there rather than
            // on the drawer itself.
            if (view != null && (view instanceof DrawerLayout)) {
                this.childView = ((DrawerLayout) view).getChildAt(0);
            }
        }
        if (this.childView != null) {
            this.paddingLeft = this.childView.getPaddingLeft();
            this.paddingTop = this.childView.getPaddingTop();
            this.paddingRight = this.childView.getPaddingRight();
            this.paddingBottom = this.childView.getPaddingBottom();
        }
        View view3 = this.childView;
        if (view3 == null) {
            view3 = frameLayout;
        }
        // Falls back to the content frame. Padding then comes from the bar's padding fields
        // instead of the saved values.
        this.contentView = view3;
    }

    public final void enable(int softInputMode) {
        this.window.setSoftInputMode(softInputMode);
        // The flag keeps repeated enable() calls from registering the same listener again, which
        // would run onGlobalLayout more than once per pass.
        if (!this.listenerAdded) {
            this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            this.listenerAdded = true;
        }
    }

    @Override
    public final void onGlobalLayout() {
        BarState barState = this.barState;
        // Does nothing unless the shared settings have keyboardEnable set; BarMetrics is built on
        // first use and cached on BarState for later passes.
        if (barState != null && barState.barSettings != null && barState.barSettings.keyboardEnable) {
            if (barState.barMetrics == null) {
                barState.barMetrics = new BarMetrics(barState.activity);
            }
            int navigationBarSize = barState.barMetrics.isNavigationAtBottom() ? barState.barMetrics.navigationBarHeight : barState.barMetrics.navigationBarWidth;
            Rect rect = new Rect();
            this.decorView.getWindowVisibleDisplayFrame(rect);
            // Example: a content height of 2340 with a visible frame bottom of 1500 gives 840 px
            // covered.
            int height = this.contentView.getHeight() - rect.bottom;
            // lastCoveredHeight caches the last height, so padding changes only when the covered
            // height changes.
            if (height != this.lastCoveredHeight) {
                this.lastCoveredHeight = height;
                boolean keyboardShown = true;
                // When BarState.checkFitsSystemWindows returns true for the content frame, no
                // padding is set here and only the hidden test runs.
                boolean contentFlagged = BarState.checkFitsSystemWindows(this.window.getDecorView().findViewById(android.R.id.content));
                if (!contentFlagged) {
                    if (this.childView != null) {
                        // Example: 840 > 126 nav gives bottom padding 840 + paddingBottom. At or
                        // below the nav size, the bottom padding becomes 0, not paddingBottom.
                        if (height > navigationBarSize) {
                            this.contentView.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, height + this.paddingBottom);
                        } else {
                            this.contentView.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, 0);
                            keyboardShown = false;
                        }
                    } else {
                        int paddingBottom = barState.paddingBottom;
                        int keyboardHeight = height - navigationBarSize;
                        // keyboardHeight takes off the navigation size first, so this branch
                        // counts the keyboard as shown only when height exceeds twice that size;
                        // e.g. 966 with 126 gives 840 and a bottom padding of 966.
                        if (keyboardHeight > navigationBarSize) {
                            paddingBottom = keyboardHeight + navigationBarSize;
                        } else {
                            // Hidden: the bottom padding goes back to BarState.paddingBottom, not
                            // 0 as in the child-view branch.
                            keyboardShown = false;
                        }
                        this.contentView.setPadding(barState.paddingLeft, barState.paddingTop, barState.paddingRight, paddingBottom);
                    }
                } else if (height - navigationBarSize <= navigationBarSize) {
                    keyboardShown = false;
                }
                // Keyboard hidden: restore the parent bar's padding
                if (!keyboardShown) {
                    BarState parentBar = this.barState.parentBar;
                    if (parentBar != null) {
                        KeyboardFitter keyboardPatch = parentBar.keyboardFitter;
                        if (keyboardPatch != null) {
                            keyboardPatch.restorePadding();
                            // Resetting lastCoveredHeight makes the parent's next layout pass
                            // see a change and recompute.
                            this.barState.parentBar.keyboardFitter.lastCoveredHeight = 0;
                        }
                    }
                }
            }
        }
    }

    public final void restorePadding() {
        // Does nothing unless enable() has registered the listener.
        if (this.listenerAdded) {
            if (this.childView != null) {
                this.contentView.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
            } else {
                this.contentView.setPadding(this.barState.paddingLeft, this.barState.paddingTop, this.barState.paddingRight, this.barState.paddingBottom);
            }
        }
    }
}
