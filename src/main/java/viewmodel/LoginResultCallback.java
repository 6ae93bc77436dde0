package viewmodel;

import androidx.lifecycle.MutableLiveData;

import http.ApiResponse;
import http.PayRequest;
import http.ResultCallback;

import com.telvonor.ai.data.login.LoginResultModel;

/**
 * Posts the response body on success and null on failure; both go through postValue, so this works
 * from any callback thread.
 */
public final class LoginResultCallback implements ResultCallback<LoginResultModel> {
  public final MutableLiveData<LoginResultModel> liveData;

  public LoginResultCallback(MutableLiveData<LoginResultModel> liveData) {
    this.liveData = liveData;
  }

  @Override
  public final void onResponse(PayRequest<LoginResultModel> call,
                               ApiResponse<LoginResultModel> response) {
    this.liveData.postValue(response.body);
  }

  @Override
  public final void onFailure(PayRequest<LoginResultModel> call,
                              Throwable t) {
    this.liveData.postValue(null);
  }
}
