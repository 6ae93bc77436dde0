/*
 * Forwards the result of a Retrofit report request into a LiveData. The observer's toast branch
 * shows the Report message. A response posts its body, which is null for an unsuccessful HTTP
 * status, and a failure posts null, which gives a toast with null text.
 */
package app.detail.callbacks;


import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import com.telvonor.ai.data.create.Report;

public final class ReportCallback implements Callback<Report> {
    public final MutableLiveData<Report> liveData;

    @Override // retrofit2.Callback
    public final void onResponse(Call<Report> call, Response<Report> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // postValue lets the callback thread hand the body to observers on the main thread.
        this.liveData.postValue(response.body());
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<Report> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The Throwable is discarded, so only null marks failure.
        this.liveData.postValue(null);
    }

    public ReportCallback(MutableLiveData<Report> mutableLiveData) {
        this.liveData = mutableLiveData;
    }
}
