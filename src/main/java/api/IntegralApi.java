package api;

import com.telvonor.ai.data.integral.IntegralChildModel;
import com.telvonor.ai.data.integral.IntegralGroupModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/** Points (积分) history: one group per month, and the records of one month. */
public interface IntegralApi {
    @GET("api/score/months")
    Call<List<IntegralGroupModel>> getScoreList(@Header("Authorization") String token);

    /** mon is IntegralGroupModel.mon of the group that was opened. */
    @GET("api/score/records")
    Call<List<IntegralChildModel>> getScoreDetail(@Header("Authorization") String token, @Query("mon") String mon);
}
