/*
 * Centred XPopup dialog drawn from pop_splash_explain_layout. It keeps the activity and
 * confirmCallback in public fields, and its two buttons get listeners built with this popup.
 */
package com.telvonor.ai.view;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.telvonor.ai.R;

import app.painter.ActionClickListener;
import app.painter.ClickActionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The first-run notice over the splash screen: confirm goes on through confirmCallback, cancel
 * closes the app.
 */
public final class PermissionPopWindow extends CenterPopupView {
    public static final int defaultFlag = 0;
    public final Activity activity;
    public final Function0<Unit> confirmCallback;

    public PermissionPopWindow(@NonNull Activity activity, Function0<Unit> confirmCallback) {
        super(activity);
        this.activity = activity;
        this.confirmCallback = confirmCallback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_splash_explain_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The listeners are attached in onCreate, after the layout is inflated, because
        // findViewById would find nothing earlier.
        findViewById(R.id.tv_confirm).setOnClickListener(new ActionClickListener(this, 8));
        findViewById(R.id.tv_cancel).setOnClickListener(new ClickActionListener(this, 6));
    }
}
