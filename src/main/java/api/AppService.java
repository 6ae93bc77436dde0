package api;

import com.telvonor.ai.data.app.AppParameter;

import retrofit2.Call;
import retrofit2.http.GET;

/** App settings: categories, styles, prompts, prices, VIP plans, links, parameter groups. */
public interface AppService {
    @GET("api/app/parameter")
    Call<AppParameter> getAppParameter();
}
