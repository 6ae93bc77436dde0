// Stand-in for ShapeBlurView's BlurMode (net.center.blurview.enu), which the Maven registry here does
// not serve: the shape constants taken by ShapeBlurView.Builder.setBlurMode.
package net.center.blurview.enu;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Shape of a ShapeBlurView; the values match the blur_mode XML attribute. */
@Retention(RetentionPolicy.SOURCE)
public @interface BlurMode {
    int MODE_RECTANGLE = 0;
    int MODE_CIRCLE = 1;
    int MODE_OVAL = 2;
}
