package app.painter;

import androidx.lifecycle.MutableLiveData;

import app.http.ApiResponse;
import app.http.PayRequest;
import app.http.ResultCallback;

import com.telvonor.ai.data.create.generration.GenerationModel;

/**
 * Forwards a generation request's result into liveData. postValue hands the value to observers on
 * the main thread.
 */
public final class GenerationCallback implements ResultCallback<GenerationModel> {
    public final MutableLiveData<GenerationModel> liveData;

    public GenerationCallback(MutableLiveData<GenerationModel> mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final void onResponse(PayRequest<GenerationModel> payRequest, ApiResponse<GenerationModel> apiResponse) {
        s.c.g((Object) payRequest, "call");
        s.c.g((Object) apiResponse, "response");
        this.liveData.postValue(apiResponse.body);
    }

    @Override
    public final void onFailure(PayRequest<GenerationModel> payRequest, Throwable th) {
        s.c.g((Object) payRequest, "call");
        s.c.g((Object) th, "t");
        // Failure posts null, so observers must read null as no result; the FreeFragment branch
        // ignores it.
        this.liveData.postValue(null);
    }
}
