package api;

import com.telvonor.ai.data.pay.AliPayModel;
import com.telvonor.ai.data.pay.WxPayModel;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** Orders for score packages and VIP plans. Body: OrderBean(item_id, type). */
public interface OrderService {
    @POST("api/orders/wechat")
    Call<WxPayModel> createWxOrder(@Header("Authorization") String token, @Body RequestBody body);

    /** AliPayModel.data is the order string handed to PayTask.payV2. */
    @POST("api/orders/alipay")
    Call<AliPayModel> createAliPayOrder(@Header("Authorization") String token, @Body RequestBody body);
}
