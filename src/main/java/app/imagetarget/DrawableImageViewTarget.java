/*
 * Shows a loaded result on the ImageView as a Drawable; ImageViewTarget passes null here when
 * clearing, which removes the image before the placeholder is set.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public final class DrawableImageViewTarget extends ImageViewTarget {
    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public final void setResource(@Nullable Object resource) {
        Drawable drawable = (Drawable)resource;
        ((ImageView)this.view).setImageDrawable(drawable);
    }
}
