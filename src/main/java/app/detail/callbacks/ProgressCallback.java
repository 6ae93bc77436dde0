/*
 * Forwards the result of a Retrofit request for generation progress into a LiveData. A response
 * posts its body, which is null for an unsuccessful HTTP status, and a network failure posts null.
 * The progress observer stops polling on either null, since it sends no further message to the
 * handler.
 */
package app.detail.callbacks;


import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import com.telvonor.ai.data.create.progress.GenerationProgress;

public final class ProgressCallback implements Callback<GenerationProgress> {
    public final MutableLiveData<GenerationProgress> liveData;

    @Override // retrofit2.Callback
    public final void onResponse(Call<GenerationProgress> call, Response<GenerationProgress> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // The body is posted from the callback thread and delivered to observers on the main
        // thread.
        this.liveData.postValue(response.body());
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<GenerationProgress> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A null value makes the observer send nothing, which ends the polling loop.
        this.liveData.postValue(null);
    }

    public ProgressCallback(MutableLiveData<GenerationProgress> mutableLiveData) {
        this.liveData = mutableLiveData;
    }
}
