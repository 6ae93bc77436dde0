/*
 * Retrofit callback that feeds a banner list request into a MutableLiveData. A successful response
 * posts its body, and a failure posts null, so observers get a value in either case.
 */
package app.home.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.telvonor.ai.data.home.HomeBannerItem;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import kotlin.jvm.internal.Intrinsics;

public final class BannerLoadCallback implements Callback<List<HomeBannerItem>> {
    public final MutableLiveData<List<HomeBannerItem>> liveData;

    public BannerLoadCallback(MutableLiveData<List<HomeBannerItem>> mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public final void onFailure(Call<List<HomeBannerItem>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // postValue may be called from any thread; null is the only failure signal observers
        // receive.
        this.liveData.postValue(null);
    }

    @Override
    public final void onResponse(Call<List<HomeBannerItem>> call, Response<List<HomeBannerItem>> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Retrofit's body() is null for a non-2xx response, so an HTTP error also reaches
        // observers as null.
        this.liveData.postValue(response.body());
    }
}
