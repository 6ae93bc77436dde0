package utdid;

import android.content.Context;

/**
 * Holds the one UtdidInfo that NetworkHelper.getUtdid creates under this class's lock.
 */
public final class UtdidProvider {
    public static UtdidInfo instance;

    private UtdidProvider() {
    }

    /**
     * Reads the utdid through the Alipay SDK's own utdid reader (m.s0.a.c).
     */
    public static UtdidInfo create(Context context) {
        UtdidInfo info = new UtdidInfo();
        info.value = com.alipay.sdk.m.s0.a.c(context);
        return info;
    }
}
