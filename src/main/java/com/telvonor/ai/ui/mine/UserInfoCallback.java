package com.telvonor.ai.ui.mine;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import http.ApiResponse;
import http.PayRequest;
import http.ResultCallback;

import com.telvonor.ai.data.user.UserInfoModel;

public final class UserInfoCallback implements ResultCallback<UserInfoModel> {
    public final MutableLiveData<UserInfoModel> data;

    public UserInfoCallback(MutableLiveData<UserInfoModel> data) {
        this.data = data;
    }

    @Override
    public void onResponse(PayRequest<UserInfoModel> call, ApiResponse<UserInfoModel> response) {
        Log.d("Update UserInfo", "onResponse: " + response.body);
        // setValue, unlike postValue, must run on the main thread.
        data.setValue(response.body);
    }

    @Override
    public void onFailure(PayRequest<UserInfoModel> call, Throwable t) {
        // A failure posts null, so observers must read null as a failed update.
        data.postValue(null);
    }
}
