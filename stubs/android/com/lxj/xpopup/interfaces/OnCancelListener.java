// Stand-in for XPopup's OnCancelListener (com.lxj.xpopup.interfaces), which the Maven registry here
// does not serve: only the members this app calls.
package com.lxj.xpopup.interfaces;

/** Called when the cancel button of a ConfirmPopupView or InputConfirmPopupView is clicked. */
public interface OnCancelListener {
    void onCancel();
}
