package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Reads the image type from the descriptor, rewinding it before and after each read.
 */
public final class a_2 implements c.b_2 {
    public final ParcelFileDescriptorRewinder a;
    public final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool b;

    public a_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool bitmapPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = bitmapPool;
    }

    public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream inputStream = null;
        ImageHeaderParser.ImageType type;
        try {
            inputStream = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), b);
            type = parser.getType(inputStream);
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.release();
            }
            // Rewinding on the failure path too leaves the descriptor at the start for the next
            // parser.
            this.a.rewindAndGet();
            throw th;
        }
        inputStream.release();
        this.a.rewindAndGet();
        return type;
    }
}
