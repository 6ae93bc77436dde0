/*
 * Wraps the vip_ability_item_layout layout, a LinearLayout root with an image view and a text
 * view, in a holder of typed final fields. inflate creates the tree and passes its root to bind.
 * bind finds both children by id, or throws a NullPointerException naming the first missing one.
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

public final class VipAbilityItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView abilityIm;

  @NonNull
  public final TextView abilityTv;

  private VipAbilityItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView abilityIm, @NonNull TextView abilityTv) {
    this.rootView = rootView;
    this.abilityIm = abilityIm;
    this.abilityTv = abilityTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes yield no LayoutParams until the
   * view is added somewhere.
   */
  @NonNull
  public static VipAbilityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAbilityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_ability_item_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, because the inflate
    // call above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAbilityItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ability_im;
      ImageView abilityIm = ViewBindings.findChildViewById(rootView, id);
      if (abilityIm == null) {
        break missingId;
      }

      // Reached only when ability_im was found; if both ids are missing, the message names
      // ability_im, not ability_tv.
      id = R.id.ability_tv;
      TextView abilityTv = ViewBindings.findChildViewById(rootView, id);
      if (abilityTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails this cast with ClassCastException
      // after both children were found.
      return new VipAbilityItemLayoutBinding((LinearLayout) rootView, abilityIm, abilityTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
