package support;

import android.os.Environment;

/**
 * External-storage check used by the Alipay security SDK's config store before it touches files
 * under external storage.
 */
public final class ExternalStorage {
    private ExternalStorage() {
    }

    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
