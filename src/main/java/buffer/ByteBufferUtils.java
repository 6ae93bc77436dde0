package buffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Glide's ByteBufferUtil.rewind, which the served Glide 4.12 does not have: puts the buffer back
 * at position 0 so the next header parser reads it from the start.
 */
public final class ByteBufferUtils {
    private ByteBufferUtils() {
    }

    public static ByteBuffer rewind(ByteBuffer buffer) {
        return (ByteBuffer) ((Buffer) buffer).position(0);
    }
}
