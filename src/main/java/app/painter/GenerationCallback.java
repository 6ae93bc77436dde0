package app.painter;


import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import com.telvonor.ai.data.create.generration.GenerationModel;

/**
 * Forwards a generation request's result into liveData. postValue hands the value to observers on
 * the main thread.
 */
public final class GenerationCallback implements Callback<GenerationModel> {
    public final MutableLiveData<GenerationModel> liveData;

    public GenerationCallback(MutableLiveData<GenerationModel> mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final void onResponse(Call<GenerationModel> payRequest, Response<GenerationModel> apiResponse) {
        Intrinsics.checkNotNullParameter((Object) payRequest, "call");
        Intrinsics.checkNotNullParameter((Object) apiResponse, "response");
        this.liveData.postValue(apiResponse.body());
    }

    @Override
    public final void onFailure(Call<GenerationModel> payRequest, Throwable th) {
        Intrinsics.checkNotNullParameter((Object) payRequest, "call");
        Intrinsics.checkNotNullParameter((Object) th, "t");
        // Failure posts null, so observers must read null as no result; the FreeFragment branch
        // ignores it.
        this.liveData.postValue(null);
    }
}
