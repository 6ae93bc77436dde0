/*
 * Binds the create_style_item_layout layout to public final fields over its CardView root: a
 * ShapeBlurView, an image, a name text and a "new" text. inflate builds the tree from the layout
 * resource and passes it to bind. bind finds the four children by id and returns the holder, or
 * throws naming the first id not found.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;

import net.center.blurview.ShapeBlurView;

public final class CreateStyleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final ImageView imView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView newTv;

  private CreateStyleItemLayoutBinding(@NonNull CardView rootView,
      @NonNull ShapeBlurView blurView, @NonNull ImageView imView, @NonNull TextView nameView,
      @NonNull TextView newTv) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.imView = imView;
    this.nameView = nameView;
    this.newTv = newTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateStyleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateStyleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only shapes layout params; addView
    // attaches afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.create_style_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateStyleItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the
    // failing id; for example, a missing name_view stops the lookups before new_tv, and name_view
    // is reported.
    missingId: {
      id = R.id.blur_view;
      // The generic lookup is cast to ShapeBlurView at this assignment, so a view under blur_view
      // of another class throws ClassCastException here rather than being reported as missing.
      ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.im_view;
      ImageView imView = ViewBindings.findChildViewById(rootView, id);
      if (imView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.new_tv;
      TextView newTv = ViewBindings.findChildViewById(rootView, id);
      if (newTv == null) {
        break missingId;
      }

      // Only reached when all four children exist; the root must be a CardView or the cast throws.
      return new CreateStyleItemLayoutBinding((CardView) rootView, blurView, imView, nameView,
          newTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
