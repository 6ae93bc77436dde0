/*
 * Turns the result of a Retrofit call for a Normal into a value posted on a MutableLiveData, which
 * is shared with whoever observes it. Both callbacks post to the same liveData, so an observer
 * gets either the response body or null, and must read null as "no result".
 */
package app.mine;


import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import com.telvonor.ai.data.create.Normal;

public final class CreateCallback implements Callback<Normal> {
    public final MutableLiveData<Normal> liveData;

    public CreateCallback(MutableLiveData<Normal> mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final void onFailure(Call<Normal> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The Throwable is dropped. Observers only see null and cannot learn why the call failed.
        this.liveData.postValue(null);
    }

    @Override
    public final void onResponse(Call<Normal> call, Response<Normal> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // postValue can be called off the main thread. For a non-2xx response, Retrofit's body()
        // is null, so an observer sees the same null as after onFailure.
        this.liveData.postValue(response.body());
    }
}
