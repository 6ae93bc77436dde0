/*
 * Locates a ZIP archive's End of Central Directory record, rejects ZIP64 archives and passes the
 * central directory offset to SigningBlockLocator to pull out the APK Signing Block. A second
 * method splits a block like the one returned into id-to-value entries. findSigningBlock opens its
 * own RandomAccessFile and closes it on every exit. readIdValuePairs works on an in-memory buffer,
 * requires little-endian order and leaves that buffer's position and limit as it found them.
 */
package apk.signing;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.Map;

import apk.util.SigningBlockLocator;
import apk.zip.SigningBlockException;
import apk.zip.ZipRecordFinder;

/**
 * 检查并提取APK文件中{@code APK Signing Block}的内容。
 *
 * <p>每个APK Signing Block entry都有以下形式：
 * <pre>
 * 小端 8字节 长度字段
 * 小端 4字节 Id-Value对的id
 * 长度 - 4 Id-Value值
 * </pre>
 */
public final class ApkSigningBlockReader {

    /**
     * 从指定文件中读取APK Signing Block；文件不存在或不是普通文件时返回null。
     */
    public static ByteBuffer findSigningBlock(File file)
            throws SigningBlockException, IOException {
        if (!file.exists() || !file.isFile()) {
            return null;
        }
        RandomAccessFile rafFile = null;
        try {
            rafFile = new RandomAccessFile(file, "r");
            Pair<ByteBuffer, Long> pair = null;
            // Files shorter than 22 bytes skip both searches, so pair stays null and the method
            // ends in the not-an-APK exception below.
            if (rafFile.length() >= 22) {
                // 先按没有注释查找ZIP的End of Central Directory record
                pair = ZipRecordFinder.findEocdRecord(rafFile, 0);
                if (pair == null) {
                    // 未找到时按最大注释长度再找一次
                    int maxCommentSize = 65535;
                    pair = ZipRecordFinder.findEocdRecord(rafFile, maxCommentSize);
                }
            }
            if (pair == null) {
                throw new SigningBlockException("Not an APK file: ZIP End of Central Directory record not found");
            }
            // 获取ZIP的End of Central Directory record。
            ByteBuffer buffer = pair.first;
            long eocdOffset = pair.second;
            boolean zip64 = false;
            // The four bytes that sit 20 bytes before the EOCD record are compared with the ZIP64
            // locator signature. When the EOCD record starts within the first 20 bytes, there is
            // no room for a locator and zip64 stays false.
            long locOffset = eocdOffset - 20;
            if (locOffset >= 0) {
                rafFile.seek(locOffset);
                // ZIP64 End of Central Directory locator 的签名 "PK\6\7"
                zip64 = rafFile.readInt() == 1347094023;
            }
            if (zip64) {
                throw new SigningBlockException("ZIP64 APK not supported");
            }
            // The central directory offset is read from the EOCD buffer; only the first element of
            // readSigningBlock's pair, the block bytes, is returned.
            return SigningBlockLocator.readSigningBlock(rafFile,
                    SigningBlockLocator.getCentralDirectoryOffset(buffer, eocdOffset)).first;
        } finally {
            if (rafFile != null) {
                rafFile.close();
            }
        }
    }

    /**
     * 从APK Signing Block的字节中读取Id-Value对。
     */
    public static Map<Integer, ByteBuffer> readIdValuePairs(ByteBuffer buffer)
            throws SigningBlockException {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(
                    "ByteBuffer byte order must be little endian");
        }
        // 取第8字节到末尾前24字节之间的部分
        int end = buffer.capacity() - 24;
        // A block under 32 bytes has no room for that range and is refused before the buffer is
        // touched.
        if (end < 8) {
            throw new IllegalArgumentException("end < start: " + end + " < 8");
        }
        int capacity = buffer.capacity();
        if (end > buffer.capacity()) {
            throw new IllegalArgumentException("end > capacity: " + end + " > " + capacity);
        }
        int originalLimit = buffer.limit();
        int originalPosition = buffer.position();
        int entryCount = 0;
        ByteBuffer byteBuffer;
        // The input is narrowed to [8, end) just long enough to slice it, and the slice shares
        // content but keeps its own position and limit. The finally block restores the limit
        // before the position, so the caller's old position is never set past the smaller
        // temporary limit.
        try {
            ((Buffer) buffer).position(0);
            ((Buffer) buffer).limit(end);
            ((Buffer) buffer).position(8);
            byteBuffer = buffer.slice();
            byteBuffer.order(buffer.order());
        } finally {
            ((Buffer) buffer).position(0);
            ((Buffer) buffer).limit(originalLimit);
            ((Buffer) buffer).position(originalPosition);
        }
        // Entries keep block order, and a repeated id replaces the earlier value while keeping its
        // first place.
        Map<Integer, ByteBuffer> values = new LinkedHashMap<>();
        while (byteBuffer.hasRemaining()) {
            entryCount++;
            if (byteBuffer.remaining() < 8) {
                throw new SigningBlockException("Insufficient data to read size of APK Signing Block entry #"
                        + entryCount);
            }
            // Each length counts the 4-byte id plus the value. Below 4 there is no id, and above
            // Integer.MAX_VALUE the length cannot be an int index.
            long lenLong = byteBuffer.getLong();
            if ((lenLong < 4) || (lenLong > Integer.MAX_VALUE)) {
                throw new SigningBlockException("APK Signing Block entry #" + entryCount
                        + " size out of range: " + lenLong);
            }
            int len = (int) lenLong;
            // This is computed before the id is read, so the loop resumes at the declared entry
            // end. For example, position 8 after the length field with len 12 gives a 4-byte id at
            // 8, an 8-byte value at 12 and the next entry at 20.
            int nextEntryPos = byteBuffer.position() + len;
            if (len > byteBuffer.remaining()) {
                throw new SigningBlockException("APK Signing Block entry #" + entryCount
                        + " size out of range: " + len + ", available: "
                        + byteBuffer.remaining());
            }
            Integer id = byteBuffer.getInt();
            int valueSize = len - 4;
            if (valueSize < 0) {
                throw new IllegalArgumentException("size: " + valueSize);
            }
            int limit = byteBuffer.limit();
            int position = byteBuffer.position();
            int valueEnd = valueSize + position;
            if (valueEnd < position || valueEnd > limit) {
                throw new BufferUnderflowException();
            }
            ((Buffer) byteBuffer).limit(valueEnd);
            ByteBuffer value;
            try {
                value = byteBuffer.slice();
                value.order(byteBuffer.order());
                ((Buffer) byteBuffer).position(valueEnd);
            } finally {
                ((Buffer) byteBuffer).limit(limit);
            }
            values.put(id, value);
            ((Buffer) byteBuffer).position(nextEntryPos);
        }
        // An empty entry region, as in a 32-byte block, ends here and reports entry number 0.
        if (values.isEmpty()) {
            throw new SigningBlockException("not have Id-Value Pair in APK Signing Block entry #"
                    + entryCount);
        }
        return values;
    }
}
