/*
 * Wraps the search_pop_window_layout layout, with a FrameLayout root and ten required children, in
 * typed public fields. inflate builds the view tree and passes its root to bind. bind fetches
 * every child by id in a fixed order, then either builds the holder or throws a
 * NullPointerException naming the first missing id. The holder only keeps references: it sets no
 * listeners, text or visibility. It is fixed once created, and getRoot returns the root for adding
 * to a window or container.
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

public final class SearchPopWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and assigned once in the private constructor, so a holder always
   * points at the views found by the bind call that created it.
   */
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

  /**
   * The title bar is a project view class; bind finds it exactly like the platform widgets, and
   * the assignment cast needs the view with this id to be a TitleBarView.
   */
  @NonNull
  public final TitleBarView titleBar;

  private SearchPopWindowLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout choiceDealGp, @NonNull TextView choiceNumberTv,
      @NonNull ImageView choiceResetButton, @NonNull LinearLayout chooseGp,
      @NonNull TextView deleteButton, @NonNull TextView downloadButton,
      @NonNull EditText editView, @NonNull LinearLayout searchGp,
      @NonNull RecyclerView searchResultRv, @NonNull TitleBarView titleBar) {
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

  /**
   * Passes a null parent and false, so the root keeps no LayoutParams from its XML until a caller
   * adds it somewhere.
   */
  @NonNull
  public static SearchPopWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always detached, and parent only serves to build the root's LayoutParams. The
   * root is attached afterwards, by addView, only when attachToParent is true, and that path
   * throws NullPointerException if parent is null.
   */
  @NonNull
  public static SearchPopWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_pop_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPopWindowLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookups stop at the first null, so only one id is ever reported. For example, if both
    // edit_view and title_bar are missing, the message names edit_view, because edit_view is
    // checked first.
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

      // Reached only after all ten lookups returned non-null. The root is cast to FrameLayout only
      // here, so a root of another type throws ClassCastException even though every child was
      // found.
      return new SearchPopWindowLayoutBinding((FrameLayout) rootView, choiceDealGp, choiceNumberTv,
          choiceResetButton, chooseGp, deleteButton, downloadButton, editView, searchGp,
          searchResultRv, titleBar);
    }
    // The name has the package:type/entry form, for example com.telvonor.ai:id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, not a resource exception, so callers that catch
    // missing views must catch it by that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
