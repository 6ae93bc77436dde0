package app.home.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.telvonor.ai.data.home.HomeBannerItem;

import java.util.List;

import app.api.ApiResponse;
import app.api.PayRequest;
import app.api.ResultCallback;
import app.util.PageHelper;

/**
 * Feeds banner results to LiveData; postValue allows delivery from a background thread.
 */
public final class BannerLoadCallback implements ResultCallback<List<HomeBannerItem>> {
    public final MutableLiveData<List<HomeBannerItem>> liveData;

    public BannerLoadCallback(MutableLiveData<List<HomeBannerItem>> mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final void onFailure(PayRequest<List<HomeBannerItem>> payRequest, Throwable th) {
        PageHelper.checkNotNullParameter(payRequest, "call");
        PageHelper.checkNotNullParameter(th, "t");
        // A failure posts null, and the banner observer ignores null, so the current banner stays.
        this.liveData.postValue(null);
    }

    @Override
    public final void onResponse(PayRequest<List<HomeBannerItem>> payRequest, ApiResponse<List<HomeBannerItem>> apiResponse) {
        PageHelper.checkNotNullParameter(payRequest, "call");
        PageHelper.checkNotNullParameter(apiResponse, "response");
        // A null body has the same effect as a failure.
        this.liveData.postValue(apiResponse.body);
    }
}
