package com.telvonor.ai.ui.detail;

import androidx.lifecycle.MutableLiveData;

import http.ApiResponse;
import http.PayRequest;
import http.ResultCallback;

import com.telvonor.ai.data.detail.de.DetailInfoModel;

// Result handler for detail API response
public final class DetailInfoCallback implements ResultCallback<DetailInfoModel> {
    public final MutableLiveData<DetailInfoModel> liveData;

    /**
     * postValue works from any thread, so this callback need not run on the main thread.
     */
    @Override
    public final void onResponse(PayRequest<DetailInfoModel> call, ApiResponse<DetailInfoModel> paginationResponse) {
        liveData.postValue(paginationResponse.body);
    }

    public DetailInfoCallback(MutableLiveData<DetailInfoModel> liveData) {
        this.liveData = liveData;
    }

    /**
     * Failures post null and drop the exception, so observers must treat null as an error.
     */
    @Override
    public final void onFailure(PayRequest<DetailInfoModel> call, Throwable exception) {
        liveData.postValue(null);
    }
}
