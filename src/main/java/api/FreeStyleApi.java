package api;

import com.telvonor.ai.data.detail.CreatorStyleAndParameterModel;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The free tab's styles (FreeFragmentObserver). The answer has the CreatorStyleAndParameterModel
 * shape: the free styles and the parameter groups.
 */
public interface FreeStyleApi {
    @GET("api/styles/free")
    Call<CreatorStyleAndParameterModel> getFreeStyles();
}
