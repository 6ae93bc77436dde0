/*
 * Forwards a Retrofit login-result response into LiveData, so observers get the body on any
 * response and null when the call fails.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import com.telvonor.ai.data.login.LoginResultModel;

public final class LoginResultCallback implements Callback<LoginResultModel> {
  public final MutableLiveData<LoginResultModel> liveData;

  public LoginResultCallback(MutableLiveData<LoginResultModel> liveData) {
    this.liveData = liveData;
  }

  @Override
  public final void onResponse(Call<LoginResultModel> call,
                               Response<LoginResultModel> response) {
    // The body is null for a non-success HTTP response, so observers cannot tell it apart from a
    // failed call.
    this.liveData.postValue(response.body());
  }

  @Override
  public final void onFailure(Call<LoginResultModel> call,
                              Throwable t) {
    // A transport or parsing failure gives null, with no error detail passed on.
    this.liveData.postValue(null);
  }
}
