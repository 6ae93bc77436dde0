/*
 * Binds the activity_vip_center layout to typed public fields over its FrameLayout root. Both
 * inflate overloads end in bind, which resolves thirteen ids in a fixed order and either returns
 * the filled holder or throws, naming the first id it did not find. Every field is final and set
 * once in the private constructor, so a binding keeps pointing at the tree it was built from.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;
import com.telvonor.ai.view.pay.PayGroupView;
import com.telvonor.ai.view.text.CenterLineTextView;
import com.telvonor.ai.view.text.CurrentPriceTextView;
import com.telvonor.ai.view.titlebar.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityVipCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView abilityGrid;

  @NonNull
  public final CurrentPriceTextView nowPrice;

  @NonNull
  public final CenterLineTextView oldPrice;

  @NonNull
  public final PayGroupView payGroup;

  @NonNull
  public final RecyclerView priceList;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final CircleImageView user1;

  @NonNull
  public final CircleImageView user2;

  @NonNull
  public final CircleImageView user3;

  @NonNull
  public final CircleImageView user4;

  @NonNull
  public final LinearLayout vipStateGp;

  @NonNull
  public final TextView vipTotal;

  private ActivityVipCenterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView abilityGrid, @NonNull CurrentPriceTextView nowPrice,
      @NonNull CenterLineTextView oldPrice, @NonNull PayGroupView payGroup,
      @NonNull RecyclerView priceList, @NonNull TextView submitButton,
      @NonNull TitleBarView titleBar, @NonNull CircleImageView user1, @NonNull CircleImageView user2,
      @NonNull CircleImageView user3, @NonNull CircleImageView user4,
      @NonNull LinearLayout vipStateGp, @NonNull TextView vipTotal) {
    this.rootView = rootView;
    this.abilityGrid = abilityGrid;
    this.nowPrice = nowPrice;
    this.oldPrice = oldPrice;
    this.payGroup = payGroup;
    this.priceList = priceList;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
    this.user1 = user1;
    this.user2 = user2;
    this.user3 = user3;
    this.user4 = user4;
    this.vipStateGp = vipStateGp;
    this.vipTotal = vipTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: with a null parent and false, nothing is attached, and the caller
    // must add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without adding the view; the addView
    // below attaches it instead, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order written and stop at the first null, so when several views are
    // missing only the earliest in this sequence is reported; with both user2 and vip_total
    // absent, for example, the exception names user2.
    missingId: {
      id = R.id.ability_grid;
      RecyclerView abilityGrid = ViewBindings.findChildViewById(rootView, id);
      if (abilityGrid == null) {
        break missingId;
      }

      id = R.id.now_price;
      // findChildViewById is generic, so each result takes the type of its local variable; a view
      // with the right id but a different class fails here with ClassCastException instead of
      // reaching the missing-view path.
      CurrentPriceTextView nowPrice = ViewBindings.findChildViewById(rootView, id);
      if (nowPrice == null) {
        break missingId;
      }

      id = R.id.old_price;
      CenterLineTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.pay_group;
      PayGroupView payGroup = ViewBindings.findChildViewById(rootView, id);
      if (payGroup == null) {
        break missingId;
      }

      id = R.id.price_list;
      RecyclerView priceList = ViewBindings.findChildViewById(rootView, id);
      if (priceList == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user1;
      CircleImageView user1 = ViewBindings.findChildViewById(rootView, id);
      if (user1 == null) {
        break missingId;
      }

      id = R.id.user2;
      CircleImageView user2 = ViewBindings.findChildViewById(rootView, id);
      if (user2 == null) {
        break missingId;
      }

      id = R.id.user3;
      CircleImageView user3 = ViewBindings.findChildViewById(rootView, id);
      if (user3 == null) {
        break missingId;
      }

      id = R.id.user4;
      CircleImageView user4 = ViewBindings.findChildViewById(rootView, id);
      if (user4 == null) {
        break missingId;
      }

      id = R.id.vip_state_gp;
      LinearLayout vipStateGp = ViewBindings.findChildViewById(rootView, id);
      if (vipStateGp == null) {
        break missingId;
      }

      id = R.id.vip_total;
      TextView vipTotal = ViewBindings.findChildViewById(rootView, id);
      if (vipTotal == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, which keeps the @NonNull
      // contract on every field.
      return new ActivityVipCenterBinding((FrameLayout) rootView, abilityGrid, nowPrice, oldPrice,
          payGroup, priceList, submitButton, titleBar, user1, user2, user3, user4, vipStateGp,
          vipTotal);
    }
    // getResourceName turns the numeric id into a readable resource name for the message, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
