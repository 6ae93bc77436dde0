/*
 * Reads an image's orientation from a file descriptor for
 * ImageHeaderParserHelper.getOrientationInternal, which casts its reader to this class and calls
 * getOrientation once per parser. Each call wraps the shared descriptor in a pooled buffered
 * stream, asks one parser, then releases the stream.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class FileDescriptorOrientationReader implements ImageHeaderParserHelper.OrientationReader {
    public final ParcelFileDescriptorRewinder rewinder;
    public final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool;

    public FileDescriptorOrientationReader(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool) {
        this.rewinder = parcelFileDescriptorRewinder;
        this.arrayPool = arrayPool;
    }

    /**
     * Reads the orientation from the descriptor, rewinding it before and after so the next parser
     * starts at offset zero.
     */
    public final int getOrientation(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream inputStream = null;
        int orientation;
        try {
            // The stream reads from the descriptor's current offset, so rewindAndGet must run
            // before the stream is built.
            inputStream = new RecyclableBufferedInputStream(new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
            orientation =  parser.getOrientation(inputStream, this.arrayPool);
        } catch (Throwable th) {
            if (inputStream != null) {
                // The stream stays null when opening the descriptor throws, so release runs only
                // for a stream that was built.
                inputStream.release();
            }
            this.rewinder.rewindAndGet();
            // The parser's original error is rethrown after cleanup.
            throw th;
        }
        inputStream.release();
        this.rewinder.rewindAndGet();
        return orientation;
    }
}
