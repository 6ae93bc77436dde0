/*
 * Binds the fragment_home_layout tree: inflate builds it and passes the root to bind, which looks
 * up six children by id in alphabetical order and, only if all are found, wraps them with the
 * ConstraintLayout root in an immutable holder. Because bind runs every lookup before
 * construction, callers can use each public field without null checks; a missing child instead
 * ends in a NullPointerException naming that child.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class FragmentHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView bgIm;

  /**
   * Banner and RectangleIndicator are library view classes, found by id in the same way as the
   * platform views.
   */
  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RectangleIndicator roundLIndicator;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView bgIm, @NonNull Banner homeBanner,
      @NonNull RecyclerView recycleView, @NonNull RectangleIndicator roundLIndicator,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bgIm = bgIm;
    this.homeBanner = homeBanner;
    this.recycleView = recycleView;
    this.roundLIndicator = roundLIndicator;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is not attached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_layout, parent, false);
    if (attachToParent) {
      // Reaching this line with a null parent throws, so attachToParent set to true requires a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If app_bar and tab_layout are both absent, the break happens at the first check, id stays
    // R.id.app_bar and the message names only app_bar.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bg_im;
      AppCompatImageView bgIm = ViewBindings.findChildViewById(rootView, id);
      if (bgIm == null) {
        break missingId;
      }

      id = R.id.home_banner;
      Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.round_l_indicator;
      RectangleIndicator roundLIndicator = ViewBindings.findChildViewById(rootView, id);
      if (roundLIndicator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new FragmentHomeLayoutBinding((ConstraintLayout) rootView, appBar, bgIm, homeBanner,
          recycleView, roundLIndicator, tabLayout);
    }
    // getResourceName turns the int id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
