/*
 * Passes the result of a Retrofit call for the creator style and parameter model into a LiveData:
 * a response posts its body and a failure posts null. A response with no body, such as one with an
 * error status, also posts null, so observers get null in both cases.
 */
package app.painter;


import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import com.telvonor.ai.data.detail.CreatorStyleAndParameterModel;

public final class StyleCallback implements Callback<CreatorStyleAndParameterModel> {
    public final MutableLiveData<CreatorStyleAndParameterModel> liveData;

    public StyleCallback(MutableLiveData<CreatorStyleAndParameterModel> mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final void onResponse(Call<CreatorStyleAndParameterModel> call, Response<CreatorStyleAndParameterModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // postValue may be called from any thread, and the value is set later on the main thread.
        // When several posts come before that, only the last one is delivered.
        this.liveData.postValue(response.body());
    }

    @Override
    public final void onFailure(Call<CreatorStyleAndParameterModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.liveData.postValue(null);
    }
}
