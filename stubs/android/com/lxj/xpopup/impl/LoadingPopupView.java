// Stand-in for XPopup's LoadingPopupView (com.lxj.xpopup.impl), which the Maven registry here does not
// serve: only the members this app calls (directly or through XPopup.Builder).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * A centre popup with an indeterminate ProgressBar and an optional title under it. With
 * bindLayoutId 0 the content is built in code; the title TextView has the tag "tv_title". With
 * another layout, the title is the view with id name "tv_title" in the app's package, if any.
 * setTitle may be called at any time, from any thread; the text is shown on the main thread.
 */
public class LoadingPopupView extends CenterPopupView {

    /** Look of the progress indicator. This stand-in draws a ProgressBar for both. */
    public enum Style {
        Spinner,
        ProgressBar
    }

    protected CharSequence title;
    protected Style loadingStyle = Style.Spinner;

    private TextView tv_title;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param bindLayoutId a layout of the app to use instead of the built-in content, or 0
     */
    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    /** Text under the indicator; null or empty hides it. */
    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        refresh();
        return this;
    }

    public LoadingPopupView setStyle(Style style) {
        this.loadingStyle = style == null ? Style.Spinner : style;
        refresh();
        return this;
    }

    @Override
    protected void addInnerContent() {
        if (bindLayoutId != 0) {
            super.addInnerContent();
            int id = getResources().getIdentifier("tv_title", "id", getContext().getPackageName());
            View found = id == 0 ? null : centerPopupContainer.findViewById(id);
            tv_title = found instanceof TextView ? (TextView) found : null;
        } else {
            buildDefaultContent();
        }
        applyTitle();
    }

    private void refresh() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyTitle();
        } else {
            mainHandler.post(this::applyTitle);
        }
    }

    private void applyTitle() {
        if (tv_title == null) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(GONE);
        } else {
            tv_title.setText(title);
            tv_title.setVisibility(VISIBLE);
        }
    }

    private void buildDefaultContent() {
        Context ctx = getContext();
        float density = getResources().getDisplayMetrics().density;

        LinearLayout box = new LinearLayout(ctx);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.argb(0xCC, 0, 0, 0));
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        int pad = (int) (20 * density);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (100 * density));

        ProgressBar progressBar = new ProgressBar(ctx);
        progressBar.setTag("progress");
        progressBar.setIndeterminate(true);
        int size = (int) (40 * density);
        box.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        tv_title = new TextView(ctx);
        tv_title.setTag("tv_title");
        tv_title.setId(View.generateViewId());
        tv_title.setTextColor(Color.WHITE);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_title.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (12 * density);
        box.addView(tv_title, lp);

        centerPopupContainer.addView(box, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
