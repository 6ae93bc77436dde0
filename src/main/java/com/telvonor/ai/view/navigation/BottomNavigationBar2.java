/*
 * Inflates the bar layout into itself and wires three clicks. The two tabs go through select,
 * which marks only the tapped tab as selected and then tells the listener. The centre button calls
 * onCancel and leaves the selection unchanged.
 */
package com.telvonor.ai.view.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.telvonor.ai.databinding.NavBottomLayout2Binding;

import callback.SelectionListener;

/**
 * The bottom bar of the main screen: home (0), mine (1), and the centre button, which reports
 * onCancel.
 */
public final class BottomNavigationBar2 extends FrameLayout {
    public final View homeTab;
    public final View userTab;
    public final View centerButton;
    public SelectionListener listener;

    public BottomNavigationBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        NavBottomLayout2Binding binding = NavBottomLayout2Binding.inflate(LayoutInflater.from(context), this, true);
        homeTab = binding.homeIcon;
        userTab = binding.userIcon;
        centerButton = binding.centerIcon;
        homeTab.setOnClickListener(v -> select(0));
        userTab.setOnClickListener(v -> select(1));
        centerButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setOnListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Selection is visual state only. Nothing stops a repeat tap on the current tab from reporting
     * it again.
     */
    private void select(int position) {
        homeTab.setSelected(position == 0);
        userTab.setSelected(position == 1);
        // Until setOnListener is called, taps still change the selected state but report nothing.
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }
}
