/*
 * Passes the result of a Retrofit GenerationModel call into a MutableLiveData: onResponse posts
 * the response body and onFailure posts null. A response without a body, such as one with an error
 * status, also posts null, so observers cannot tell a failed call from an empty response.
 */
package app.painter;


import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import com.telvonor.ai.data.create.generration.GenerationModel;

public final class GenerationCallback implements Callback<GenerationModel> {
    public final MutableLiveData<GenerationModel> liveData;

    public GenerationCallback(MutableLiveData<GenerationModel> mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final void onResponse(Call<GenerationModel> call, Response<GenerationModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // postValue sets the value later on the main thread. If several posts come before that,
        // only the last one is delivered.
        this.liveData.postValue(response.body());
    }

    @Override
    public final void onFailure(Call<GenerationModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.liveData.postValue(null);
    }
}
