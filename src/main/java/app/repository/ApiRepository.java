package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvonor.ai.data.aliyun.OssToken;

import api.UserService;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Requests the app makes outside a screen's view model: the object-store upload token. */
public final class ApiRepository {
    public static final ApiRepository INSTANCE = new ApiRepository();

    private ApiRepository() {
    }

    /**
     * Asks the backend for a fresh upload token. The LiveData gets the token, or null when the
     * request fails (observers then start no upload).
     */
    public static LiveData<OssToken> getOssToken() {
        MutableLiveData<OssToken> data = new MutableLiveData<>();
        ApiClient.INSTANCE.getRetrofit().create(UserService.class)
                .getOssToken(ApiClient.INSTANCE.getToken())
                .enqueue(new Callback<OssToken>() {
                    @Override
                    public void onResponse(Call<OssToken> call, Response<OssToken> response) {
                        data.setValue(response.isSuccessful() ? response.body() : null);
                    }

                    @Override
                    public void onFailure(Call<OssToken> call, Throwable t) {
                        data.setValue(null);
                    }
                });
        return data;
    }
}
