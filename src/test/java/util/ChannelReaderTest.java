/*
 * Checks ChannelReader, which finds the channel in an ID-value entry of an APK Signing Block, and
 * checks that CQApplication.onCreate puts the result in AppConfig.channel, falling back to
 * "undefine". withSigningBlock builds such an APK from a minimal ZIP: it inserts the block before
 * the central directory and moves the end record's offset. tearDown restores the app's source path
 * and clears ChannelReader's static cache so each test reads afresh.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telvonor.ai.base.CQApplication;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class ChannelReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The app's real sourceDir, saved only once the test swaps it; null means there is nothing to
     * restore.
     */
    private String sourceDir;

    @After
    public void tearDown() throws ReflectiveOperationException {
        if (sourceDir != null) {
            RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = sourceDir;
        }
        java.lang.reflect.Field cached = ChannelReader.class.getDeclaredField("channel");
        cached.setAccessible(true);
        cached.set(null, null); // the channel is read once per process
    }

    @Test
    public void theChannelComesFromTheApksSigningBlockElseUndefine() throws IOException {
        // Robolectric's APK carries no channel.
        assertEquals("undefine", AppConfig.channel);
        File plain = folder.newFile("plain.apk");
        Files.write(plain.toPath(), zip());
        // A ZIP without a signing block yields null.
        assertNull(ChannelReader.readChannel(plain));

        File packed = folder.newFile("huawei.apk");
        Files.write(packed.toPath(), withSigningBlock(zip(), "huawei"));
        assertEquals("huawei", ChannelReader.readChannel(packed));

        CQApplication app = (CQApplication) RuntimeEnvironment.getApplication();
        sourceDir = app.getApplicationInfo().sourceDir;
        app.getApplicationInfo().sourceDir = packed.getPath();
        // Running onCreate again with sourceDir on the packed file makes the app read the channel
        // from that file.
        app.onCreate();
        assertEquals("huawei", AppConfig.channel);
    }

    private static byte[] zip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("manifest".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /**
     * The APK with an APK Signing Block holding a v2-signature stand-in and the channel entry put
     * right before the central directory, as the channel packer does.
     */
    private static byte[] withSigningBlock(byte[] apk, String channel) {
        ByteBuffer in = ByteBuffer.wrap(apk).order(ByteOrder.LITTLE_ENDIAN);
        // The end-of-central-directory record is 22 bytes when its comment is empty; offset 16 in
        // it holds where the central directory starts.
        int eocd = apk.length - 22; // no ZIP comment
        int centralDir = in.getInt(eocd + 16);
        byte[] value = channel.getBytes(StandardCharsets.UTF_8);
        byte[] signature = new byte[16];
        // Each pair is an 8-byte length, a 4-byte ID and the value; for a 6-byte channel that is
        // (8+4+16)+(8+4+6)=46 bytes.
        int pairs = (8 + 4 + signature.length) + (8 + 4 + value.length);
        // Layout: leading 8-byte size, the pairs, the 8-byte size again, then a 16-byte magic;
        // with 46 bytes of pairs that is 8+46+8+16=78 bytes.
        ByteBuffer block = ByteBuffer.allocate(8 + pairs + 8 + 16).order(ByteOrder.LITTLE_ENDIAN);
        // Both size fields count everything after the leading one, capacity minus 8, which is 70
        // in the example.
        block.putLong(block.capacity() - 8);
        // Each pair's length counts its ID and value but not the length field itself.
        block.putLong(4 + signature.length).putInt(0x7109871a).put(signature);
        block.putLong(4 + value.length).putInt(ChannelReader.CHANNEL_BLOCK_ID).put(value);
        block.putLong(block.capacity() - 8).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer out = ByteBuffer.allocate(apk.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        // Entries, then the block, then the central directory and end record, so the block ends
        // exactly where the central directory now starts.
        out.put(apk, 0, centralDir).put(block.array()).put(apk, centralDir, apk.length - centralDir);
        // The central directory moved by the block's size, so the offset field in the end record,
        // itself shifted by the block, is rewritten to match.
        out.putInt(eocd + block.capacity() + 16, centralDir + block.capacity());
        return out.array();
    }
}
