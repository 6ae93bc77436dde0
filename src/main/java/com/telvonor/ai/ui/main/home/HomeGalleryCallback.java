/*
 * Adapts a Retrofit gallery request to LiveData. HomeViewModel.fetchGallery creates one instance
 * per request, and whichever callback Retrofit invokes posts a single value to the MutableLiveData
 * that was handed in.
 */
package com.telvonor.ai.ui.main.home;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import com.telvonor.ai.data.home.HomeGalleryModel;

import kotlin.jvm.internal.Intrinsics;

public final class HomeGalleryCallback implements Callback<HomeGalleryModel> {
    public final MutableLiveData<HomeGalleryModel> liveData;

    public HomeGalleryCallback(MutableLiveData<HomeGalleryModel> mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    // Request failed: publish null
    @Override
    public void onFailure(Call<HomeGalleryModel> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // postValue hands the value over to the main thread, so this works on whatever thread
        // Retrofit calls back on.
        liveData.postValue(null);
    }

    // Request answered: publish the response body
    @Override
    public void onResponse(Call<HomeGalleryModel> call, Response<HomeGalleryModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // For a non-2xx status Retrofit's body() is null. Observers therefore see null for both
        // HTTP errors and network failures and cannot tell the two apart here.
        liveData.postValue(response.body());
    }
}
