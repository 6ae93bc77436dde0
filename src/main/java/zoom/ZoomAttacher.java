/*
 * Keeps the state for zooming an ImageView: switches for zooming and for when a parent view may
 * intercept touches, a scale type, a gesture detector and a scroll edge. It also holds three scale
 * levels, listeners for taps, clicks, long clicks and scale changes, and a base matrix and a draw
 * matrix. It implements both the touch and the layout-change listener interfaces, so one object
 * can receive a view's touch events and its layout changes.
 */
package zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class ZoomAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    public boolean zoomEnabled;
    public boolean allowParentInterceptOnEdge;
    public boolean blockParentIntercept;
    public ImageView.ScaleType scaleType;

    public ImageView imageView;
    public boolean hasDrawable;

    public GestureDetector gestureDetector;
    public int scrollEdge;
    public ScaleListener scaleListener;
    public ZoomListener zoomListener;

    public TapListener tapListener;
    public ViewTapListener viewTapListener;
    public View.OnClickListener onClickListener;
    public View.OnLongClickListener onLongClickListener;
    public PhotoTapListener photoTapListener;
    public OutsidePhotoTapListener outsidePhotoTapListener;

    public ScaleChangeListener scaleChangeListener;

    /**
     * The three scale levels default to 0 until they are assigned.
     */
    public float maximumScale;
    public float mediumScale;
    public float minimumScale;

    public final void updateMatrix() {
        throw null;
    }

    public final void reset() {
        throw null;
    }

    public final float getScale() {
        throw null;
    }

    public final void zoomTo(float scale, float focalX, float focalY, boolean animate) {
        throw null;
    }

    public final RectF getDisplayRect() {
        throw null;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        throw null;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        throw null;
    }

    /**
     * Both matrices default to null, and nothing in this class creates them.
     */
    public Matrix baseMatrix;
    public Matrix drawMatrix;
}
