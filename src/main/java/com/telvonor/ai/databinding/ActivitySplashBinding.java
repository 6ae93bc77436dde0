/*
 * Binds the activity_splash layout, whose root is a LinearLayoutCompat, and its single
 * AppCompatTextView to typed fields. inflate builds the layout and calls bind, which finds the
 * text view by id and either returns the binding or throws a NullPointerException naming that id.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * This root is a LinearLayoutCompat rather than a FrameLayout, and getRoot returns that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView createJsScTv2;

  private ActivitySplashBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView createJsScTv2) {
    this.rootView = rootView;
    this.createJsScTv2 = createJsScTv2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the layout root rather than the parent reaches bind; the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view is reported by name below.
    int id;
    // With one lookup, the block either returns the binding or breaks to the throw with id still
    // R.id.create_js_sc_tv2.
    missingId: {
      id = R.id.create_js_sc_tv2;
      AppCompatTextView createJsScTv2 = ViewBindings.findChildViewById(rootView, id);
      if (createJsScTv2 == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new ActivitySplashBinding((LinearLayoutCompat) rootView, createJsScTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
