/*
 * Gives typed access to the views of the fragment_painter layout. Both inflate overloads inflate
 * that layout and pass its root to bind. bind looks up 24 child views by ID in a fixed order and
 * passes them, with the cast root, to the private constructor. A finished binding holds every view
 * as a final non-null field, so callers read the fields directly instead of searching the tree
 * again. Each inflate call creates a new view tree and a new instance, and separate instances
 * share no state.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;

/**
 * Final, and instances can only be made through bind, so each one holds a complete set of views
 * from a single tree.
 */
public final class FragmentPainterBinding implements ViewBinding {
  /**
   * The layout's own root. bind gets it by casting to FrameLayout, not by an ID lookup, and it is
   * exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This and each public field below holds the child view that bind found under the matching ID,
   * typed as bind declared it. The fields are final, so each keeps pointing at that view object
   * for the whole life of the binding.
   */
  @NonNull
  public final RelativeLayout chooseConsultGp;

  @NonNull
  public final ImageView chooseResultIm;

  @NonNull
  public final LinearLayout chooseResultTip;

  @NonNull
  public final TextView clearInputButton;

  @NonNull
  public final ImageView createAddButton;

  @NonNull
  public final TextView createButton;

  @NonNull
  public final EditText createInputEt;

  @NonNull
  public final LinearLayout createJsSc;

  @NonNull
  public final TextView createJsScTv1;

  @NonNull
  public final TextView createJsScTv2;

  @NonNull
  public final LinearLayout createMfSc;

  @NonNull
  public final TextView createMfScTv1;

  @NonNull
  public final TextView createMfScTv2;

  @NonNull
  public final TextView createNumberTv;

  @NonNull
  public final LinearLayout createReduceButton;

  @NonNull
  public final LinearLayout createStyleControl;

  @NonNull
  public final ImageView deleteUpload;

  @NonNull
  public final TextView exampleText;

  /**
   * The binding sets no adapter or layout manager on either RecyclerView. Whatever fills these
   * lists has to be set up by the caller.
   */
  @NonNull
  public final RecyclerView frameSizeRv;

  @NonNull
  public final RecyclerView frameStyleRv;

  @NonNull
  public final TextView inputCharLength;

  @NonNull
  public final TextView parameterSetButton;

  @NonNull
  public final TextView randomInputButton;

  @NonNull
  public final ImageView randomResetButton;

  /**
   * Private, so the only way in is through bind after every lookup has succeeded. The arguments
   * are stored with no further checks.
   */
  private FragmentPainterBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout chooseConsultGp, @NonNull ImageView chooseResultIm,
      @NonNull LinearLayout chooseResultTip, @NonNull TextView clearInputButton,
      @NonNull ImageView createAddButton, @NonNull TextView createButton,
      @NonNull EditText createInputEt, @NonNull LinearLayout createJsSc,
      @NonNull TextView createJsScTv1, @NonNull TextView createJsScTv2,
      @NonNull LinearLayout createMfSc, @NonNull TextView createMfScTv1,
      @NonNull TextView createMfScTv2, @NonNull TextView createNumberTv,
      @NonNull LinearLayout createReduceButton, @NonNull LinearLayout createStyleControl,
      @NonNull ImageView deleteUpload, @NonNull TextView exampleText,
      @NonNull RecyclerView frameSizeRv, @NonNull RecyclerView frameStyleRv,
      @NonNull TextView inputCharLength, @NonNull TextView parameterSetButton,
      @NonNull TextView randomInputButton, @NonNull ImageView randomResetButton) {
    this.rootView = rootView;
    this.chooseConsultGp = chooseConsultGp;
    this.chooseResultIm = chooseResultIm;
    this.chooseResultTip = chooseResultTip;
    this.clearInputButton = clearInputButton;
    this.createAddButton = createAddButton;
    this.createButton = createButton;
    this.createInputEt = createInputEt;
    this.createJsSc = createJsSc;
    this.createJsScTv1 = createJsScTv1;
    this.createJsScTv2 = createJsScTv2;
    this.createMfSc = createMfSc;
    this.createMfScTv1 = createMfScTv1;
    this.createMfScTv2 = createMfScTv2;
    this.createNumberTv = createNumberTv;
    this.createReduceButton = createReduceButton;
    this.createStyleControl = createStyleControl;
    this.deleteUpload = deleteUpload;
    this.exampleText = exampleText;
    this.frameSizeRv = frameSizeRv;
    this.frameStyleRv = frameStyleRv;
    this.inputCharLength = inputCharLength;
    this.parameterSetButton = parameterSetButton;
    this.randomInputButton = randomInputButton;
    this.randomResetButton = randomResetButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view object that bind received, now typed as FrameLayout. It is the view
    // callers add to a container or hand back as the displayed content.
    return rootView;
  }

  @NonNull
  public static FragmentPainterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot create layout params for the root, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPainterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's root and not parent. bind needs
    // that root, while true would return parent. The parent is still used to create layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_painter, parent, false);
    // Attaching is done here, by hand, and only on request. If attachToParent is true and parent
    // is null, addView throws NullPointerException. The view is added before bind runs, so if bind
    // throws, the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere. It throws NullPointerException when a required ID is
   * not found, and ClassCastException when the root is not a FrameLayout.
   */
  @NonNull
  public static FragmentPainterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // For example, if delete_upload is absent, every lookup up to create_style_control succeeds,
    // id becomes R.id.delete_upload, the null check breaks, and that name is reported.
    missingId: {
      id = R.id.choose_consult_gp;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that has this ID but a different class makes bind fail with ClassCastException, not
      // with the missing-ID error.
      RelativeLayout chooseConsultGp = ViewBindings.findChildViewById(rootView, id);
      if (chooseConsultGp == null) {
        break missingId;
      }

      id = R.id.choose_result_im;
      ImageView chooseResultIm = ViewBindings.findChildViewById(rootView, id);
      if (chooseResultIm == null) {
        break missingId;
      }

      id = R.id.choose_result_tip;
      LinearLayout chooseResultTip = ViewBindings.findChildViewById(rootView, id);
      if (chooseResultTip == null) {
        break missingId;
      }

      id = R.id.clear_input_button;
      TextView clearInputButton = ViewBindings.findChildViewById(rootView, id);
      if (clearInputButton == null) {
        break missingId;
      }

      id = R.id.create_add_button;
      ImageView createAddButton = ViewBindings.findChildViewById(rootView, id);
      if (createAddButton == null) {
        break missingId;
      }

      id = R.id.create_button;
      TextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.create_input_et;
      // The only EditText in the layout. Its declared type must match the XML, or the cast on
      // assignment fails.
      EditText createInputEt = ViewBindings.findChildViewById(rootView, id);
      if (createInputEt == null) {
        break missingId;
      }

      id = R.id.create_js_sc;
      LinearLayout createJsSc = ViewBindings.findChildViewById(rootView, id);
      if (createJsSc == null) {
        break missingId;
      }

      id = R.id.create_js_sc_tv1;
      TextView createJsScTv1 = ViewBindings.findChildViewById(rootView, id);
      if (createJsScTv1 == null) {
        break missingId;
      }

      id = R.id.create_js_sc_tv2;
      TextView createJsScTv2 = ViewBindings.findChildViewById(rootView, id);
      if (createJsScTv2 == null) {
        break missingId;
      }

      id = R.id.create_mf_sc;
      LinearLayout createMfSc = ViewBindings.findChildViewById(rootView, id);
      if (createMfSc == null) {
        break missingId;
      }

      id = R.id.create_mf_sc_tv1;
      TextView createMfScTv1 = ViewBindings.findChildViewById(rootView, id);
      if (createMfScTv1 == null) {
        break missingId;
      }

      id = R.id.create_mf_sc_tv2;
      TextView createMfScTv2 = ViewBindings.findChildViewById(rootView, id);
      if (createMfScTv2 == null) {
        break missingId;
      }

      id = R.id.create_number_tv;
      TextView createNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (createNumberTv == null) {
        break missingId;
      }

      id = R.id.create_reduce_button;
      LinearLayout createReduceButton = ViewBindings.findChildViewById(rootView, id);
      if (createReduceButton == null) {
        break missingId;
      }

      id = R.id.create_style_control;
      LinearLayout createStyleControl = ViewBindings.findChildViewById(rootView, id);
      if (createStyleControl == null) {
        break missingId;
      }

      id = R.id.delete_upload;
      ImageView deleteUpload = ViewBindings.findChildViewById(rootView, id);
      if (deleteUpload == null) {
        break missingId;
      }

      id = R.id.example_text;
      TextView exampleText = ViewBindings.findChildViewById(rootView, id);
      if (exampleText == null) {
        break missingId;
      }

      id = R.id.frame_size_rv;
      // frame_size_rv and frame_style_rv are separate IDs, each checked on its own. If both are
      // missing, frame_size_rv is reported because it comes first.
      RecyclerView frameSizeRv = ViewBindings.findChildViewById(rootView, id);
      if (frameSizeRv == null) {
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

      id = R.id.parameter_set_button;
      TextView parameterSetButton = ViewBindings.findChildViewById(rootView, id);
      if (parameterSetButton == null) {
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

      // Reached only when all 24 lookups return non-null, which is what makes the @NonNull fields
      // true. The root is cast last, so a missing child is reported before a wrong root type.
      return new FragmentPainterBinding((FrameLayout) rootView, chooseConsultGp, chooseResultIm,
          chooseResultTip, clearInputButton, createAddButton, createButton, createInputEt,
          createJsSc, createJsScTv1, createJsScTv2, createMfSc, createMfScTv1, createMfScTv2,
          createNumberTv, createReduceButton, createStyleControl, deleteUpload, exampleText,
          frameSizeRv, frameStyleRv, inputCharLength, parameterSetButton, randomInputButton,
          randomResetButton);
    }
    // getResourceName turns the int ID back into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so callers that want to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
