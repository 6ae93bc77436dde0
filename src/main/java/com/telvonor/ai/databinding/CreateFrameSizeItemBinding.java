/*
 * Binds the create_frame_size_item layout to public final fields over its LinearLayout root.
 * inflate builds the tree and hands it to bind. bind looks up radio_ep, radio_im and radio_tv by
 * id and throws, naming the first one absent. radioRoot is not a child lookup: it is the root
 * itself.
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

public final class CreateFrameSizeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView radioEp;

  @NonNull
  public final ImageView radioIm;

  @NonNull
  public final LinearLayout radioRoot;

  @NonNull
  public final TextView radioTv;

  private CreateFrameSizeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView radioEp,
      @NonNull ImageView radioIm, @NonNull LinearLayout radioRoot, @NonNull TextView radioTv) {
    this.rootView = rootView;
    this.radioEp = radioEp;
    this.radioIm = radioIm;
    this.radioRoot = radioRoot;
    this.radioTv = radioTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateFrameSizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateFrameSizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the later addView does, so a true attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.create_frame_size_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateFrameSizeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only three ids are searched, in the order ep, im, tv; if radio_im and radio_tv are both
    // missing, the message reports radio_im.
    missingId: {
      id = R.id.radio_ep;
      TextView radioEp = ViewBindings.findChildViewById(rootView, id);
      if (radioEp == null) {
        break missingId;
      }

      id = R.id.radio_im;
      ImageView radioIm = ViewBindings.findChildViewById(rootView, id);
      if (radioIm == null) {
        break missingId;
      }

      // radioRoot is the root view itself, so it is taken by casting rootView instead of being
      // searched among the children, and it needs no null check; radioRoot and getRoot() therefore
      // return the same object.
      LinearLayout radioRoot = (LinearLayout) rootView;

      id = R.id.radio_tv;
      TextView radioTv = ViewBindings.findChildViewById(rootView, id);
      if (radioTv == null) {
        break missingId;
      }

      // Reached only once radio_tv is found as well; both casts of rootView throw
      // ClassCastException if the root is not a LinearLayout.
      return new CreateFrameSizeItemBinding((LinearLayout) rootView, radioEp, radioIm, radioRoot,
          radioTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
