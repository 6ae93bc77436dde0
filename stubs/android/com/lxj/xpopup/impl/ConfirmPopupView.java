// Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup.impl), which the Maven registry here does not
// serve: only the members this app calls (directly or through XPopup.Builder).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * A centre popup with a title, a message, and cancel / confirm buttons.
 *
 * <p>With bindLayoutId 0 the content is built in code (no resources needed). Its views can be
 * found by tag: "tv_title", "tv_content", "et_input" (hidden here), "tv_cancel", "tv_confirm".
 * With another layout, the views are looked up by those names as ids of the app's package
 * (getIdentifier), each one optional.
 *
 * <p>Cancel calls the cancel listener, then dismisses. Confirm calls the confirm listener, then
 * dismisses when {@code popupInfo.autoDismiss}.
 */
public class ConfirmPopupView extends CenterPopupView implements View.OnClickListener {

    protected OnCancelListener cancelListener;
    protected OnConfirmListener confirmListener;

    protected TextView tv_title;
    protected TextView tv_content;
    protected TextView tv_cancel;
    protected TextView tv_confirm;
    protected EditText et_input;

    protected CharSequence title;
    protected CharSequence content;
    protected CharSequence hint;
    protected CharSequence cancelText;
    protected CharSequence confirmText;

    /** Hides the cancel button (a one-button dialog). */
    public boolean isHideCancel = false;

    private boolean viewsReady;

    /**
     * @param bindLayoutId a layout of the app to use instead of the built-in content, or 0
     */
    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    /** Sets title, message and (for the input variant) the input hint; null or empty hides a text. */
    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        refresh();
        return this;
    }

    /** Text of the cancel button; null keeps the default ("取消"). */
    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        refresh();
        return this;
    }

    /** Text of the confirm button; null keeps the default ("确定"). */
    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        refresh();
        return this;
    }

    /** Both listeners may be null. */
    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    protected void addInnerContent() {
        if (bindLayoutId != 0) {
            super.addInnerContent();
            tv_title = findByName("tv_title");
            tv_content = findByName("tv_content");
            tv_cancel = findByName("tv_cancel");
            tv_confirm = findByName("tv_confirm");
            et_input = findByName("et_input");
        } else {
            buildDefaultContent();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(this);
        }
        if (tv_confirm != null) {
            tv_confirm.setOnClickListener(this);
        }
        viewsReady = true;
        applyTexts();
    }

    @Override
    public void onClick(View v) {
        if (v == tv_cancel) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        } else if (v == tv_confirm) {
            notifyConfirm();
            if (popupInfo == null || Boolean.TRUE.equals(popupInfo.autoDismiss)) {
                dismiss();
            }
        }
    }

    /** Tells the confirm listener; the input popup tells its own with the typed text. */
    protected void notifyConfirm() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    /** Puts the stored texts into the views; subclasses extend it for their own views. */
    protected void applyTexts() {
        setOptionalText(tv_title, title);
        setOptionalText(tv_content, content);
        if (et_input != null) {
            et_input.setVisibility(GONE);
        }
        if (tv_cancel != null) {
            if (!TextUtils.isEmpty(cancelText)) {
                tv_cancel.setText(cancelText);
            }
            tv_cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        }
        if (tv_confirm != null && !TextUtils.isEmpty(confirmText)) {
            tv_confirm.setText(confirmText);
        }
    }

    private void refresh() {
        if (viewsReady) {
            applyTexts();
        }
    }

    private static void setOptionalText(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(GONE);
        } else {
            view.setText(text);
            view.setVisibility(VISIBLE);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        try {
            return (T) centerPopupContainer.findViewById(id);
        } catch (ClassCastException e) {
            return null;
        }
    }

    private void buildDefaultContent() {
        Context ctx = getContext();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        LinearLayout box = new LinearLayout(ctx);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        box.setBackground(bg);
        box.setPadding(dp(20), dp(20), dp(20), dp(8));

        tv_title = new TextView(ctx);
        tv_title.setTag("tv_title");
        tv_title.setId(View.generateViewId());
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setTextColor(Color.rgb(0x22, 0x22, 0x22));
        tv_title.setGravity(Gravity.CENTER);
        box.addView(tv_title, matchWrap(0));

        tv_content = new TextView(ctx);
        tv_content.setTag("tv_content");
        tv_content.setId(View.generateViewId());
        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_content.setTextColor(Color.rgb(0x55, 0x55, 0x55));
        tv_content.setGravity(Gravity.CENTER);
        box.addView(tv_content, matchWrap(dp(12)));

        et_input = new EditText(ctx);
        et_input.setTag("et_input");
        et_input.setId(View.generateViewId());
        et_input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        et_input.setSingleLine(true);
        et_input.setVisibility(GONE);
        box.addView(et_input, matchWrap(dp(12)));

        LinearLayout buttons = new LinearLayout(ctx);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        tv_cancel = makeButton(ctx, "tv_cancel", "取消", Color.rgb(0x66, 0x66, 0x66));
        tv_confirm = makeButton(ctx, "tv_confirm", "确定", Color.rgb(0x21, 0x96, 0xF3));
        buttons.addView(tv_cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(tv_confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        box.addView(buttons, matchWrap(dp(16)));

        centerPopupContainer.addView(box, new FrameLayout.LayoutParams(
                (int) (screenWidth * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView makeButton(Context ctx, String tag, String text, int color) {
        TextView button = new TextView(ctx);
        button.setTag(tag);
        button.setId(View.generateViewId());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, dp(12), 0, dp(12));
        button.setClickable(true);
        return button;
    }

    private static LinearLayout.LayoutParams matchWrap(int topMargin) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = topMargin;
        return lp;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
