package payment;

import androidx.lifecycle.MutableLiveData;

import com.telvonor.ai.data.pay.WxPayModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers a WeChat order. Posts the response body, or null on failure, into liveData; postValue
 * may run off the main thread and delivers on it.
 */
public final class WxPayCallback implements Callback<WxPayModel> {
    public final MutableLiveData<WxPayModel> liveData;

    public WxPayCallback(MutableLiveData<WxPayModel> liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onResponse(Call<WxPayModel> call, Response<WxPayModel> response) {
        liveData.postValue(response.body());
    }

    @Override
    public final void onFailure(Call<WxPayModel> call, Throwable t) {
        liveData.postValue(null);
    }
}
