/*
 * Carries the outcome of a delete request into the LiveData it was built with, which the caller
 * observes.
 */
package com.telvonor.ai.ui.search;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import com.telvonor.ai.data.create.Normal;

import kotlin.jvm.internal.Intrinsics;

/**
 * onResponse posts the response's body and onFailure posts null, so observers cannot tell a
 * failure from a null body.
 */
public final class DeleteCallback implements Callback<Normal> {
    public final MutableLiveData<Normal> data;

    public DeleteCallback(MutableLiveData<Normal> data) {
        this.data = data;
    }

    @Override
    public final void onResponse(Call<Normal> call, Response<Normal> apiResponse) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        // Retrofit's body() is null for a non-2xx status, so an HTTP error also posts null here,
        // just like a network failure.
        this.data.postValue(apiResponse.body());
    }

    @Override
    public final void onFailure(Call<Normal> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // The Throwable is dropped; only the null value reaches observers.
        this.data.postValue(null);
    }
}
