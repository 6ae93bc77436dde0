package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class b_2 implements c.a_2 {
    public final ParcelFileDescriptorRewinder a;
    public final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool b;

    public b_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool bitmapPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = bitmapPool;
    }

    /**
     * Reads the orientation from the descriptor, rewinding it before and after so the next parser
     * starts at offset zero.
     */
    public final int a(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream inputStream = null;
        int orientation;
        try {
            inputStream = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), b);
            orientation =  parser.getOrientation(inputStream, this.b);
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.release();
            }
            this.a.rewindAndGet();
            throw th;
        }
        inputStream.release();
        this.a.rewindAndGet();
        return orientation;
    }
}
