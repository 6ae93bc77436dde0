// Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core), which the Maven registry here does not
// serve: only the options this app sets.
package com.lxj.xpopup.core;

/** Options of one popup, read by BasePopupView when it is shown, clicked or dismissed. */
public class PopupInfo {

    /** Back (key or the activity's back dispatcher) dismisses the popup. Default true. */
    public Boolean isDismissOnBackPressed = true;

    /** A click on the dimmed area around a centre popup dismisses it. Default true. */
    public Boolean isDismissOnTouchOutside = true;

    /**
     * Built-in popups (ConfirmPopupView, InputConfirmPopupView) dismiss themselves after the
     * confirm button's listener ran. Default true.
     */
    public Boolean autoDismiss = true;

    /**
     * The popup's content is thrown away on dismiss; a later show() builds it again and calls
     * onCreate() again. Default false.
     */
    public boolean isDestroyOnDismiss = false;
}
