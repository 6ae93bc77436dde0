/*
 * Relays the reply to a bean-based search into a LiveData: onResponse posts the response body and
 * onFailure posts null. Through postValue the value reaches observers on the main thread, and of
 * several quick posts only the last is seen.
 */
package com.telvonor.ai.ui.search;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import com.telvonor.ai.data.create.search.SearchModel;

import kotlin.jvm.internal.Intrinsics;

public final class BeanSearchCallback implements Callback<SearchModel> {
    public final MutableLiveData<SearchModel> data;

    public BeanSearchCallback(MutableLiveData<SearchModel> data) {
        this.data = data;
    }

    @Override
    public final void onResponse(Call<SearchModel> call, Response<SearchModel> apiResponse) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        // An HTTP error status gives a null body, so it looks the same as a failure.
        this.data.postValue(apiResponse.body());
    }

    @Override
    public final void onFailure(Call<SearchModel> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        this.data.postValue(null);
    }
}
