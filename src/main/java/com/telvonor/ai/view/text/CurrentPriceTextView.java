/*
 * Price text view whose colour is applied by GradientTextUtil from a pair of colour resources,
 * price_start to price_end by default. setTextColor(true) uses price_choose at both ends, and
 * false goes back to the default pair.
 */
package com.telvonor.ai.view.text;

import android.content.Context;
import android.util.AttributeSet;

import com.telvonor.ai.R;

import app.oss.GradientTextUtil;

public final class CurrentPriceTextView extends androidx.appcompat.widget.AppCompatTextView {
    public CurrentPriceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurrentPriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientTextUtil.apply(this, R.color.price_start, R.color.price_end);
    }

    /**
     * An overload, not an override, so TextView's setTextColor(int) still goes to the framework.
     */
    public final void setTextColor(boolean state) {
        if (state) {
            GradientTextUtil.apply(this, R.color.price_choose, R.color.price_choose);
        } else {
            GradientTextUtil.apply(this, R.color.price_start, R.color.price_end);
        }
    }
}
