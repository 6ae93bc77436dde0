/*
 * Keeps a single untyped value that is read either as a byte array, for Base64 output without
 * padding or line breaks, or as a Context set by init for the device-identifier lookup. The
 * accessors cast value to the type they need, so encodeBase64 needs a byte[] and getDeviceId needs
 * init to have run first, or the cast throws.
 */
package app.crypto;

import android.content.Context;
import android.util.Base64;

import java.security.SecureRandom;

import com.alipay.sdk.m.o.c;
import network.NetworkHelper;

public class SecureHolder {

    public Object value;

    public SecureHolder() {

    }

    public static SecureHolder instance;

    public static SecureHolder getInstance() {
        if (instance == null)
            instance = new SecureHolder();

        return instance;
    }

    public SecureHolder(byte[] value) {
        this.value = value;
    }

    public final String encodeBase64() {
        byte[] byteArray = (byte[]) value;
        // Reading the field makes sure RandomSource is initialised.
        SecureRandom random = RandomSource.random;
        return Base64.encodeToString(byteArray,Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public final void init(Context context){
        c.a();
        value = context.getApplicationContext();
    }

    public final String getDeviceId(){
        return NetworkHelper.getUtdid(null, (Context) value);
    }
}
