package com.telvonor.ai.ui.mine;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvonor.ai.data.user.UserInfoModel;

import network.ApiClient;

import api.UserService;

public final class UserViewModel extends ViewModel {


    /**
     * Sends map as the update body and returns a new LiveData that UserInfoCallback fills later.
     * Each call gets its own LiveData, so observers see only that request's result.
     */
    public MutableLiveData<UserInfoModel> fetchUserInfo(Object map) {
        MutableLiveData<UserInfoModel> data = new MutableLiveData<>();
        ApiClient apiService = ApiClient.INSTANCE;
        apiService.getRetrofit().create(UserService.class)
                .updateUserInfo(apiService.getToken(), apiService.toBody(map))
                .enqueue(new UserInfoCallback(data));
        return data;
    }
}
