/*
 * Checks that ImageHeaderParserHelper.getType gives each parser the buffer from its start. The
 * first stub consumes all four bytes and answers UNKNOWN, and the second must still see 0x89 first
 * to answer PNG.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import org.junit.Test;

public class ImageTypeTest {

    /** Reads the whole buffer; knows PNG only by its first byte. */
    private static final class FirstByteParser implements ImageHeaderParser {
        private final byte png;

        FirstByteParser(byte png) {
            this.png = png;
        }

        @Override
        public ImageType getType(ByteBuffer buffer) {
            byte first = buffer.get();
            // Draining the buffer leaves its position at the end, so the second parser finds any
            // bytes only if the helper rewinds or hands over a fresh view.
            while (buffer.hasRemaining()) {
                buffer.get();
            }
            return first == png ? ImageType.PNG : ImageType.UNKNOWN;
        }

        /**
         * Only the ByteBuffer type query is exercised; the other methods throw, so an unexpected
         * call fails the test.
         */
        @Override public ImageType getType(InputStream is) { throw new UnsupportedOperationException(); }
        @Override public int getOrientation(InputStream is, ArrayPool pool) { throw new UnsupportedOperationException(); }
        @Override public int getOrientation(ByteBuffer buffer, ArrayPool pool) { throw new UnsupportedOperationException(); }
    }

    @Test
    public void theNextParserReadsTheBufferFromItsStartAfterOneThatDoesNotKnowIt() throws Exception {
        ByteBuffer png = ByteBuffer.wrap(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        List<ImageHeaderParser> parsers = List.of(new FirstByteParser((byte) 0xFF), new FirstByteParser((byte) 0x89));

        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderParserHelper.getType(parsers, png));
    }
}
