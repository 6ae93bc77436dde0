/*
 * Binds the fragment_parameter_layout layout, whose LinearLayout root holds one required
 * RecyclerView. inflate inflates the layout and passes the root to bind. bind finds the list by ID
 * and builds the binding, or throws with the missing ID's name.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;

public final class FragmentParameterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView parameterListRv;

  /**
   * Private, so instances come only from bind, after the list view has been found.
   */
  private FragmentParameterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView parameterListRv) {
    this.rootView = rootView;
    this.parameterListRv = parameterListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParameterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParameterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's root, which bind needs. Attaching
    // happens in the next step, only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_parameter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParameterLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // There is only one lookup, so any break here reports parameter_list_rv.
    missingId: {
      id = R.id.parameter_list_rv;
      RecyclerView parameterListRv = ViewBindings.findChildViewById(rootView, id);
      if (parameterListRv == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A root that is not a LinearLayout but
      // contains the list throws ClassCastException here.
      return new FragmentParameterLayoutBinding((LinearLayout) rootView, parameterListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
