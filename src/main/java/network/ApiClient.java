package network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.telvonor.ai.base.CQApplication;

import app.storage.AppLogStore;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit holder. The base URL is the manifest's
 * {@code <meta-data android:name="api_base_url">} under {@code <application>}, so it can point at
 * another backend without a code change.
 */
public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();
    public static final String BASE_URL_KEY = "api_base_url";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Gson gson = new Gson();
    private Retrofit retrofit;

    private ApiClient() {
    }

    /**
     * Built on first use, with the base URL read at that moment. Callbacks run on the main thread,
     * as Retrofit does on a device (under Robolectric it would otherwise pick its plain-JVM mode and
     * call back on OkHttp threads).
     */
    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .callbackExecutor(main::post)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }

    /** A bean as a JSON request body. */
    public RequestBody toBody(Object bean) {
        return RequestBody.create(JSON, gson.toJson(bean));
    }

    /** The credential sent as the Authorization header: MMKV "token", "" when logged out. */
    public String getToken() {
        return AppLogStore.getString("token");
    }

    /** The manifest's api_base_url. */
    public static String baseUrl() {
        Context context = CQApplication.instance;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString(BASE_URL_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
