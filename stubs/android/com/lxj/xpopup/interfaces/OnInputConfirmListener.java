// Stand-in for XPopup's OnInputConfirmListener (com.lxj.xpopup.interfaces), which the Maven registry
// here does not serve: only the members this app calls.
package com.lxj.xpopup.interfaces;

/** Called with the typed text when the confirm button of an InputConfirmPopupView is clicked. */
public interface OnInputConfirmListener {
    void onConfirm(String text);
}
