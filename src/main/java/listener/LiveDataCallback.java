package listener;

import androidx.lifecycle.MutableLiveData;

import com.telvonor.ai.data.integral.IntegralGroupModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers the points month list. Posts the response body, or null on failure, into liveData;
 * postValue may run off the main thread and delivers on it.
 */
public final class LiveDataCallback implements Callback<List<IntegralGroupModel>> {
    public final MutableLiveData<List<IntegralGroupModel>> liveData;

    public LiveDataCallback(MutableLiveData<List<IntegralGroupModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onResponse(Call<List<IntegralGroupModel>> call, Response<List<IntegralGroupModel>> response) {
        liveData.postValue(response.body());
    }

    @Override
    public final void onFailure(Call<List<IntegralGroupModel>> call, Throwable t) {
        liveData.postValue(null);
    }
}
