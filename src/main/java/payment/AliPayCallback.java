package payment;

import androidx.lifecycle.MutableLiveData;

import com.telvonor.ai.data.pay.AliPayModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers an Alipay order (its order string). Posts the response body, or null on failure, into
 * liveData; postValue may run off the main thread and delivers on it.
 */
public final class AliPayCallback implements Callback<AliPayModel> {
    public final MutableLiveData<AliPayModel> liveData;

    public AliPayCallback(MutableLiveData<AliPayModel> liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onResponse(Call<AliPayModel> call, Response<AliPayModel> response) {
        liveData.postValue(response.body());
    }

    @Override
    public final void onFailure(Call<AliPayModel> call, Throwable t) {
        liveData.postValue(null);
    }
}
