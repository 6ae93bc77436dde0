package callbacks;

import androidx.lifecycle.MutableLiveData;

import com.telvonor.ai.data.detail.de.DetailInfoModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers getDetail to the detail screen. Posts the response body, or null on failure, into
 * liveData; postValue may run off the main thread and delivers on it.
 */
public final class DetailRequestCallback implements Callback<DetailInfoModel> {
    public final MutableLiveData<DetailInfoModel> liveData;

    public DetailRequestCallback(MutableLiveData<DetailInfoModel> liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onResponse(Call<DetailInfoModel> call, Response<DetailInfoModel> response) {
        liveData.postValue(response.body());
    }

    @Override
    public final void onFailure(Call<DetailInfoModel> call, Throwable t) {
        liveData.postValue(null);
    }
}
