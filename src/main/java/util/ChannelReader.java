package util;

import android.content.Context;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import apk.signing.ApkSigningBlockReader;

public final class ChannelReader {
    /**
     * Id of the channel entry that the channel packer writes into the APK Signing Block; its value
     * is the channel name in UTF-8.
     */
    public static final int CHANNEL_BLOCK_ID = 0x881155ff;

    private static String channel;

    private ChannelReader() {
    }

    /**
     * The channel written into this app's installed APK, read once and then kept; null when the
     * APK carries none or cannot be read.
     */
    public static synchronized String getChannel(Context context) {
        if (channel == null) {
            channel = readChannel(new File(context.getApplicationInfo().sourceDir));
        }
        return channel;
    }

    /**
     * Reads the channel entry from the APK Signing Block of the given file; null when there is
     * none.
     */
    public static String readChannel(File apkFile) {
        try {
            ByteBuffer block = ApkSigningBlockReader.findSigningBlock(apkFile);
            if (block == null) {
                return null;
            }
            Map<Integer, ByteBuffer> pairs = ApkSigningBlockReader.readIdValuePairs(block);
            ByteBuffer value = pairs.get(CHANNEL_BLOCK_ID);
            if (value == null) {
                return null;
            }
            byte[] bytes = new byte[value.remaining()];
            value.duplicate().get(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
