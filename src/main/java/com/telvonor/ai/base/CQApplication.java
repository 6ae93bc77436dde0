/*
 * Application subclass that on process start publishes itself in the static instance field and
 * then sets up process-wide services in order: RenderScript, the default crash handler, MMKV
 * storage, the WeChat API handle and the distribution channel name.
 */
package com.telvonor.ai.base;

import android.app.Application;
import android.renderscript.RenderScript;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import config.AppConfig;
import crash.CrashHandler;
import app.oss.ImageLoader;
import util.ChannelReader;

public final class CQApplication extends Application {

    public static CQApplication instance;
    public static final Companion Companion = new Companion();

    public CQApplication() {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        RenderScript.create(this);
        // Set before the later initialisation steps, so an uncaught exception thrown by them
        // reaches CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.INSTANCE);

        MMKV.initialize(this);

        // 注册微信 API
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "", true);
        // Assigned before the null check, so ImageLoader.wxApi can hold null when creation fails.
        ImageLoader.wxApi = wxApi;
        if (wxApi != null) {
            wxApi.registerApp("");
        }

        // Calls getChannel up to three times; a null or empty channel falls back to "undefine".
        AppConfig.channel = ChannelReader.getChannel(getApplicationContext()) != null && !ChannelReader.getChannel(getApplicationContext()).equals("") ? ChannelReader.getChannel(getApplicationContext()) : "undefine";
    }

    public static final class Companion {
    }
}
