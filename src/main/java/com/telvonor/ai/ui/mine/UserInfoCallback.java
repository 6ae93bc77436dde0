/*
 * Passes the result of a Retrofit user-info request into the LiveData it was built with: the
 * response body on a reply, or null on failure.
 */
package com.telvonor.ai.ui.mine;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import com.telvonor.ai.data.user.UserInfoModel;

public final class UserInfoCallback implements Callback<UserInfoModel> {
    public final MutableLiveData<UserInfoModel> data;

    public UserInfoCallback(MutableLiveData<UserInfoModel> data) {
        this.data = data;
    }

    @Override
    public void onResponse(Call<UserInfoModel> call, Response<UserInfoModel> response) {
        Log.d("Update UserInfo", "onResponse: " + response.body());
        // Retrofit on Android calls back on the main thread, so setValue is allowed here. A
        // non-2xx reply has a null body, so observers get null in that case too.
        data.setValue(response.body());
    }

    @Override
    public void onFailure(Call<UserInfoModel> call, Throwable t) {
        data.postValue(null);
    }
}
