package app.painter;

import androidx.lifecycle.MutableLiveData;

import app.http.ApiResponse;
import app.http.PayRequest;
import app.http.ResultCallback;

import com.telvonor.ai.data.detail.CreatorStyleAndParameterModel;

/**
 * Forwards the style and parameter result into liveData via postValue.
 */
public final class StyleCallback implements ResultCallback<CreatorStyleAndParameterModel> {
    public final MutableLiveData<CreatorStyleAndParameterModel> liveData;

    public StyleCallback(MutableLiveData<CreatorStyleAndParameterModel> mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final void onResponse(PayRequest<CreatorStyleAndParameterModel> payRequest, ApiResponse<CreatorStyleAndParameterModel> apiResponse) {
        s.c.g((Object) payRequest, "call");
        s.c.g((Object) apiResponse, "response");
        this.liveData.postValue(apiResponse.body);
    }

    @Override
    public final void onFailure(PayRequest<CreatorStyleAndParameterModel> payRequest, Throwable th) {
        s.c.g((Object) payRequest, "call");
        s.c.g((Object) th, "t");
    }
}
