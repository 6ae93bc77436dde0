// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup.core), which the Maven registry here does not
// serve: only the members this app and the other stand-in popups use.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup whose content sits in the middle of a dimmed full-size layer, at most 80% of the screen
 * wide. A click on the dimmed layer dismisses it when {@code popupInfo.isDismissOnTouchOutside}.
 */
public class CenterPopupView extends BasePopupView {

    /** Dim colour of the layer around the content. */
    private static final int SHADOW_COLOR = Color.argb(0x7F, 0, 0, 0);

    /** Holds the content; created by initPopupContent(). */
    protected FrameLayout centerPopupContainer;

    /** A layout to use instead of the default content (0 = default); set by subclasses. */
    protected int bindLayoutId;

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        setBackgroundColor(SHADOW_COLOR);
        final int maxWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        centerPopupContainer = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int size = MeasureSpec.getSize(widthMeasureSpec);
                if (maxWidth > 0 && (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                        || size > maxWidth)) {
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        // Clicks on the content must not reach the dimmed layer.
        centerPopupContainer.setClickable(true);
        addView(centerPopupContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addInnerContent();
        setOnClickListener(v -> {
            if (popupInfo == null || Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        });
    }

    /** Puts the content into centerPopupContainer: here, inflates getImplLayoutId() when not 0. */
    protected void addInnerContent() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, centerPopupContainer, true);
        }
    }
}
