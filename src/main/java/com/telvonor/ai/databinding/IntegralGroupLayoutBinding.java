/*
 * Binds the integral_group_layout layout, a LinearLayout root holding an image, a text view and
 * two nested LinearLayouts. Both inflate overloads finish in bind. bind looks up the four children
 * by ID in declaration order and returns a binding with all of them, or throws with the first
 * missing ID. Each instance is tied to the single view tree it was built from.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;

public final class IntegralGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIm;

  @NonNull
  public final TextView groupTime;

  @NonNull
  public final LinearLayout groupView;

  @NonNull
  public final LinearLayout itemGroup;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private IntegralGroupLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIm,
      @NonNull TextView groupTime, @NonNull LinearLayout groupView,
      @NonNull LinearLayout itemGroup) {
    this.rootView = rootView;
    this.arrowIm = arrowIm;
    this.groupTime = groupTime;
    this.groupView = groupView;
    this.itemGroup = itemGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root, not parent, while still using parent for
    // layout params. Attaching is left to the next step, only when attachToParent is true, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.integral_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralGroupLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // For example, if group_view is absent, arrow_im and group_time are found, id becomes
    // R.id.group_view, and the break reports that name; item_group is never checked.
    missingId: {
      id = R.id.arrow_im;
      ImageView arrowIm = ViewBindings.findChildViewById(rootView, id);
      if (arrowIm == null) {
        break missingId;
      }

      id = R.id.group_time;
      TextView groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.group_view;
      // group_view and item_group both have to be LinearLayouts. Another class under either ID
      // makes the cast on assignment throw ClassCastException.
      LinearLayout groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.item_group;
      LinearLayout itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The root is cast last, so a non-LinearLayout root
      // throws ClassCastException only after all children were found.
      return new IntegralGroupLayoutBinding((LinearLayout) rootView, arrowIm, groupTime, groupView,
          itemGroup);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown, in place of the
    // missing-view error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
