// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core), which the Maven registry here does not
// serve: only the members this app calls or overrides.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

/**
 * A popup drawn as a full-size FrameLayout laid over the Activity's {@code android.R.id.content}.
 * Unlike the real library there is no separate window and no animation: {@link #show()} and
 * {@link #dismiss()} take effect at once on the main thread (from another thread they are posted to
 * it).
 *
 * <p>Lifecycle: the first {@link #show()} builds the content from {@link #getImplLayoutId()} and
 * calls {@link #onCreate()} once; every show then calls {@link #onShow()}. {@link #dismiss()}
 * removes the view and calls {@link #onDismiss()}.
 *
 * <p>Back: when the Activity has an androidx OnBackPressedDispatcher a callback is registered while
 * the popup shows; otherwise the popup takes focus and handles KEYCODE_BACK. Either way
 * {@link #onBackPressed()} is asked first, and when it returns false the popup is dismissed if
 * {@code popupInfo.isDismissOnBackPressed}.
 */
public abstract class BasePopupView extends FrameLayout {

    /** Options; a default PopupInfo is used when this is still null at show(). */
    public PopupInfo popupInfo;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean contentBuilt;
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
    }

    // ------------------------------------------------------------------ for subclasses

    /** The layout inflated as the popup's content; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Builds the content on the first show (and again after a destroying dismiss). This base class
     * inflates {@link #getImplLayoutId()} straight into the full-size popup view.
     */
    protected void initPopupContent() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        }
    }

    /** Called once, after the content exists and before the first onShow(). */
    protected void onCreate() {
    }

    /** Called each time the popup has been shown. */
    protected void onShow() {
    }

    /** Called each time the popup has been removed. */
    protected void onDismiss() {
    }

    /** Return true to consume Back yourself; false lets the popup handle it (see class doc). */
    protected boolean onBackPressed() {
        return false;
    }

    // ------------------------------------------------------------------ public API

    /**
     * Adds the popup over the Activity of {@link #getContext()} (which must be an Activity or wrap
     * one). Does nothing when it already shows.
     */
    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::show);
            return this;
        }
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("XPopup stand-in: show() needs an Activity context");
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (host == null) {
            throw new IllegalStateException("XPopup stand-in: the Activity has no content view");
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!contentBuilt) {
            initPopupContent();
            contentBuilt = true;
        }
        ViewParent oldParent = getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(this);
        }
        // Modal: touches must not reach the Activity below.
        setClickable(true);
        host.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        registerBack(activity);
        if (!created) {
            created = true;
            onCreate();
        }
        onShow();
        return this;
    }

    /** Removes the popup and calls onDismiss(). Does nothing when it does not show. */
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::dismiss);
            return;
        }
        if (!showing) {
            return;
        }
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            contentBuilt = false;
            created = false;
        }
        onDismiss();
    }

    /** Dismisses after delay milliseconds (main-looper Handler). */
    public void delayDismiss(long delay) {
        mainHandler.postDelayed(this::dismiss, Math.max(0L, delay));
    }

    /**
     * Dismisses after delay milliseconds, then runs runnable on the main thread. As with a
     * dismiss of a popup that no longer shows, the runnable is skipped when the popup was already
     * gone by then.
     */
    public void delayDismissWith(long delay, Runnable runnable) {
        mainHandler.postDelayed(() -> {
            if (!showing) {
                return;
            }
            dismiss();
            if (runnable != null) {
                runnable.run();
            }
        }, Math.max(0L, delay));
    }

    /** True while the popup is on screen. */
    public boolean isShow() {
        return showing;
    }

    // ------------------------------------------------------------------ internals

    private void registerBack(Activity activity) {
        OnBackPressedDispatcher dispatcher = findBackDispatcher(activity);
        if (dispatcher != null) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    handleBack();
                }
            };
            dispatcher.addCallback(backCallback);
        } else {
            setFocusableInTouchMode(true);
            requestFocus();
        }
    }

    /**
     * The androidx back dispatcher of a ComponentActivity, or null. Looked up reflectively so this
     * class needs only androidx.activity (not androidx.lifecycle) to compile.
     */
    private static OnBackPressedDispatcher findBackDispatcher(Activity activity) {
        try {
            Object dispatcher = activity.getClass().getMethod("getOnBackPressedDispatcher").invoke(activity);
            return dispatcher instanceof OnBackPressedDispatcher ? (OnBackPressedDispatcher) dispatcher : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private void handleBack() {
        if (onBackPressed()) {
            return;
        }
        if (popupInfo == null || Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
            dismiss();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && backCallback == null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                handleBack();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            if (!(c instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == c) {
                return null;
            }
            c = base;
        }
        return null;
    }
}
