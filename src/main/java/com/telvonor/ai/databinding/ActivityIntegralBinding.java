/*
 * Binds the five children of the activity_integral layout to typed fields. Either inflate overload
 * builds R.layout.activity_integral and passes its root to bind. bind finds each child by ID in
 * field order and gives them, with the root cast to FrameLayout, to the private constructor; the
 * first missing child makes bind throw instead.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;
import com.telvonor.ai.view.titlebar.TitleBarView;

public final class ActivityIntegralBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView integralNumber;

  @NonNull
  public final RecyclerView integralRecycleView;

  @NonNull
  public final CardView rechargeButton;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvDataEmpty;

  private ActivityIntegralBinding(@NonNull FrameLayout rootView, @NonNull TextView integralNumber,
      @NonNull RecyclerView integralRecycleView, @NonNull CardView rechargeButton,
      @NonNull TitleBarView titleBar, @NonNull TextView tvDataEmpty) {
    // Sets each final field once; bind, the only caller, has already checked every argument for
    // null.
    this.rootView = rootView;
    this.integralNumber = integralNumber;
    this.integralRecycleView = integralRecycleView;
    this.rechargeButton = rechargeButton;
    this.titleBar = titleBar;
    this.tvDataEmpty = tvDataEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given, so bind receives the layout root and not
    // the parent; the parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_integral, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // If integral_number and tv_data_empty are both missing, the block breaks at integral_number,
    // so that is the ID reported.
    missingId: {
      id = R.id.integral_number;
      TextView integralNumber = ViewBindings.findChildViewById(rootView, id);
      if (integralNumber == null) {
        break missingId;
      }

      id = R.id.integral_recycle_view;
      RecyclerView integralRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (integralRecycleView == null) {
        break missingId;
      }

      id = R.id.recharge_button;
      // rechargeButton is typed CardView, so the view under recharge_button must be a CardView or
      // a subclass, or this assignment throws ClassCastException.
      CardView rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_data_empty;
      TextView tvDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDataEmpty == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a FrameLayout fails at
      // this cast.
      return new ActivityIntegralBinding((FrameLayout) rootView, integralNumber,
          integralRecycleView, rechargeButton, titleBar, tvDataEmpty);
    }
    // For a missing tv_data_empty the message ends in "com.telvonor.ai:id/tv_data_empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
