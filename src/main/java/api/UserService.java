package api;

import com.telvonor.ai.data.aliyun.OssToken;
import com.telvonor.ai.data.create.Normal;
import com.telvonor.ai.data.user.UserInfoModel;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** The logged-in user's profile. */
public interface UserService {
    @GET("api/user")
    Call<UserInfoModel> getUserInfo(@Header("Authorization") String token);

    /** Body: UpdateUserAvatar, UpdateUserName or UpdateUserInfo; answers the updated profile. */
    @POST("api/user")
    Call<UserInfoModel> updateUserInfo(@Header("Authorization") String token, @Body RequestBody body);

    /** Deletes the logged-in user's account; answers a message. */
    @POST("api/user/delete")
    Call<Normal> deleteAccount(@Header("Authorization") String token);

    /** A short-lived upload token for the object store (bucket, endpoint, STS keys). */
    @GET("api/oss/token")
    Call<OssToken> getOssToken(@Header("Authorization") String token);
}
