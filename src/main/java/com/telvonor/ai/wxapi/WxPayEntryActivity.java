/*
 * Activity that receives callbacks from the WeChat Open SDK. onCreate creates an IWXAPI and hands
 * the launching intent to handleIntent with this activity as the event handler. onNewIntent does
 * the same for intents delivered to an existing instance, and onResp only logs the response.
 */
package com.telvonor.ai.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.telvonor.ai.R;
import com.telvonor.ai.base.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

// 微信支付回调Activity
public final class WxPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    public final String logTag = "WxPay";
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay_entry);

        try {
            wxApi = WXAPIFactory.createWXAPI(this, "");
            if (wxApi != null) {
                wxApi.handleIntent(getIntent(), this);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so later getIntent() calls return it instead of the one that
        // started the activity.
        setIntent(intent);
        if (wxApi != null) {
            wxApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(logTag, "onResp: " + baseResp);
    }
}
