package com.telvonor.ai.ui.create;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.R;

import net.center.blurview.ShapeBlurView;

/**
 * Holds the image, name, new tag and blur overlay of one style item, and configures the blur view
 * once per holder.
 */
public final class CreateStyleHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView name;
    public TextView newTag;
    public ShapeBlurView blurView;


    public CreateStyleHolder(View itemView) {
        super(itemView);
        View foundView = itemView.findViewById(R.id.im_view);
        this.image = (ImageView) foundView;
        foundView = itemView.findViewById(R.id.name_view);
        this.name = (TextView) foundView;
        foundView = itemView.findViewById(R.id.new_tv);
        this.newTag = (TextView) foundView;
        foundView = itemView.findViewById(R.id.blur_view);
        blurView = (ShapeBlurView) foundView;
        Context context = itemView.getContext();
        int blurDefault = ShapeBlurView.D;
        // Builder values: c is 0, all four radii in d are 20, border width a is 0, and mask colour
        // b comes from blur_mask_color.
        ShapeBlurView.b_2 builder = new ShapeBlurView.b_2(context);
        builder.c = 0;
        float[] radii = builder.d;
        radii[0] = 20.0F;
        radii[1] = 20.0F;
        radii[3] = 20.0F;
        radii[2] = 20.0F;
        builder.a = 0.0F;
        ColorStateList maskColor = ColorStateList.valueOf(ContextCompat.getColor(builder.e, R.color.blur_mask_color));
        if (maskColor == null) {
            // -1 as a colour int is opaque white.
            maskColor = ColorStateList.valueOf(-1);
        }
        builder.b = maskColor;

        // Apply the builder settings to the view and redraw only if something changed
        int mode = builder.c;
        boolean changed;
        // A mode of -1 leaves the view's o unchanged; only a different value counts as a change.
        if (mode != -1 && blurView.o != mode) {
            blurView.o = mode;
            changed = true;
        } else {
            changed = false;
        }
        // A new colour is stored in z and applied to paint x for the current state. It forces a
        // redraw only when border width y is positive.
        if (maskColor != null && !blurView.z.equals(maskColor)) {
            ColorStateList borderColor = blurView.z = builder.b;
            blurView.x.setColor(borderColor.getColorForState(blurView.getState(), -1));
            if (blurView.y > 0.0F) {
                changed = true;
            }
        }
        float borderWidth = builder.a;
        // Border width is applied only when positive, so with 0 here the view keeps its current y.
        if (borderWidth > 0.0F) {
            blurView.y = borderWidth;
            blurView.x.setStrokeWidth(borderWidth);
            changed = true;
        }
        boolean needsInvalidate = true;
        float[] viewRadii = blurView.t;
        float[] builderRadii = builder.d;
        // If all four radii already match, the view redraws only when something above changed.
        // Otherwise the radii are copied, b() runs, and the view always redraws.
        if (viewRadii[0] == builderRadii[0] && viewRadii[1] == builderRadii[1]
                && viewRadii[2] == builderRadii[2] && viewRadii[3] == builderRadii[3]) {
            needsInvalidate = changed;
        } else {
            viewRadii[0] = builderRadii[0];
            viewRadii[1] = builderRadii[1];
            viewRadii[3] = builderRadii[3];
            viewRadii[2] = builderRadii[2];
            blurView.b();
        }
        if (needsInvalidate) {
            blurView.invalidate();
        }
    }

}
