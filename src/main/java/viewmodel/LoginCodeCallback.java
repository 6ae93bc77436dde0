package viewmodel;

import androidx.lifecycle.MutableLiveData;

import http.ApiResponse;
import http.PayRequest;
import http.ResultCallback;

import com.telvonor.ai.data.login.LoginCodeModel;

/**
 * Posts the response body as is; a failure posts null, so observers see null for failure and
 * cannot tell it from an empty body.
 */
public final class LoginCodeCallback implements ResultCallback<LoginCodeModel> {
  public final MutableLiveData<LoginCodeModel> liveData;

  public LoginCodeCallback(MutableLiveData<LoginCodeModel> liveData) {
    this.liveData = liveData;
  }

  @Override
  public final void onResponse(PayRequest<LoginCodeModel> call,
                               ApiResponse<LoginCodeModel> response) {
    LoginCodeModel body = response.body;
    // postValue is callable from any thread and delivers on the main thread; if several values are
    // posted before delivery, only the last one arrives.
    liveData.postValue(body);
  }

  @Override
  public final void onFailure(PayRequest<LoginCodeModel> call, Throwable t) {
    liveData.postValue(null);
  }
}
