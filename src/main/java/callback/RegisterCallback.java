package callback;

import androidx.lifecycle.MutableLiveData;

import com.telvonor.ai.data.app.AppParameter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers the register answer (the app settings) to the splash screen. Posts the response body,
 * or null on failure, into liveData; postValue may run off the main thread and delivers on it.
 */
public final class RegisterCallback implements Callback<AppParameter> {
    public final MutableLiveData<AppParameter> liveData;

    public RegisterCallback(MutableLiveData<AppParameter> liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onResponse(Call<AppParameter> call, Response<AppParameter> response) {
        liveData.postValue(response.body());
    }

    @Override
    public final void onFailure(Call<AppParameter> call, Throwable t) {
        liveData.postValue(null);
    }
}
