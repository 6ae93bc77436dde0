package api;

import com.telvonor.ai.data.app.AppParameter;
import com.telvonor.ai.data.create.Normal;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** Start-up requests made by the splash screen. */
public interface DeviceService {
    /** Answers the same AppParameter as AppService.getAppParameter. */
    @GET("api/app/register")
    Call<AppParameter> register();

    /** Body: DeviceBean(device_id, platform, version, channel). */
    @POST("api/device")
    Call<Normal> uploadDevice(@Body RequestBody body);
}
