// Stand-in for the Alipay SDK's PayTask. The served PayTask starts the Alipay app or its H5 pay page and
// then waits on a lock for that page's answer, which never comes here (no Alipay app, no pay page), so it
// would block forever. Payment is a billing service and is not rebuilt: this PayTask pays nothing and
// always answers "user cancelled" (resultStatus 6001), i.e. unpaid. Only the members the app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Always unpaid: {resultStatus=6001, result="", memo="用户中途取消"}. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
