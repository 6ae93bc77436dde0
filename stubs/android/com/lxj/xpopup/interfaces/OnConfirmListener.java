// Stand-in for XPopup's OnConfirmListener (com.lxj.xpopup.interfaces), which the Maven registry here
// does not serve: only the members this app calls.
package com.lxj.xpopup.interfaces;

/** Called when the confirm button of a ConfirmPopupView is clicked. */
public interface OnConfirmListener {
    void onConfirm();
}
