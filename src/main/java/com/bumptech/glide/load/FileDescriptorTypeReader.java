/*
 * Finds an image's type by opening the rewindable file descriptor as a pooled buffered stream and
 * handing it to one parser. The descriptor is rewound before the read and again after it on both
 * the success and the failure path, so the next parser tried by
 * ImageHeaderParserHelper.getTypeInternal starts from the rewound position.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class FileDescriptorTypeReader implements ImageHeaderParserHelper.TypeReader {
    public final ParcelFileDescriptorRewinder rewinder;
    public final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool;

    public FileDescriptorTypeReader(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool) {
        this.rewinder = parcelFileDescriptorRewinder;
        this.arrayPool = arrayPool;
    }

    public final ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream inputStream = null;
        ImageHeaderParser.ImageType type;
        try {
            inputStream = new RecyclableBufferedInputStream(new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
            type = parser.getType(inputStream);
        } catch (Throwable th) {
            // The stream is null only when opening it failed; otherwise its pooled buffer goes
            // back to arrayPool before the Throwable is rethrown.
            if (inputStream != null) {
                inputStream.release();
            }
            this.rewinder.rewindAndGet();
            throw th;
        }
        inputStream.release();
        this.rewinder.rewindAndGet();
        return type;
    }
}
