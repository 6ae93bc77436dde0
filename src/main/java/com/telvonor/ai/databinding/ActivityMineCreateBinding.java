/*
 * Binds the ten child views of the activity_mine_create layout, among them an EditText, a
 * RecyclerView and a TitleBarView, to typed public fields. Both inflate overloads produce the view
 * tree and pass its root to bind. bind is the one place where views are located, and it either
 * returns a binding with every field set or throws. Views are checked in the order their fields
 * are assigned, so only the first absent one is reported and later ones are not looked up.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;
import com.telvonor.ai.view.titlebar.TitleBarView;

public final class ActivityMineCreateBinding implements ViewBinding {
  /**
   * Holds the root handed to bind, narrowed to FrameLayout; every public field below is a
   * descendant found under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout choiceDealGp;

  @NonNull
  public final TextView choiceNumberTv;

  @NonNull
  public final ImageView choiceResetButton;

  @NonNull
  public final LinearLayout chooseGp;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final EditText editView;

  @NonNull
  public final LinearLayout searchGp;

  @NonNull
  public final RecyclerView searchResultRv;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Reachable only through bind, so none of these arguments can be null on entry.
   */
  private ActivityMineCreateBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout choiceDealGp, @NonNull TextView choiceNumberTv,
      @NonNull ImageView choiceResetButton, @NonNull LinearLayout chooseGp,
      @NonNull TextView deleteButton, @NonNull TextView downloadButton, @NonNull EditText editView,
      @NonNull LinearLayout searchGp, @NonNull RecyclerView searchResultRv,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.choiceDealGp = choiceDealGp;
    this.choiceNumberTv = choiceNumberTv;
    this.choiceResetButton = choiceResetButton;
    this.chooseGp = chooseGp;
    this.deleteButton = deleteButton;
    this.downloadButton = downloadButton;
    this.editView = editView;
    this.searchGp = searchGp;
    this.searchResultRv = searchResultRv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a standalone root whose own layout_
    // attributes are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent, if given, is used only for layout params, and
    // the explicit addView below does the attaching. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_mine_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view is reported by name below.
    int id;
    // Each break exits this block straight to the throw; only the return at its end leaves the
    // method normally. For example, if search_gp is absent, the seven lookups before it succeed,
    // id is left at R.id.search_gp, and search_result_rv and title_bar are never looked up.
    missingId: {
      id = R.id.choice_deal_gp;
      LinearLayout choiceDealGp = ViewBindings.findChildViewById(rootView, id);
      if (choiceDealGp == null) {
        break missingId;
      }

      id = R.id.choice_number_tv;
      TextView choiceNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (choiceNumberTv == null) {
        break missingId;
      }

      id = R.id.choice_reset_button;
      ImageView choiceResetButton = ViewBindings.findChildViewById(rootView, id);
      if (choiceResetButton == null) {
        break missingId;
      }

      id = R.id.choose_gp;
      LinearLayout chooseGp = ViewBindings.findChildViewById(rootView, id);
      if (chooseGp == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.edit_view;
      EditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.search_gp;
      LinearLayout searchGp = ViewBindings.findChildViewById(rootView, id);
      if (searchGp == null) {
        break missingId;
      }

      id = R.id.search_result_rv;
      RecyclerView searchResultRv = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityMineCreateBinding((FrameLayout) rootView, choiceDealGp, choiceNumberTv,
          choiceResetButton, chooseGp, deleteButton, downloadButton, editView, searchGp,
          searchResultRv, titleBar);
    }
    // The numeric id is resolved back to its resource name, so the message shows the layout's id
    // name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
