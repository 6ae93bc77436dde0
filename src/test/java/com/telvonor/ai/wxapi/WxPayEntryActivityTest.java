/*
 * Checks that a pay result from the WeChat SDK reaches WxPayEntryActivity. The manifest must
 * declare an alias named package.wxapi.WXPayEntryActivity that points at WxPayEntryActivity. An
 * intent shaped like the SDK's callback, carrying a cancelled PayResp, is then delivered, and the
 * activity must log it under the WxPay tag.
 */
package com.telvonor.ai.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WxPayEntryActivityTest {

    @Test
    public void wechatsPayResultReachesTheEntryActivityUnderTheNameTheSdkCalls() throws PackageManager.NameNotFoundException {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The alias is looked up through PackageManager; its targetActivity names the class that
        // actually runs.
        ActivityInfo entry = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity"), 0);
        assertEquals(WxPayEntryActivity.class.getName(), entry.targetActivity);

        // What WeChat sends back after a pay request the user cancelled: nothing was paid.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx1";
        Bundle extras = new Bundle();
        // toBundle writes the response fields into extras, which the intent carries for the SDK's
        // receiving side to read back.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=";
        Intent intent = new Intent().putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));

        Robolectric.buildActivity(WxPayEntryActivity.class, intent).setup();

        // Passes only if onResp ran and logged the response: a message starting with "onResp: "
        // that names PayResp.
        assertTrue(ShadowLog.getLogsForTag("WxPay").stream().anyMatch(log -> log.msg.startsWith("onResp: ") && log.msg.contains("PayResp")));
    }
}
