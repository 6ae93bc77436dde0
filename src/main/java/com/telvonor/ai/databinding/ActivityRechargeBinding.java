/*
 * Binds the seven views of the activity_recharge layout, among them an EditText, a RecyclerView
 * and a PayGroupView, to typed public fields. Each inflate overload builds the layout and passes
 * its root to bind. bind checks the ids in the order of its fields and builds the binding only
 * when none is missing. Otherwise it throws a NullPointerException with the first missing id's
 * name.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;
import com.telvonor.ai.view.pay.PayGroupView;
import com.telvonor.ai.view.titlebar.TitleBarView;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's PayGroupView; the view under pay_group must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PayGroupView payGroup;

  @NonNull
  public final EditText rechargeEt;

  @NonNull
  public final RecyclerView rechargeList;

  @NonNull
  public final TextView rechargeTip;

  @NonNull
  public final TextView rechargeTv;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private: callers get a binding through bind or inflate, which ensure every argument is
   * non-null.
   */
  private ActivityRechargeBinding(@NonNull FrameLayout rootView, @NonNull PayGroupView payGroup,
      @NonNull EditText rechargeEt, @NonNull RecyclerView rechargeList,
      @NonNull TextView rechargeTip, @NonNull TextView rechargeTv, @NonNull TextView submitButton,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.payGroup = payGroup;
    this.rechargeEt = rechargeEt;
    this.rechargeList = rechargeList;
    this.rechargeTip = rechargeTip;
    this.rechargeTv = rechargeTv;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never passed to the inflater, so the view returned is the layout root rather than
    // the parent. Attaching happens in the next step and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view is reported by name below.
    int id;
    // A break skips the constructor call and lands on the throw, with id naming the lookup that
    // returned null. For example, a missing recharge_tip leaves pay_group, recharge_et and
    // recharge_list found and id at R.id.recharge_tip.
    missingId: {
      id = R.id.pay_group;
      PayGroupView payGroup = ViewBindings.findChildViewById(rootView, id);
      if (payGroup == null) {
        break missingId;
      }

      id = R.id.recharge_et;
      EditText rechargeEt = ViewBindings.findChildViewById(rootView, id);
      if (rechargeEt == null) {
        break missingId;
      }

      id = R.id.recharge_list;
      RecyclerView rechargeList = ViewBindings.findChildViewById(rootView, id);
      if (rechargeList == null) {
        break missingId;
      }

      id = R.id.recharge_tip;
      TextView rechargeTip = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTip == null) {
        break missingId;
      }

      id = R.id.recharge_tv;
      TextView rechargeTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTv == null) {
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

      // Requires the root to be a FrameLayout, else this throws ClassCastException.
      return new ActivityRechargeBinding((FrameLayout) rootView, payGroup, rechargeEt,
          rechargeList, rechargeTip, rechargeTv, submitButton, titleBar);
    }
    // The resource name replaces the bare integer id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
