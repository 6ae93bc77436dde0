/*
 * The banner calls onPageChanged with the page count and position, and onPageSelected on each page
 * change. Both store the values in the IndicatorConfig and call showPosition, which is the only
 * place that sets the text and visibility.
 */
package com.telvonor.ai.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.Indicator;

/**
 * Banner indicator that shows the current page as "n/total" (for example "2/4"). Shows nothing while
 * the banner has one page or none.
 */
public class NumIndicator extends TextView implements Indicator {
    private final IndicatorConfig config = new IndicatorConfig();

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Density converts dp to px. The padding is 8 by 2 dp and the corner radius 10 dp, so at
        // density 2.0 padH is 16 px.
        float density = getResources().getDisplayMetrics().density;
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setGravity(Gravity.CENTER);
        int padH = (int) (8 * density);
        int padV = (int) (2 * density);
        setPadding(padH, padV, padH, padV);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x70000000);
        bg.setCornerRadius(10 * density);
        setBackground(bg);
        // This runs before the banner reports any page, so the text and visibility start out
        // matching whatever the config holds.
        showPosition();
    }

    @Override
    public View getIndicatorView() {
        return this;
    }

    @Override
    public IndicatorConfig getIndicatorConfig() {
        return config;
    }

    @Override
    public void onPageChanged(int count, int currentPosition) {
        config.setIndicatorSize(count);
        config.setCurrentPosition(currentPosition);
        showPosition();
    }

    @Override
    public void onPageSelected(int position) {
        config.setCurrentPosition(position);
        showPosition();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void showPosition() {
        int count = config.getIndicatorSize();
        if (count <= 1) {
            setText("");
            setVisibility(GONE);
            return;
        }
        // Positions are zero-based, so currentPosition 1 with count 4 gives "2/4".
        setText((config.getCurrentPosition() + 1) + "/" + count);
        setVisibility(VISIBLE);
    }
}
