package api;

import com.telvonor.ai.data.create.progress.GenerationProgress;
import com.telvonor.ai.data.detail.de.DetailInfoModel;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** One generation: its detail, its progress, and "the same again" (一键同款). */
public interface DetailService {
    @GET("api/generations/{id}")
    Call<DetailInfoModel> getDetail(@Header("Authorization") String token, @Path("id") String generationId);

    @GET("api/generations/{id}/progress")
    Call<GenerationProgress> getProgress(@Header("Authorization") String token, @Path("id") String generationId);

    /** Body: SameBean(id); answers the new generation. */
    @POST("api/generations/same")
    Call<DetailInfoModel> getSame(@Header("Authorization") String token, @Body RequestBody body);
}
