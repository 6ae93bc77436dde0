/*
 * Wraps the search_item_layout layout in typed references to its root and two required children.
 * inflate creates the view tree and hands the root to bind, which fetches each child by id or
 * throws naming the first absent one. The returned holder is immutable; callers reach the views
 * through getRoot and the public fields.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SearchItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any class in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View chooseStatusView;

  @NonNull
  public final RoundedImageView picIm;

  private SearchItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chooseStatusView, @NonNull RoundedImageView picIm) {
    this.rootView = rootView;
    this.chooseStatusView = chooseStatusView;
    this.picIm = picIm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes produce no LayoutParams, so code that adds
   * getRoot to a container later must supply its own.
   */
  @NonNull
  public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_item_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here. The inflate call
    // above never attaches, so addView is the only place the root joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.choose_status_view;
      View chooseStatusView = ViewBindings.findChildViewById(rootView, id);
      if (chooseStatusView == null) {
        break missingId;
      }

      id = R.id.pic_im;
      // The found view is cast to RoundedImageView on assignment, so a view with this id of
      // another class throws ClassCastException rather than returning null.
      RoundedImageView picIm = ViewBindings.findChildViewById(rootView, id);
      if (picIm == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the cast requires the layout root to be a
      // ConstraintLayout.
      return new SearchItemLayoutBinding((ConstraintLayout) rootView, chooseStatusView, picIm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
