package viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import http.ApiResponse;
import http.PayRequest;
import http.ResultCallback;

import com.telvonor.ai.data.user.UserInfoModel;

/**
 * Posts the response body as is; a failure is logged at debug level and posted as null, so
 * observers have to handle null.
 */
public final class UserInfoCallback implements ResultCallback<UserInfoModel> {
  public final MutableLiveData<UserInfoModel> liveData;

  public UserInfoCallback(MutableLiveData<UserInfoModel> liveData) {
    this.liveData = liveData;
  }

  @Override
  public final void onResponse(PayRequest<UserInfoModel> call,
                               ApiResponse<UserInfoModel> response) {
    UserInfoModel body = response.body;
    liveData.postValue(body);
  }

  @Override
  public final void onFailure(PayRequest<UserInfoModel> call, Throwable t) {
    Log.d("111111", "onFailure: " + t);
    liveData.postValue(null);
  }
}
