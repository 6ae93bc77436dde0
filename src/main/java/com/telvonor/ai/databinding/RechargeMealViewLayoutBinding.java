/*
 * Wraps the recharge_meal_view_layout layout in typed view references. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind looks up each required child by id
 * and builds the holder, or throws if one is absent. Callers then reach the tree through getRoot
 * and the public final fields, which are set once in the private constructor and never change.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;

public final class RechargeMealViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView integralTv;

  @NonNull
  public final TextView moneyTv;

  /**
   * This is the same object as rootView, because bind passes the one root view to both constructor
   * arguments, so any change made through either field reaches the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootGroup;

  private RechargeMealViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView integralTv, @NonNull TextView moneyTv,
      @NonNull LinearLayout rootGroup) {
    this.rootView = rootView;
    this.integralTv = integralTv;
    this.moneyTv = moneyTv;
    this.rootGroup = rootGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeMealViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, so parent only supplies layout params for the root.
   * The root is added with addView only when attachToParent is true, and that case needs a
   * non-null parent, since a null parent throws NullPointerException.
   */
  @NonNull
  public static RechargeMealViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recharge_meal_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeMealViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.integral_tv;
      TextView integralTv = ViewBindings.findChildViewById(rootView, id);
      if (integralTv == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; a root of any other type fails here with
      // ClassCastException, after both child lookups have succeeded.
      LinearLayout rootGroup = (LinearLayout) rootView;

      return new RechargeMealViewLayoutBinding((LinearLayout) rootView, integralTv, moneyTv,
          rootGroup);
    }
    // If money_tv is absent, id still holds R.id.money_tv at this point, so the message ends with
    // a name such as com.telvonor.ai:id/money_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
