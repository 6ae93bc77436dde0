/*
 * Target that never measures a view: it gives Target#SIZE_ORIGINAL for both sides, keeps the
 * Request it is handed, and ignores lifecycle, failure and clear callbacks. Subclasses still have
 * to implement onLoadStarted and onResourceReady.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

public abstract class SizedTarget<T> implements Target<T> {

    /**
     * Set to Integer.MIN_VALUE by the constructor, the same as height.
     */
    public final int width;
    public final int height;
    @Nullable
    public Request request;

    /**
     * Both sides are Integer.MIN_VALUE, the value the error message calls Target#SIZE_ORIGINAL;
     * Util.isValidDimensions must accept it, or construction throws.
     */
    public SizedTarget() {
        if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE);
        } else {
            this.width = Integer.MIN_VALUE;
            this.height = Integer.MIN_VALUE;
        }
    }

    @Override
    public final void getSize(@NonNull SizeReadyCallback callback) {
        // Answers at once in the caller's thread, so no callback is kept for later.
        callback.onSizeReady(this.width, this.height);
    }

    @Override
    public final void removeCallback(@NonNull SizeReadyCallback callback) {
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable drawable) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void setRequest(@Nullable Request request) {
        this.request = request;
    }

    @Override
    @Nullable
    public final Request getRequest() {
        return this.request;
    }
}
