package app.vip;

import androidx.lifecycle.Observer;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.telvonor.ai.data.pay.WxPayModel;

import app.oss.ImageLoader;

/**
 * Observer for the WeChat order reply (VIP and recharge): the order's fields become the OpenSDK
 * pay request, sent through the app's registered IWXAPI. A failed order (null) starts nothing.
 */
public final class WxOrderObserver implements Observer<WxPayModel> {
    public static final WxOrderObserver INSTANCE = new WxOrderObserver();

    @Override
    public void onChanged(WxPayModel model) {
        if (model == null) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = model.getAppid();
        req.partnerId = model.getPartnerid();
        req.prepayId = model.getPrepayid();
        req.nonceStr = model.getNoncestr();
        req.timeStamp = model.getTimestamp();
        req.packageValue = model.getPackage();
        req.sign = model.getSign();
        ImageLoader.wxApi.sendReq(req);
    }
}
