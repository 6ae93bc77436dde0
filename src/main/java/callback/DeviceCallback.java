package callback;

import androidx.lifecycle.MutableLiveData;

import com.telvonor.ai.data.create.Normal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers the device upload answer; nothing reads it. Posts the response body, or null on
 * failure, into liveData; postValue may run off the main thread and delivers on it.
 */
public final class DeviceCallback implements Callback<Normal> {
    public final MutableLiveData<Normal> liveData;

    public DeviceCallback(MutableLiveData<Normal> liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onResponse(Call<Normal> call, Response<Normal> response) {
        liveData.postValue(response.body());
    }

    @Override
    public final void onFailure(Call<Normal> call, Throwable t) {
        liveData.postValue(null);
    }
}
