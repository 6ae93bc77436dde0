package com.telvonor.ai.ui.create;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.R;

import net.center.blurview.ShapeBlurView;
import net.center.blurview.enu.BlurMode;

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
        // Builder values: rectangle mode, all four radii 20, border width 0 (keeps the view's), and
        // the border colour from blur_mask_color.
        ShapeBlurView.Builder builder = ShapeBlurView.build(context)
                .setBlurMode(BlurMode.MODE_RECTANGLE)
                .setCornerRadius(20.0F)
                .setBorderWidth(0.0F)
                .setBorderColor(R.color.blur_mask_color);
        // Apply the builder settings to the view; it redraws only if something changed.
        blurView.refreshView(builder);
    }

}
