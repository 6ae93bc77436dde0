/*
 * Load-callback contract for image targets, with onStart, onStop and onDestroy inherited from
 * Glide's LifecycleListener; implementations give their size through a SizeReadyCallback and keep
 * the Request they are given.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface Target<R> extends LifecycleListener {
    void onLoadStarted(@Nullable Drawable drawable);

    void onLoadFailed(@Nullable Drawable drawable);

    /**
     * Unlike Glide's own Target, the result comes as a plain Object with no transition.
     */
    void onResourceReady(@NonNull Object resource);

    void onLoadCleared(@Nullable Drawable drawable);

    void getSize(@NonNull SizeReadyCallback callback);

    void removeCallback(@NonNull SizeReadyCallback callback);

    void setRequest(@Nullable Request request);

    @Nullable
    Request getRequest();
}
