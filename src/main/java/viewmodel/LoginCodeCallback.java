/*
 * Forwards a Retrofit login-code response into LiveData. Both a failed call and a response without
 * a body reach observers as null.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import com.telvonor.ai.data.login.LoginCodeModel;

public final class LoginCodeCallback implements Callback<LoginCodeModel> {
  public final MutableLiveData<LoginCodeModel> liveData;

  public LoginCodeCallback(MutableLiveData<LoginCodeModel> liveData) {
    this.liveData = liveData;
  }

  @Override
  public final void onResponse(Call<LoginCodeModel> call,
                               Response<LoginCodeModel> response) {
    // postValue is safe from a background thread. Retrofit gives a null body for non-success HTTP
    // codes, so observers must handle null.
    liveData.postValue(response.body());
  }

  @Override
  public final void onFailure(Call<LoginCodeModel> call, Throwable t) {
    liveData.postValue(null);
  }
}
