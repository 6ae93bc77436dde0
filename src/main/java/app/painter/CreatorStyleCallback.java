/*
 * Receives the style-and-parameter response from Retrofit and hands its body to the LiveData given
 * at construction. Observers of that LiveData get the parsed model on success; on failure they get
 * nothing.
 */
package app.painter;


import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Response;

import com.telvonor.ai.data.detail.CreatorStyleAndParameterModel;

public final class CreatorStyleCallback implements retrofit2.Callback<CreatorStyleAndParameterModel> {
    public final MutableLiveData<CreatorStyleAndParameterModel> data;

    public CreatorStyleCallback(MutableLiveData<CreatorStyleAndParameterModel> mutableLiveData) {
        this.data = mutableLiveData;
    }

    @Override
    public final void onFailure(retrofit2.Call<CreatorStyleAndParameterModel> call, Throwable t) {
        // Unlike PainterGenerationCallback, a failure posts nothing, so observers keep their
        // previous value or are never called.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }

    @Override
    public final void onResponse(retrofit2.Call<CreatorStyleAndParameterModel> call, Response<CreatorStyleAndParameterModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // For a non-2xx response Retrofit's body() is null, so observers can receive null here as
        // well; postValue lets this run off the main thread.
        this.data.postValue(response.body());
    }
}
