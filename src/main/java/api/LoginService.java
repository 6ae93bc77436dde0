package api;

import com.telvonor.ai.data.login.LoginCodeModel;
import com.telvonor.ai.data.login.LoginResultModel;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Phone login: a code is sent first, then the code and phone log in. */
public interface LoginService {
    /** Body: PhoneCodeBean(phone). */
    @POST("api/login/code")
    Call<LoginCodeModel> sendCode(@Body RequestBody body);

    /** Body: LoginBean(code, phone, device_id). access_token goes to MMKV "token". */
    @POST("api/login")
    Call<LoginResultModel> login(@Body RequestBody body);
}
