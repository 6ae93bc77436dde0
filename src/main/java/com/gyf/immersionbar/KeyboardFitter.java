package com.gyf.immersionbar;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

public final class d_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public View e;
    public f_2 c;
    public Window d;
    public View f;
    public View g;
    public int h = 0;
    public int i = 0;
    public int j = 0;
    public boolean m;
    public int l;
    public int k = 0;

    /**
     * Saves the target view's original padding so that a() can restore it.
     */
    public d_2(f_2 immersionBar) {
        this.c = immersionBar;
        this.d = immersionBar.g;
        this.e = this.d.getDecorView();
        FrameLayout frameLayout = (FrameLayout) this.e.findViewById(android.R.id.content);
        if (immersionBar.l) {
            if (immersionBar.d != null) {
                this.g = immersionBar.d.getView();
            } else if (immersionBar.e != null) {
                this.g = immersionBar.e.getView();
            }
        } else {
            this.g = frameLayout.getChildAt(0);
            View view = this.g;
            // Padding goes on the drawer's first child rather than on the DrawerLayout itself.
            if (view != null && (view instanceof DrawerLayout)) {
                this.g = ((DrawerLayout) view).getChildAt(0);
            }
        }
        View view2 = this.g;
        if (view2 != null) {
            this.h = view2.getPaddingLeft();
            this.i = this.g.getPaddingTop();
            this.j = this.g.getPaddingRight();
            this.k = this.g.getPaddingBottom();
        }
        View view3 = this.g;
        if (view3 == null) {
            view3 = frameLayout;
        }
        // Falls back to the content frame. Padding then comes from the bar's u/v/w/x fields
        // instead of the saved values.
        this.f = view3;
    }

    public final void b(int softInputMode) {
        this.d.setSoftInputMode(softInputMode);
        // Guard so that repeated calls never register the listener twice.
        if (!this.m) {
            this.e.getViewTreeObserver().addOnGlobalLayoutListener(this);
            this.m = true;
        }
    }

    @Override
    public final void onGlobalLayout() {
        f_2 immersionBar = this.c;
        if (immersionBar != null && immersionBar.n != null && immersionBar.n.i) {
            if (immersionBar.o == null) {
                // Created on the first layout and then reused.
                immersionBar.o = new a_2(immersionBar.c_3);
            }
            int navigationBarSize = immersionBar.o.d() ? immersionBar.o.d : immersionBar.o.e;
            Rect rect = new Rect();
            this.e.getWindowVisibleDisplayFrame(rect);
            // Pixels covered at the bottom. Example: a 2340 px view with visible bottom 1500 gives
            // 840.
            int height = this.f.getHeight() - rect.bottom;
            // l caches the last height, so padding changes only when the covered height changes.
            if (height != this.l) {
                this.l = height;
                boolean keyboardShown = true;
                boolean contentFlagged = f_2.b(this.d.getDecorView().findViewById(android.R.id.content));
                if (!contentFlagged) {
                    if (this.g != null) {
                        // Example: 840 > 126 nav gives bottom padding 840 + k. At or below the nav
                        // size, the bottom padding becomes 0, not k.
                        if (height > navigationBarSize) {
                            this.f.setPadding(this.h, this.i, this.j, height + this.k);
                        } else {
                            this.f.setPadding(this.h, this.i, this.j, 0);
                            keyboardShown = false;
                        }
                    } else {
                        int paddingBottom = immersionBar.x;
                        int keyboardHeight = height - navigationBarSize;
                        if (keyboardHeight > navigationBarSize) {
                            // keyboardHeight + navigationBarSize equals height, so the whole
                            // covered area is padded.
                            paddingBottom = keyboardHeight + navigationBarSize;
                        } else {
                            keyboardShown = false;
                        }
                        this.f.setPadding(immersionBar.u, immersionBar.v, immersionBar.w, paddingBottom);
                    }
                } else if (height - navigationBarSize <= navigationBarSize) {
                    keyboardShown = false;
                }
                // Keyboard hidden: restore the parent bar's padding
                if (!keyboardShown) {
                    f_2 parentBar = this.c.j;
                    if (parentBar != null) {
                        d_2 keyboardPatch = parentBar.r;
                        if (keyboardPatch != null) {
                            keyboardPatch.a();
                            // Resetting l makes the parent's next layout pass see a change and
                            // recompute.
                            this.c.j.r.l = 0;
                        }
                    }
                }
            }
        }
    }

    public final void a() {
        // Does nothing unless b() has registered the listener.
        if (this.m) {
            if (this.g != null) {
                this.f.setPadding(this.h, this.i, this.j, this.k);
            } else {
                View view = this.f;
                f_2 immersionBar = this.c;
                view.setPadding(immersionBar.u, this.c.v, this.c.w, this.c.x);
            }
        }
    }
}
