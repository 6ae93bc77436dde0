/*
 * Binds the five child views of the activity_mine layout to typed public fields so callers reach
 * them without casting. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each child by id in a fixed order and constructs the binding only once every one is
 * present; the first absent view aborts with a NullPointerException naming that id. getRoot
 * returns the same FrameLayout that bind received.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;
import com.telvonor.ai.view.titlebar.TitleBarView;

public final class ActivityMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; this is whatever view bind was given, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout myCreateGp;

  @NonNull
  public final LinearLayout myIntegralGp;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final LinearLayout vipStateGp;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityMineBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout myCreateGp,
      @NonNull LinearLayout myIntegralGp, @NonNull ImageView settingIcon,
      @NonNull TitleBarView titleBar, @NonNull LinearLayout vipStateGp) {
    this.rootView = rootView;
    this.myCreateGp = myCreateGp;
    this.myIntegralGp = myIntegralGp;
    this.settingIcon = settingIcon;
    this.titleBar = titleBar;
    this.vipStateGp = vipStateGp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the result is a detached root, and the inflater applies no
    // parent-derived layout params to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the parent only supplies layout params here and
    // attaching is done separately below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view is reported by name below.
    int id;
    // Success returns from inside the labeled block. Any break skips that return and falls through
    // to the throw, with id still holding the lookup that failed.
    missingId: {
      id = R.id.my_create_gp;
      LinearLayout myCreateGp = ViewBindings.findChildViewById(rootView, id);
      if (myCreateGp == null) {
        break missingId;
      }

      id = R.id.my_integral_gp;
      LinearLayout myIntegralGp = ViewBindings.findChildViewById(rootView, id);
      if (myIntegralGp == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vip_state_gp;
      LinearLayout vipStateGp = ViewBindings.findChildViewById(rootView, id);
      if (vipStateGp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityMineBinding((FrameLayout) rootView, myCreateGp, myIntegralGp, settingIcon,
          titleBar, vipStateGp);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, a missing setting icon reports the resource name of R.id.setting_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
