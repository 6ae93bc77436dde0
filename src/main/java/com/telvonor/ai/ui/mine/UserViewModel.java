package com.telvonor.ai.ui.mine;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvonor.ai.data.user.UserInfoModel;

import network.ApiClient;

import api.UserService;

public final class UserViewModel extends ViewModel {


    /**
     * Sends body as the update request and returns a new LiveData that UserInfoCallback fills later.
     * Each call gets its own LiveData, so observers see only that request's result.
     */
    public MutableLiveData<UserInfoModel> updateUserInfo(Object body) {
        MutableLiveData<UserInfoModel> data = new MutableLiveData<>();
        ApiClient client = ApiClient.INSTANCE;
        client.getRetrofit().create(UserService.class)
                .updateUserInfo(client.getToken(), client.toBody(body))
                .enqueue(new UserInfoCallback(data));
        return data;
    }
}
