/*
 * Glide ViewTarget for an ImageView that leaves the way a result is shown to the subclass's
 * setResource. Start, failure and clear callbacks first drop the resource and then show the given
 * drawable. onResourceReady sends the result through setResourceInternal, which also records and
 * starts any Animatable. The recorded animatable is the state that onStart and onStop act on.
 */
package app.imagetarget;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * ImageView target that also drives Animatable results: it starts them when set and pauses or
 * resumes them with onStart and onStop().
 */
public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {
    @Nullable
    public Animatable animatable;

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public final void onLoadStarted(@Nullable Drawable drawable) {
        // ViewTarget's size determiner is private; its onLoadCleared is the served member that
        // clears the pending size callbacks.
        super.onLoadCleared(drawable);
        // Stops the animation still running from the previous result before that result is
        // dropped.
        Animatable current = this.animatable;
        if (current != null) {
            current.stop();
        }

        // Clears the resource before showing the drawable, so the placeholder is what stays on the
        // view.
        this.setResourceInternal((Z)null);
        this.setDrawable(drawable);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable drawable) {
        // Same order as on start: drop the resource, then show the drawable.
        this.setResourceInternal((Z)null);
        this.setDrawable(drawable);
    }

    @Override
    public final void onStart() {
        Animatable current = this.animatable;
        if (current != null) {
            current.start();
        }

    }

    @Override
    public final void onStop() {
        Animatable current = this.animatable;
        if (current != null) {
            current.stop();
        }

    }

    @Override
    public final void onLoadFailed(@Nullable Drawable drawable) {
        // The error drawable is set last so it replaces the cleared resource.
        this.setResourceInternal((Z)null);
        this.setDrawable(drawable);
    }

    @Override
    public final void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // The transition is ignored, and the cast to Z is unchecked.
        this.setResourceInternal((Z) resource);
    }

    /**
     * setResource runs first, so the image is on the view before an Animatable is started; any
     * other result, null included, clears the recorded animatable.
     */
    public final void setResourceInternal(@Nullable Z resource) {
        this.setResource(resource);
        if (resource instanceof Animatable) {
            this.animatable = (Animatable)resource;
            ((Animatable)resource).start();
        } else {
            this.animatable = null;
        }

    }

    public abstract void setResource(@Nullable Z resource);

    public final void setDrawable(Drawable drawable) {
        // Sets the drawable on the view directly; setResource is not called.
        this.view.setImageDrawable(drawable);
    }
}
