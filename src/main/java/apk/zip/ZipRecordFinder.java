package apk.zip;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import apk.signing.Pair;

/**
 * Finds the ZIP End of Central Directory record at the end of a file.
 */
public final class ZipRecordFinder {
    /** "PK\5\6" read little-endian. */
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_COMMENT_LENGTH_OFFSET = 20;

    private ZipRecordFinder() {
    }

    /**
     * Returns the EOCD record (little-endian, from its signature to the end of the file) and its
     * offset in the file, searching comments up to maxCommentSize bytes long; null when none is
     * found.
     */
    public static Pair<ByteBuffer, Long> findEocdRecord(RandomAccessFile file, int maxCommentSize) throws IOException {
        if (maxCommentSize < 0 || maxCommentSize > 0xffff) {
            throw new IllegalArgumentException("maxCommentSize: " + maxCommentSize);
        }
        long fileSize = file.length();
        if (fileSize < EOCD_MIN_SIZE) {
            return null;
        }
        maxCommentSize = (int) Math.min(maxCommentSize, fileSize - EOCD_MIN_SIZE);
        ByteBuffer buf = ByteBuffer.allocate(EOCD_MIN_SIZE + maxCommentSize);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        long bufOffsetInFile = fileSize - buf.capacity();
        file.seek(bufOffsetInFile);
        file.readFully(buf.array(), buf.arrayOffset(), buf.capacity());
        int lastPossibleStart = buf.capacity() - EOCD_MIN_SIZE;
        for (int commentLength = 0; commentLength <= maxCommentSize; commentLength++) {
            int start = lastPossibleStart - commentLength;
            if (buf.getInt(start) == EOCD_SIGNATURE
                    && (buf.getShort(start + EOCD_COMMENT_LENGTH_OFFSET) & 0xffff) == commentLength) {
                buf.position(start);
                ByteBuffer eocd = buf.slice();
                eocd.order(ByteOrder.LITTLE_ENDIAN);
                return new Pair<>(eocd, bufOffsetInFile + start);
            }
        }
        return null;
    }
}
