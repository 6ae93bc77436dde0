/*
 * Shows a loaded result on the ImageView by casting it to Bitmap; a non-Bitmap resource fails the
 * cast with ClassCastException, while null passes it.
 */
package app.imagetarget;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapImageViewTarget extends ImageViewTarget {
    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public final void setResource(Object resource) {
        Bitmap bitmap = (Bitmap)resource;
        ((ImageView)this.view).setImageBitmap(bitmap);
    }
}
