package com.gyf.immersionbar;

import androidx.annotation.FloatRange;

import java.util.HashMap;

public final class b_2 implements Cloneable {
    public int c = -16777216;
    @FloatRange(from = 0.0d, to = 1.0d)
    public float d = 0.0f;
    public boolean e = false;
    public boolean f = false;
    public HashMap g = new HashMap<>();
    public boolean h = true;
    public boolean i = false;
    public int j = 18;
    public boolean k = true;
    public boolean l = true;
    public boolean m = true;
    public boolean n = true;

    @Override
    public final Object clone() {
        try {
            return (b_2) super.clone();
        } catch (CloneNotSupportedException ignored) {
            // Unreachable, because the class implements Cloneable.
            return null;
        }
    }
}
