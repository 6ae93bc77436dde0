/*
 * Binds the activity_test layout to typed fields over its ConstraintLayout root. Either inflate
 * overload builds the view tree and hands it to bind, or a caller passes an existing root straight
 * to bind. bind finds the clear, read and write buttons by id and stores them in an immutable
 * holder, or throws if any of them is absent.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final Button buttonRead;

  @NonNull
  public final Button buttonWrite;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonClear,
      @NonNull Button buttonRead, @NonNull Button buttonWrite) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonRead = buttonRead;
    this.buttonWrite = buttonWrite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, so the caller must add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater only uses parent for layout params and
    // the addView below does the attaching; parent must therefore be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id of the latest lookup, so a break from this block names the view that
    // failed; for example, if button_clear is found but button_read is not, the message reports
    // button_read and button_write is never searched.
    missingId: {
      id = R.id.button_clear;
      Button buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.button_read;
      Button buttonRead = ViewBindings.findChildViewById(rootView, id);
      if (buttonRead == null) {
        break missingId;
      }

      id = R.id.button_write;
      Button buttonWrite = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrite == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityTestBinding((ConstraintLayout) rootView, buttonClear, buttonRead,
          buttonWrite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
