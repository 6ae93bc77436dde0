/*
 * Title bar inflated from app_title_bar_layout, with a back icon, a title, and a right-side text
 * and icon. The constructor wires click listeners on the back icon, right text and right icon,
 * each built from this view and its own integer code. configure() fills in the text, chooses
 * between right icon and right text, and stores the ActivityActions listener.
 */
package com.telvonor.ai.view.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvonor.ai.R;

import app.detail.callbacks.ActionClickListener;

import app.painter.ClickActionListener;

import titlebar.ActivityActions;

import ui.adapter.ClickHandler;

public final class TitleBarView extends RelativeLayout {
    public static final int DEFAULT_VALUE = 0;
    public ActivityActions listener;
    public final TextView titleText;
    public final TextView rightText;
    public final ImageView rightIcon;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Attaches the layout to this view, so the child lookups below search the inflated bar.
        View view = LayoutInflater.from(context).inflate(R.layout.app_title_bar_layout, this, true);
        View backIcon = view.findViewById(R.id.back_icon);
        titleText = view.findViewById(R.id.title_text);
        rightText = view.findViewById(R.id.right_text);
        rightIcon = view.findViewById(R.id.right_icon);
        backIcon.setOnClickListener(new ClickHandler(this, 8));
        rightText.setOnClickListener(new ActionClickListener(this, 9));
        rightIcon.setOnClickListener(new ClickActionListener(this, 7));
    }

    /**
     * A null title or right text is shown as empty. A rightIconRes other than -1 takes precedence
     * over the right text. The listener is stored last, whatever branch runs.
     */
    public final void configure(String title, String rightTxt, int rightIconRes, ActivityActions activityActions) {
        if (titleText != null) {
            titleText.setText(title == null ? "" : title);
        }
        if (rightText != null) {
            rightText.setText(rightTxt == null ? "" : rightTxt);
        }
        // -1 means no right icon
        if (rightIconRes == -1) {
            if (rightIcon != null) {
                rightIcon.setImageDrawable(null);
            }
            if (rightIcon != null) {
                rightIcon.setVisibility(View.GONE);
            }
            // With no icon, the right text is hidden only when rightTxt is null; a non-null value
            // leaves its visibility as it was, so a view hidden by an earlier call stays hidden.
            if (rightTxt == null) {
                if (rightText != null) {
                    rightText.setVisibility(View.GONE);
                }
            }
        } else {
            if (rightText != null) {
                rightText.setVisibility(View.GONE);
            }
            if (rightIcon != null) {
                rightIcon.setVisibility(View.VISIBLE);
            }
            if (rightIcon != null) {
                rightIcon.setImageResource(rightIconRes);
            }
        }
        listener = activityActions;
    }

    /**
     * Updates the text only; null becomes empty, and the view's visibility is not touched.
     */
    public final void setRightText(String rightTxt) {
        if (rightText != null) {
            if (rightTxt == null) {
                rightTxt = "";
            }
            rightText.setText(rightTxt);
        }
    }
}
