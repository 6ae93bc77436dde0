// Stand-in for ShapeBlurView (net.center.blurview, com.github.centerzx:ShapeBlurView), which the Maven
// registry here does not serve: only the members this app calls.
package net.center.blurview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import net.center.blurview.enu.BlurMode;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A view that, in the library, shows a blurred copy of what lies beneath it. This stand-in does not
 * blur: it fills its shape (rectangle with corner radii, circle or oval) with the overlay colour and
 * draws the border when its width is above 0.
 *
 * <p>From XML it reads, by attribute name, blur_overlay_color, blur_corner_radius (and the four
 * blur_corner_radius_top_left / _top_right / _bottom_left / _bottom_right), blur_border_width,
 * blur_border_color and blur_mode, when the layout sets them. Values it cannot read are ignored.
 */
public class ShapeBlurView extends View {

    private static final int DEFAULT_OVERLAY_COLOR = 0xAAFFFFFF;
    private static final int DEFAULT_BORDER_COLOR = Color.WHITE;
    private static final int TOP_LEFT = 0;
    private static final int TOP_RIGHT = 1;
    private static final int BOTTOM_RIGHT = 2;
    private static final int BOTTOM_LEFT = 3;

    private int blurMode = BlurMode.MODE_RECTANGLE;
    private int overlayColor = DEFAULT_OVERLAY_COLOR;
    /** Corner radii in px, indexed TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT. */
    private final float[] cornerRadii = new float[4];
    private float borderWidth;
    private ColorStateList borderColor = ColorStateList.valueOf(DEFAULT_BORDER_COLOR);

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path path = new Path();

    public ShapeBlurView(Context context) {
        this(context, null);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        if (attrs != null) {
            readAttributes(attrs);
        }
        borderPaint.setColor(borderColor.getDefaultColor());
        borderPaint.setStrokeWidth(borderWidth);
    }

    /** Starts a set of changes to hand to {@link #refreshView(Builder)}. */
    public static Builder build(Context context) {
        return new Builder(context);
    }

    /**
     * Applies the values set on builder (those left unset keep the view's current ones) and
     * redraws once if anything changed.
     */
    public void refreshView(Builder builder) {
        if (builder == null) {
            return;
        }
        boolean changed = false;
        if (builder.blurMode != -1 && builder.blurMode != blurMode) {
            blurMode = builder.blurMode;
            changed = true;
        }
        if (builder.borderColor != null && !builder.borderColor.equals(borderColor)) {
            borderColor = builder.borderColor;
            borderPaint.setColor(borderColor.getDefaultColor());
            changed |= borderWidth > 0;
        }
        if (builder.borderWidth > 0) {
            borderWidth = builder.borderWidth;
            borderPaint.setStrokeWidth(borderWidth);
            changed = true;
        }
        if (builder.cornerRadii != null) {
            for (int i = 0; i < 4; i++) {
                if (cornerRadii[i] != builder.cornerRadii[i]) {
                    cornerRadii[i] = builder.cornerRadii[i];
                    changed = true;
                }
            }
        }
        if (changed) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        rect.set(0, 0, w, h);
        path.reset();
        if (blurMode == BlurMode.MODE_CIRCLE) {
            path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else if (blurMode == BlurMode.MODE_OVAL) {
            path.addOval(rect, Path.Direction.CW);
        } else {
            float[] radii = {
                    cornerRadii[TOP_LEFT], cornerRadii[TOP_LEFT],
                    cornerRadii[TOP_RIGHT], cornerRadii[TOP_RIGHT],
                    cornerRadii[BOTTOM_RIGHT], cornerRadii[BOTTOM_RIGHT],
                    cornerRadii[BOTTOM_LEFT], cornerRadii[BOTTOM_LEFT]};
            path.addRoundRect(rect, radii, Path.Direction.CW);
        }
        fillPaint.setColor(overlayColor);
        canvas.drawPath(path, fillPaint);
        if (borderWidth > 0) {
            canvas.save();
            canvas.clipPath(path);
            borderPaint.setStrokeWidth(borderWidth * 2);
            canvas.drawPath(path, borderPaint);
            borderPaint.setStrokeWidth(borderWidth);
            canvas.restore();
        }
    }

    // ------------------------------------------------------------------ XML attributes

    private void readAttributes(AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (name == null || !name.startsWith("blur_")) {
                continue;
            }
            try {
                switch (name) {
                    case "blur_overlay_color":
                        Integer overlay = readColor(attrs, i);
                        if (overlay != null) {
                            overlayColor = overlay;
                        }
                        break;
                    case "blur_border_color":
                        Integer border = readColor(attrs, i);
                        if (border != null) {
                            borderColor = ColorStateList.valueOf(border);
                        }
                        break;
                    case "blur_border_width":
                        Float width = readDimension(attrs, i);
                        if (width != null) {
                            borderWidth = width;
                        }
                        break;
                    case "blur_corner_radius":
                        Float all = readDimension(attrs, i);
                        if (all != null) {
                            for (int c = 0; c < 4; c++) {
                                cornerRadii[c] = all;
                            }
                        }
                        break;
                    case "blur_corner_radius_top_left":
                        setCornerFromAttr(attrs, i, TOP_LEFT);
                        break;
                    case "blur_corner_radius_top_right":
                        setCornerFromAttr(attrs, i, TOP_RIGHT);
                        break;
                    case "blur_corner_radius_bottom_left":
                        setCornerFromAttr(attrs, i, BOTTOM_LEFT);
                        break;
                    case "blur_corner_radius_bottom_right":
                        setCornerFromAttr(attrs, i, BOTTOM_RIGHT);
                        break;
                    case "blur_mode":
                        String mode = attrs.getAttributeValue(i);
                        if ("circle".equals(mode)) {
                            blurMode = BlurMode.MODE_CIRCLE;
                        } else if ("oval".equals(mode)) {
                            blurMode = BlurMode.MODE_OVAL;
                        } else if ("rectangle".equals(mode)) {
                            blurMode = BlurMode.MODE_RECTANGLE;
                        } else {
                            blurMode = attrs.getAttributeIntValue(i, BlurMode.MODE_RECTANGLE);
                        }
                        break;
                    default:
                        break;
                }
            } catch (RuntimeException ignored) {
                // An unreadable value keeps the default.
            }
        }
    }

    private void setCornerFromAttr(AttributeSet attrs, int index, int corner) {
        Float radius = readDimension(attrs, index);
        if (radius != null) {
            cornerRadii[corner] = radius;
        }
    }

    private Integer readColor(AttributeSet attrs, int index) {
        int resId = attrs.getAttributeResourceValue(index, 0);
        if (resId != 0) {
            return getContext().getColor(resId);
        }
        String value = attrs.getAttributeValue(index);
        if (value == null) {
            return null;
        }
        return Color.parseColor(value.trim());
    }

    private static final Pattern DIMENSION =
            Pattern.compile("(-?[0-9]*\\.?[0-9]+)\\s*(px|dp|dip|sp|pt|in|mm)?");

    private Float readDimension(AttributeSet attrs, int index) {
        int resId = attrs.getAttributeResourceValue(index, 0);
        if (resId != 0) {
            return getResources().getDimension(resId);
        }
        String value = attrs.getAttributeValue(index);
        if (value == null) {
            return null;
        }
        Matcher m = DIMENSION.matcher(value.trim().toLowerCase(Locale.ROOT));
        if (!m.matches()) {
            return null;
        }
        float number = Float.parseFloat(m.group(1));
        String unit = m.group(2) == null ? "px" : m.group(2);
        int typedUnit;
        switch (unit) {
            case "dp":
            case "dip":
                typedUnit = TypedValue.COMPLEX_UNIT_DIP;
                break;
            case "sp":
                typedUnit = TypedValue.COMPLEX_UNIT_SP;
                break;
            case "pt":
                typedUnit = TypedValue.COMPLEX_UNIT_PT;
                break;
            case "in":
                typedUnit = TypedValue.COMPLEX_UNIT_IN;
                break;
            case "mm":
                typedUnit = TypedValue.COMPLEX_UNIT_MM;
                break;
            default:
                typedUnit = TypedValue.COMPLEX_UNIT_PX;
                break;
        }
        return TypedValue.applyDimension(typedUnit, number, getResources().getDisplayMetrics());
    }

    // ------------------------------------------------------------------ builder

    /** Values for {@link #refreshView(Builder)}; anything not set leaves the view's value. */
    public static class Builder {

        private final Context context;
        private int blurMode = -1;
        private float borderWidth = -1;
        private ColorStateList borderColor;
        private float[] cornerRadii;

        private Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        /** One of the BlurMode constants. */
        public Builder setBlurMode(int blurMode) {
            this.blurMode = blurMode;
            return this;
        }

        /** The same radius in px for all four corners (rectangle mode only). */
        public Builder setCornerRadius(float radius) {
            cornerRadii = new float[]{radius, radius, radius, radius};
            return this;
        }

        /** Border width in px; 0 or less leaves the view's width. */
        public Builder setBorderWidth(float width) {
            this.borderWidth = width;
            return this;
        }

        /** Border colour from a colour resource id (R.color.x). */
        public Builder setBorderColor(int colorResId) {
            this.borderColor = ColorStateList.valueOf(context.getColor(colorResId));
            return this;
        }
    }
}
