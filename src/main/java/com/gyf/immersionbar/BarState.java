package com.gyf.immersionbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * The bar state that KeyboardFitter reads (ImmersionBar's own fields are private in the
 * served library, so they are held here).
 */
public final class BarState {
    public Activity activity;
    public androidx.fragment.app.Fragment supportFragment;
    public android.app.Fragment fragment;
    public Window window;
    public BarState parentBar;
    public boolean isFragment;
    public BarSettings barSettings;
    public BarMetrics barMetrics;
    public KeyboardFitter keyboardFitter;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    /**
     * True when the view or one of its descendants fits system windows.
     */
    public static boolean checkFitsSystemWindows(View view) {
        return ImmersionBar.checkFitsSystemWindows(view);
    }
}
