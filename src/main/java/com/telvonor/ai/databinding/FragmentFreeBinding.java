/*
 * Holds direct references to the views of the fragment_free layout so callers avoid repeated
 * lookups. Either inflate overload builds the tree and passes it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind resolves nine required children in a fixed order and
 * builds the binding only when all are present, so every public field is non-null once
 * construction succeeds. The binding keeps no state beyond these final references.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class FragmentFreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView clearInputButton;

  @NonNull
  public final TextView createButton;

  @NonNull
  public final EditText createInputEt;

  @NonNull
  public final LinearLayout createStyleControl;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final RecyclerView frameStyleRv;

  @NonNull
  public final TextView inputCharLength;

  @NonNull
  public final TextView randomInputButton;

  @NonNull
  public final ImageView randomResetButton;

  private FragmentFreeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView clearInputButton, @NonNull TextView createButton,
      @NonNull EditText createInputEt, @NonNull LinearLayout createStyleControl,
      @NonNull TextView exampleText, @NonNull RecyclerView frameStyleRv,
      @NonNull TextView inputCharLength, @NonNull TextView randomInputButton,
      @NonNull ImageView randomResetButton) {
    this.rootView = rootView;
    this.clearInputButton = clearInputButton;
    this.createButton = createButton;
    this.createInputEt = createInputEt;
    this.createStyleControl = createStyleControl;
    this.exampleText = exampleText;
    this.frameStyleRv = frameStyleRv;
    this.inputCharLength = inputCharLength;
    this.randomInputButton = randomInputButton;
    this.randomResetButton = randomResetButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent shape the root's layout params; adding
    // it is left to the check below, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labelled block
    // leaves id naming the view that was not found; for example, if createInputEt is absent, the
    // checks for clear_input_button and create_button pass, id becomes R.id.create_input_et and
    // the remaining six are never searched.
    missingId: {
      id = R.id.clear_input_button;
      // findChildViewById searches only beneath rootView, so rootView's own id is not matched.
      TextView clearInputButton = ViewBindings.findChildViewById(rootView, id);
      if (clearInputButton == null) {
        break missingId;
      }

      id = R.id.create_button;
      TextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.create_input_et;
      EditText createInputEt = ViewBindings.findChildViewById(rootView, id);
      if (createInputEt == null) {
        break missingId;
      }

      id = R.id.create_style_control;
      LinearLayout createStyleControl = ViewBindings.findChildViewById(rootView, id);
      if (createStyleControl == null) {
        break missingId;
      }

      id = R.id.example_text;
      TextView exampleText = ViewBindings.findChildViewById(rootView, id);
      if (exampleText == null) {
        break missingId;
      }

      id = R.id.frame_style_rv;
      RecyclerView frameStyleRv = ViewBindings.findChildViewById(rootView, id);
      if (frameStyleRv == null) {
        break missingId;
      }

      id = R.id.input_char_length;
      TextView inputCharLength = ViewBindings.findChildViewById(rootView, id);
      if (inputCharLength == null) {
        break missingId;
      }

      id = R.id.random_input_button;
      TextView randomInputButton = ViewBindings.findChildViewById(rootView, id);
      if (randomInputButton == null) {
        break missingId;
      }

      id = R.id.random_reset_button;
      ImageView randomResetButton = ViewBindings.findChildViewById(rootView, id);
      if (randomResetButton == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the layout root is not a LinearLayoutCompat; with
      // two or more views missing, only the first in lookup order is reported.
      return new FragmentFreeBinding((LinearLayoutCompat) rootView, clearInputButton, createButton,
          createInputEt, createStyleControl, exampleText, frameStyleRv, inputCharLength,
          randomInputButton, randomResetButton);
    }
    // The name has the form package:type/entry, for example "com.telvonor.ai:id/create_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
