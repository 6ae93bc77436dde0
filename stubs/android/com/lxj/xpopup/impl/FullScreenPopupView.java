// Stand-in for XPopup's FullScreenPopupView (com.lxj.xpopup.impl), which the Maven registry here does
// not serve: only the members this app calls or overrides.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * A popup whose content (getImplLayoutId()) fills the whole Activity content area. There is no
 * dimmed layer, so touching outside does nothing; Back dismisses it as for any popup.
 */
public class FullScreenPopupView extends CenterPopupView {

    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        centerPopupContainer = new FrameLayout(getContext());
        centerPopupContainer.setClickable(true);
        addView(centerPopupContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addInnerContent();
    }
}
