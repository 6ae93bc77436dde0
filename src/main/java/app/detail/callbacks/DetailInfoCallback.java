/*
 * Forwards the result of a Retrofit detail request into a LiveData that the screen observes. A
 * response posts its body, which Retrofit leaves null for an unsuccessful HTTP status, and a
 * network failure posts null. Observers therefore see null for both kinds of failure, and
 * postValue delivers the value on the main thread.
 */
package app.detail.callbacks;


import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import com.telvonor.ai.data.detail.de.DetailInfoModel;

public final class DetailInfoCallback implements Callback<DetailInfoModel> {
    public final MutableLiveData<DetailInfoModel> liveData;

    @Override // retrofit2.Callback
    public final void onResponse(Call<DetailInfoModel> call, Response<DetailInfoModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // postValue may be called from Retrofit's callback thread; the observer receives the
        // latest posted value on the main thread.
        this.liveData.postValue(response.body());
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<DetailInfoModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The exception is dropped, so observers can only tell failure by the null.
        this.liveData.postValue(null);
    }

    public DetailInfoCallback(MutableLiveData<DetailInfoModel> mutableLiveData) {
        this.liveData = mutableLiveData;
    }
}
