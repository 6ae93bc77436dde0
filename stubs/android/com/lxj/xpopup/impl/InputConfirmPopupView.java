// Stand-in for XPopup's InputConfirmPopupView (com.lxj.xpopup.impl), which the Maven registry here does
// not serve: only the members this app calls (directly or through XPopup.Builder).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * A ConfirmPopupView with a visible one-line EditText (tag "et_input" in the built-in content).
 * The hint of setTitleContent becomes the input's hint and {@link #inputContent} its starting text.
 * Confirm passes the typed text to the OnInputConfirmListener, then dismisses when
 * {@code popupInfo.autoDismiss}; cancel calls the cancel listener and dismisses.
 */
public class InputConfirmPopupView extends ConfirmPopupView {

    /** Text the input starts with (null = empty). */
    public CharSequence inputContent;

    protected OnInputConfirmListener inputConfirmListener;

    /**
     * @param bindLayoutId a layout of the app to use instead of the built-in content, or 0
     */
    public InputConfirmPopupView(Context context, int bindLayoutId) {
        super(context, bindLayoutId);
    }

    /** Both listeners may be null. */
    public void setListener(OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener) {
        this.inputConfirmListener = inputConfirmListener;
        this.cancelListener = cancelListener;
    }

    /** The input field (null before the first show() when a bound layout lacks "et_input"). */
    public EditText getEditText() {
        return et_input;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (et_input != null && !TextUtils.isEmpty(inputContent)) {
            et_input.setText(inputContent);
            et_input.setSelection(et_input.getText().length());
        }
    }

    @Override
    protected void applyTexts() {
        super.applyTexts();
        if (et_input != null) {
            et_input.setVisibility(VISIBLE);
            et_input.setHint(hint);
        }
    }

    @Override
    protected void notifyConfirm() {
        if (inputConfirmListener != null) {
            String text = et_input == null ? "" : et_input.getText().toString();
            inputConfirmListener.onConfirm(text);
        }
    }
}
