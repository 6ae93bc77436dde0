/*
 * Forwards a Retrofit user-info response into LiveData, and logs a failed call before posting null
 * so observers treat it like an empty body.
 */
package viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import com.telvonor.ai.data.user.UserInfoModel;

public final class UserInfoCallback implements Callback<UserInfoModel> {
  public final MutableLiveData<UserInfoModel> liveData;

  public UserInfoCallback(MutableLiveData<UserInfoModel> liveData) {
    this.liveData = liveData;
  }

  @Override
  public final void onResponse(Call<UserInfoModel> call,
                               Response<UserInfoModel> response) {
    liveData.postValue(response.body());
  }

  @Override
  public final void onFailure(Call<UserInfoModel> call, Throwable t) {
    // Only the throwable's text is logged, and observers still get null below.
    Log.d("111111", "onFailure: " + t);
    liveData.postValue(null);
  }
}
