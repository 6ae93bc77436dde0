package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import stream.ReusableInputStream;

public final class b_2 implements c.a_2 {
    public final ParcelFileDescriptorRewinder a;
    public final e1.b_2 b;

    public b_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, e1.b_2 bitmapPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = bitmapPool;
    }

    /**
     * Reads the orientation from the descriptor, rewinding it before and after so the next parser
     * starts at offset zero.
     */
    public final int a(ImageHeaderParser parser) throws IOException {
        ReusableInputStream inputStream = null;
        int orientation;
        try {
            inputStream = new ReusableInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), b);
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
