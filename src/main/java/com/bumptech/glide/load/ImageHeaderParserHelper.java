/*
 * Runs a list of image header parsers in order over one source and returns the first definite
 * answer: an orientation other than -1, or a type other than UNKNOWN. After every parser the
 * source is restored, by reset to a mark for streams, by rewind for ByteBuffers, and by the
 * reader's own rewind for file descriptors, so each parser sees the same starting bytes. A null
 * source or an empty parser list gives -1 or UNKNOWN. An exception from a parser propagates and
 * ends the search.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import buffer.ByteBufferUtils;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParserHelper {

    /**
     * Marker type with no methods; getOrientationInternal casts it to
     * FileDescriptorOrientationReader to read.
     */
    public  interface OrientationReader {

    }

    /**
     * Marker type with no methods; getTypeInternal casts it to FileDescriptorTypeReader to read.
     */
    public  interface TypeReader {

    }

    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) throws IOException {
        int orientation = -1;
        if (is == null) {
            return orientation;
        }
        // Resetting between parsers needs mark support, so a stream without it is wrapped in a
        // buffered stream backed by byteArrayPool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // mark up to 5 MB so the stream can be reset after each parser
        is.mark(5242880);
        int size = parsers.size();

        for (int i = 0; i < size; ++i) {
            ImageHeaderParser parser = parsers.get(i);

            try {
                orientation = parser.getOrientation(is, byteArrayPool);
            } finally {
                // Reset runs in finally so the stream is rewound to the mark even when a parser
                // throws, before the exception leaves the method.
                is.reset();
            }
            // The first parser that recognises the data wins; for example, if the first parser
            // returns -1 and the second returns 6, the result is 6 and later parsers are never
            // called.
            if (orientation != -1) {
                break;
            }
        }
        return orientation;
    }

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is,  @NonNull com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            // Same wrapping as getOrientation, so the mark and reset steps below work on any
            // stream.
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, byteArrayPool);
            }
            // mark up to 5 MB so the stream can be reset after each parser
            is.mark(5242880);
            int size = parsers.size();

            for (int i = 0; i < size; ++i) {
                ImageHeaderParser parser = parsers.get(i);

                ImageHeaderParser.ImageType imageType;
                try {
                    imageType = parser.getType(is);
                } finally {
                    is.reset();
                }

                if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                    return imageType;
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            int size = parsers.size();

            for (int i = 0; i < size; ++i) {
                ImageHeaderParser parser = parsers.get(i);

                ImageHeaderParser.ImageType imageType;

                try {
                    imageType = parser.getType(byteBuffer);
                } finally {
                    // Restores the buffer so the next parser reads from the same place, even if
                    // this parser threw.
                    ByteBufferUtils.rewind(byteBuffer);
                }

                if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                    return imageType;
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    /**
     * The reader must be a FileDescriptorOrientationReader, or the cast throws ClassCastException.
     */
    public static int getOrientationInternal(@NonNull List<ImageHeaderParser> parsers, OrientationReader orientationReader) throws IOException {
        for (ImageHeaderParser parser : parsers) {
            int orientation = ((FileDescriptorOrientationReader) orientationReader).getOrientation(parser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }



    @NonNull
    public static ImageHeaderParser.ImageType getTypeInternal(@NonNull List<ImageHeaderParser> parsers, TypeReader typeReader) throws IOException {
        for (ImageHeaderParser parser : parsers) {
            // Casts to FileDescriptorTypeReader, so any other TypeReader throws
            // ClassCastException; each call rewinds the descriptor, so every parser reads from the
            // rewound position.
            ImageHeaderParser.ImageType type = ((FileDescriptorTypeReader) typeReader).getType(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
