/*
 * Delivers a page search reply from Retrofit to the LiveData it holds, which
 * SearchViewModel.searchByPage returns to its caller.
 */
package com.telvonor.ai.ui.search;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import com.telvonor.ai.data.create.search.SearchModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posts the response's body on success and null on failure. It uses postValue, so it works from any
 * thread.
 */
public final class SearchCallback implements Callback<SearchModel> {
    public final MutableLiveData<SearchModel> data;

    public SearchCallback(MutableLiveData<SearchModel> data) {
        this.data = data;
    }

    @Override
    public final void onResponse(Call<SearchModel> call, Response<SearchModel> apiResponse) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        // An HTTP error status makes body() return null, so the observer sees the same null as on
        // failure.
        this.data.postValue(apiResponse.body());
    }

    @Override
    public final void onFailure(Call<SearchModel> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // Posting null rather than leaving the value unset lets the observer react to a failed
        // request.
        this.data.postValue(null);
    }
}
