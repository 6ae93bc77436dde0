/*
 * Bridges a Retrofit detail call into LiveData. postValue may be called from any thread, and the
 * observer gets null both on failure and when Retrofit yields no body for an unsuccessful
 * response.
 */
package com.telvonor.ai.ui.detail;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import com.telvonor.ai.data.detail.de.DetailInfoModel;

// Result handler for detail API response
public final class DetailInfoCallback implements Callback<DetailInfoModel> {
    public final MutableLiveData<DetailInfoModel> liveData;

    @Override
    public final void onResponse(Call<DetailInfoModel> call, Response<DetailInfoModel> response) {
        liveData.postValue(response.body());
    }

    public DetailInfoCallback(MutableLiveData<DetailInfoModel> liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onFailure(Call<DetailInfoModel> call, Throwable exception) {
        liveData.postValue(null);
    }
}
