/*
 * Shows the splash layout and, on creation, sends a register request whose result
 * PainterResultObserver handles while this activity is alive. registerDevice reads the device's
 * Android ID, uploads it with platform, version and channel, then starts MainActivity and finishes
 * at once. The viewModel field is set in onCreate and must be set before registerDevice runs.
 */
package com.telvonor.ai.ui.splash;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.telvonor.ai.base.BaseActivity;
import com.telvonor.ai.base.CQApplication;
import com.telvonor.ai.bean.DeviceBean;
import com.telvonor.ai.databinding.ActivitySplashBinding;
import com.telvonor.ai.ui.main.MainActivity;

import app.painter.PainterResultObserver;

import callback.DeviceCallback;
import callback.DeviceObserver;
import callback.RegisterCallback;

import java.util.Objects;

import config.AppConfig;

import network.ApiClient;

import api.DeviceService;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends BaseActivity {
    public static final int INTERVAL = 0;
    public SplashModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider returns the same SplashModel across configuration changes of this
        // activity.
        this.viewModel = new ViewModelProvider(this).get(SplashModel.class);
        ActivitySplashBinding inflate = ActivitySplashBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setContentView(inflate.getRoot());
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        MutableLiveData data = new MutableLiveData<>();
        // The request runs asynchronously; RegisterCallback fills data, and observing with this
        // activity as owner delivers the result only while it is started.
        ApiClient.INSTANCE.getRetrofit().create(DeviceService.class).register().enqueue(new RegisterCallback(data));
        data.observe(this, new PainterResultObserver(this, 4));
    }

    // Reports this device, then opens the main screen without waiting for the reply
    public final void registerDevice() {
        // Throws if onCreate has not yet set viewModel.
        SplashModel splashModel = this.viewModel;
        if (splashModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Context instance = CQApplication.instance;
        Intrinsics.checkNotNull(instance);
        ContentResolver resolver = instance.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(resolver, "CQApplication.application!!.contentResolver");
        String androidId;
        try {
            // If reading the ID throws, "undefine" is sent instead, so the upload still runs.
            androidId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
            Intrinsics.checkNotNullExpressionValue(androidId, "getString(contentResolve\u2026ttings.Secure.ANDROID_ID)");
        } catch (Exception e) {
            e.printStackTrace();
            androidId = "undefine";
        }
        Objects.requireNonNull(splashModel);
        MutableLiveData data = new MutableLiveData<>();
        ApiClient client = ApiClient.INSTANCE;
        DeviceService service = client.getRetrofit().create(DeviceService.class);
        service.uploadDevice(client.toBody(new DeviceBean(androidId, "android", "1.0.0", AppConfig.channel)))
                .enqueue(new DeviceCallback(data));
        // finish follows immediately, and LiveData removes observers of a destroyed owner, so a
        // reply that arrives after destruction does not reach DeviceObserver.
        data.observe(this, DeviceObserver.INSTANCE);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
