/*
 * Holds the per-screen bar options read by the ImmersionBar helpers. clone makes a shallow copy,
 * so every copy shares the same viewMap.
 */
package com.gyf.immersionbar;

import android.graphics.Color;

import androidx.annotation.FloatRange;

import java.util.HashMap;

public final class BarSettings implements Cloneable {
    public int navigationBarColor = Color.BLACK;
    @FloatRange(from = 0.0d, to = 1.0d)
    public float statusBarAlpha = 0.0f;
    public boolean fullScreen = false;
    public boolean hideNavigationBar = false;
    public HashMap viewMap = new HashMap<>();
    public boolean fitsLayoutOverlapEnable = true;
    /**
     * Defaults to false, so KeyboardFitter.onGlobalLayout does nothing until this is set.
     */
    public boolean keyboardEnable = false;
    public int keyboardMode = 18;
    public boolean navigationBarEnable = true;
    public boolean navigationBarWithKitkatEnable = true;
    public boolean navigationBarWithEMUI3Enable = true;
    public boolean barEnable = true;

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            // Unreachable, because the class implements Cloneable.
            return null;
        }
    }
}
