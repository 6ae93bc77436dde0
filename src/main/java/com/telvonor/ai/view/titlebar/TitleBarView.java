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
        View view = LayoutInflater.from(context).inflate(R.layout.app_title_bar_layout, this, true);
        View backIcon = view.findViewById(R.id.back_icon);
        titleText = view.findViewById(R.id.title_text);
        rightText = view.findViewById(R.id.right_text);
        rightIcon = view.findViewById(R.id.right_icon);
        // The numeric arguments are passed through to each listener as given.
        backIcon.setOnClickListener(new ClickHandler(this, 8));
        rightText.setOnClickListener(new ActionClickListener(this, 9));
        rightIcon.setOnClickListener(new ClickActionListener(this, 7));
    }

    /**
     * A null title or right text is shown as empty. A rightIc other than -1 takes precedence over
     * the right text. The listener is stored last, whatever branch runs.
     */
    public final void configure(String title, String rightTxt, int rightIc, ActivityActions activityActions) {
        TextView textView = titleText;
        // findViewById returns null if the inflated layout lacks the id, so every view access is
        // guarded.
        if (textView != null) {
            textView.setText(title == null ? "" : title);
        }
        TextView textView2 = rightText;
        if (textView2 != null) {
            textView2.setText(rightTxt == null ? "" : rightTxt);
        }
        // -1 means no right icon
        if (rightIc == -1) {
            ImageView imageView = rightIcon;
            if (imageView != null) {
                imageView.setImageDrawable(null);
            }
            ImageView imageView2 = rightIcon;
            if (imageView2 != null) {
                // 8 is View.GONE.
                imageView2.setVisibility(8);
            }
            // The right text is never made visible here. When rightTxt is non-null it keeps
            // whatever visibility it already had.
            if (rightTxt == null) {
                TextView textView3 = rightText;
                if (textView3 != null) {
                    textView3.setVisibility(8);
                }
            }
        } else {
            TextView textView4 = rightText;
            if (textView4 != null) {
                // Hidden even when rightTxt is non-null, although its text was still set above.
                textView4.setVisibility(8);
            }
            ImageView imageView3 = rightIcon;
            if (imageView3 != null) {
                imageView3.setVisibility(0);
            }
            ImageView imageView4 = rightIcon;
            if (imageView4 != null) {
                imageView4.setImageResource(rightIc);
            }
        }
        listener = activityActions;
    }

    /**
     * Updates the text only and leaves visibility as it is.
     */
    public final void setRightText(String rightTxt) {
        TextView textView = rightText;
        if (textView != null) {
            if (rightTxt == null) {
                rightTxt = "";
            }
            textView.setText(rightTxt);
        }
    }
}
