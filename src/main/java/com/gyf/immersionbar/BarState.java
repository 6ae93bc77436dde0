package com.gyf.immersionbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * The bar state that the keyboard fitter d_2 reads (ImmersionBar's own fields are private in the
 * served library, so they are held here under the short names d_2 uses).
 */
public final class f_2 {
    public Activity c_3;
    public androidx.fragment.app.Fragment d;
    public android.app.Fragment e;
    public Window g;
    public f_2 j;
    public boolean l;
    public b_2 n;
    public a_2 o;
    public d_2 r;
    public int u;
    public int v;
    public int w;
    public int x;

    /**
     * True when the view or one of its descendants fits system windows.
     */
    public static boolean b(View view) {
        return ImmersionBar.checkFitsSystemWindows(view);
    }
}
