/*
 * Binds the nine views of the activity_parameter layout, including a FlexboxLayout and two
 * RecyclerViews, to typed public fields. The inflate overloads create the tree and pass the root
 * to bind, which resolves the ids one after another. The binding is constructed only after all
 * nine are found. A missing view stops the walk with a NullPointerException carrying that id's
 * resource name, and views later in the order are not examined.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.flexbox.FlexboxLayout;

public final class ActivityParameterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chooseNumberTv;

  @NonNull
  public final TextView deleteAll;

  @NonNull
  public final TextView endChoice;

  /**
   * FlexboxLayout comes from the Flexbox library, so the view under flow_layout must be of that
   * class or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final FlexboxLayout flowLayout;

  @NonNull
  public final LinearLayout listNono;

  @NonNull
  public final RecyclerView parameterTabRv;

  @NonNull
  public final ImageView showOrHide;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Declared as a RecyclerView, the same type as parameterTabRv; the two are told apart only by
   * their ids.
   */
  @NonNull
  public final RecyclerView viewPager;

  /**
   * Only bind calls this, and only after each argument has been checked for null.
   */
  private ActivityParameterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chooseNumberTv, @NonNull TextView deleteAll, @NonNull TextView endChoice,
      @NonNull FlexboxLayout flowLayout, @NonNull LinearLayout listNono,
      @NonNull RecyclerView parameterTabRv, @NonNull ImageView showOrHide,
      @NonNull TitleBarView titleBar, @NonNull RecyclerView viewPager) {
    this.rootView = rootView;
    this.chooseNumberTv = chooseNumberTv;
    this.deleteAll = deleteAll;
    this.endChoice = endChoice;
    this.flowLayout = flowLayout;
    this.listNono = listNono;
    this.parameterTabRv = parameterTabRv;
    this.showOrHide = showOrHide;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes the inflater return the layout root, which bind needs; the parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.activity_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is reached on both paths, attached or not.
    return bind(root);
  }

  @NonNull
  public static ActivityParameterBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view is reported by name below.
    int id;
    // The labeled block gives a single exit to the error path: every failed lookup breaks here,
    // and the final return is the only way out with a binding. For example, if list_nono is
    // missing, id is R.id.list_nono when control reaches the throw, and parameter_tab_rv onward
    // are never looked up.
    missingId: {
      id = R.id.choose_number_tv;
      TextView chooseNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseNumberTv == null) {
        break missingId;
      }

      id = R.id.delete_all;
      TextView deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.end_choice;
      TextView endChoice = ViewBindings.findChildViewById(rootView, id);
      if (endChoice == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlexboxLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.list_nono;
      LinearLayout listNono = ViewBindings.findChildViewById(rootView, id);
      if (listNono == null) {
        break missingId;
      }

      id = R.id.parameter_tab_rv;
      RecyclerView parameterTabRv = ViewBindings.findChildViewById(rootView, id);
      if (parameterTabRv == null) {
        break missingId;
      }

      id = R.id.show_or_hide;
      ImageView showOrHide = ViewBindings.findChildViewById(rootView, id);
      if (showOrHide == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RecyclerView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The FrameLayout cast means bind rejects a root of any other type with ClassCastException.
      return new ActivityParameterBinding((FrameLayout) rootView, chooseNumberTv, deleteAll,
          endChoice, flowLayout, listNono, parameterTabRv, showOrHide, titleBar, viewPager);
    }
    // Converts the int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
