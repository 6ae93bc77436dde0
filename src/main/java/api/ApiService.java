package api;

import com.telvonor.ai.data.create.Normal;
import com.telvonor.ai.data.create.Report;
import com.telvonor.ai.data.create.generration.GenerationModel;
import com.telvonor.ai.data.create.search.SearchModel;
import com.telvonor.ai.data.detail.CreatorStyleAndParameterModel;
import com.telvonor.ai.data.home.HomeBannerItem;
import com.telvonor.ai.data.home.HomeGalleryModel;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Home, gallery, "my creations", generation and report requests. The credential argument is the
 * stored token (ApiClient.getToken()), sent as the Authorization header.
 */
public interface ApiService {
    @GET("api/banners")
    Call<List<HomeBannerItem>> getBanners();

    /** page starts at 0 (HomeViewModel) and is advanced by the paging helper on load-more. */
    @GET("api/gallery")
    Call<HomeGalleryModel> getGallery(@Query("category_id") int categoryId, @Query("page") int page);

    /** The user's own pictures, one page at a time. */
    @GET("api/mine/pictures")
    Call<SearchModel> searchPage(@Header("Authorization") String token, @Query("page") String page);

    /** Body: SearchBean(keyword, page). */
    @POST("api/mine/pictures/search")
    Call<SearchModel> search(@Header("Authorization") String token, @Body RequestBody body);

    /** Body: DeleteBean(ids). */
    @POST("api/mine/pictures/delete")
    Call<Normal> delete(@Header("Authorization") String token, @Body RequestBody body);

    /** Painter generation. Body: CreateBean. */
    @POST("api/generations")
    Call<GenerationModel> post(@Header("Authorization") String token, @Body RequestBody body);

    /** Free generation from a preset prompt. Body: FreeBean(prompt_index, style_id). */
    @POST("api/generations/free")
    Call<GenerationModel> createFree(@Header("Authorization") String token, @Body RequestBody body);

    @GET("api/styles")
    Call<CreatorStyleAndParameterModel> getStyles();

    /** Report a picture. Body: ReportBean(id, text). */
    @POST("api/reports")
    Call<Report> report(@Header("Authorization") String token, @Body RequestBody body);
}
