/*
 * Supplies one process-wide SecureRandom, created lazily on first request and then shared by every
 * caller of getRandom.
 */
package app.crypto;

import java.security.SecureRandom;

public final class RandomSource {
    private static final String HEX_CHAR_TABLE = "0123456789ABCDEF";
    public static volatile SecureRandom random;
    private static final char[] HEX_CHAR_ARRAY = HEX_CHAR_TABLE.toCharArray();

    public static SecureRandom getRandom() {
        if (random != null) {
            return random;
        }
        // Locking and rechecking after the unlocked fast path means two racing first callers still
        // leave just one instance in the field.
        synchronized (RandomSource.class) {
            if (random == null) {
                random = new SecureRandom();
            }
        }
        return random;
    }

    public static byte[] wrapByte(byte b) {//包装byte字节码为一个byte数组
        return new byte[]{b};
    }
}
