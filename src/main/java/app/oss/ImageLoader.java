package app.oss;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;

/**
 * Loads pictures with Glide, into views or into local files, and holds the app's WeChat API.
 */
public final class ImageLoader {
    public static IWXAPI wxApi;

    public static void load(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Downloads (or takes from Glide's cache) the picture at url; null when it cannot be had. Blocks,
     * so it is called off the main thread.
     */
    public File fetchFile(Context context, Object url) {
        try {
            return Glide.with(context).asFile().load(url).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
