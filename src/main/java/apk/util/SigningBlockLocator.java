package apk.util;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import apk.signing.Pair;
import apk.zip.SigningBlockException;

/**
 * Reads the ZIP central directory offset and the APK Signing Block that sits right before it.
 */
public final class SigningBlockLocator {
    /** "APK Sig Block 42", the 16-byte magic at the end of the block, as two little-endian longs. */
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    private static final int APK_SIG_BLOCK_MIN_SIZE = 32;

    private SigningBlockLocator() {
    }

    /**
     * Returns the central directory offset from the EOCD record found at eocdOffset; the central
     * directory must end where the EOCD starts.
     */
    public static long getCentralDirectoryOffset(ByteBuffer eocd, long eocdOffset) throws SigningBlockException {
        ByteBuffer record = eocd.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        int start = record.position();
        long centralDirOffset = record.getInt(start + 16) & 0xffffffffL;
        long centralDirSize = record.getInt(start + 12) & 0xffffffffL;
        if (centralDirOffset > eocdOffset) {
            throw new SigningBlockException("ZIP Central Directory offset out of range: " + centralDirOffset
                    + ". ZIP End of Central Directory offset: " + eocdOffset);
        }
        if (centralDirOffset + centralDirSize != eocdOffset) {
            throw new SigningBlockException("ZIP Central Directory is not immediately followed by End of Central Directory");
        }
        return centralDirOffset;
    }

    /**
     * Reads the whole APK Signing Block (little-endian) that ends at centralDirOffset, with its
     * offset in the file.
     */
    public static Pair<ByteBuffer, Long> readSigningBlock(RandomAccessFile file, long centralDirOffset)
            throws IOException, SigningBlockException {
        if (centralDirOffset < APK_SIG_BLOCK_MIN_SIZE) {
            throw new SigningBlockException("APK too small for APK Signing Block. ZIP Central Directory offset: "
                    + centralDirOffset);
        }
        ByteBuffer footer = ByteBuffer.allocate(24);
        footer.order(ByteOrder.LITTLE_ENDIAN);
        file.seek(centralDirOffset - footer.capacity());
        file.readFully(footer.array(), footer.arrayOffset(), footer.capacity());
        if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
            throw new SigningBlockException("No APK Signing Block before ZIP Central Directory");
        }
        long sizeInFooter = footer.getLong(0);
        if (sizeInFooter < footer.capacity() || sizeInFooter > Integer.MAX_VALUE - 8) {
            throw new SigningBlockException("APK Signing Block size out of range: " + sizeInFooter);
        }
        int totalSize = (int) (sizeInFooter + 8);
        long blockOffset = centralDirOffset - totalSize;
        if (blockOffset < 0) {
            throw new SigningBlockException("APK Signing Block offset out of range: " + blockOffset);
        }
        ByteBuffer block = ByteBuffer.allocate(totalSize);
        block.order(ByteOrder.LITTLE_ENDIAN);
        file.seek(blockOffset);
        file.readFully(block.array(), block.arrayOffset(), block.capacity());
        long sizeInHeader = block.getLong(0);
        if (sizeInHeader != sizeInFooter) {
            throw new SigningBlockException("APK Signing Block sizes in header and footer do not match: "
                    + sizeInHeader + " vs " + sizeInFooter);
        }
        return new Pair<>(block, blockOffset);
    }
}
