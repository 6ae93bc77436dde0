/*
 * Passes the outcome of a generation request into the LiveData given at construction, which
 * CreateClickListener observes with PainterResultObserver type 0.
 */
package app.painter;


import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Response;

import com.telvonor.ai.data.create.generration.GenerationModel;

public final class PainterGenerationCallback implements retrofit2.Callback<GenerationModel> {
    public final MutableLiveData<GenerationModel> data;

    public PainterGenerationCallback(MutableLiveData<GenerationModel> mutableLiveData) {
        this.data = mutableLiveData;
    }

    @Override
    public final void onFailure(retrofit2.Call<GenerationModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A failed call posts null, so the observer still runs once but opens no detail screen.
        this.data.postValue(null);
    }

    @Override
    public final void onResponse(retrofit2.Call<GenerationModel> call, Response<GenerationModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A non-2xx response also yields a null body, which ends the same way as a failure.
        this.data.postValue(response.body());
    }
}
