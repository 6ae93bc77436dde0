/*
 * Wraps the vip_price_item layout, a FrameLayout root with five required children, in typed final
 * fields. inflate turns the resource into a view tree and passes its root to bind. bind looks up
 * each child by id in declaration order and either builds the holder or throws a
 * NullPointerException naming the first id it could not find. Two of the price views use project
 * view classes, so the layout must declare those exact types for the assignment casts in bind to
 * pass.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;
import com.telvonor.ai.view.text.CenterLineTextView;
import com.telvonor.ai.view.text.CurrentPriceTextView;

public final class VipPriceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemName;

  /**
   * Declared as the project class CurrentPriceTextView. A plain TextView with this id in the
   * layout would throw ClassCastException in bind, not fail the null check.
   */
  @NonNull
  public final CurrentPriceTextView itemPrice;

  @NonNull
  public final CenterLineTextView itemPrice2;

  @NonNull
  public final TextView itemPrice3;

  @NonNull
  public final LinearLayout ll;

  private VipPriceItemBinding(@NonNull FrameLayout rootView, @NonNull TextView itemName,
      @NonNull CurrentPriceTextView itemPrice, @NonNull CenterLineTextView itemPrice2,
      @NonNull TextView itemPrice3, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemPrice2 = itemPrice2;
    this.itemPrice3 = itemPrice3;
    this.ll = ll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form gives the root no LayoutParams from XML, so the container that later holds
   * getRoot supplies the sizing.
   */
  @NonNull
  public static VipPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated detached, with parent used only for LayoutParams. It is added by
   * addView only when attachToParent is true, which then needs a non-null parent or throws
   * NullPointerException.
   */
  @NonNull
  public static VipPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPriceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each failed check leaves id at the current lookup. For example, if item_price2 and
    // item_price3 are both absent, the message names item_price2, since it is checked first.
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_price;
      CurrentPriceTextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_price2;
      CenterLineTextView itemPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice2 == null) {
        break missingId;
      }

      id = R.id.item_price3;
      TextView itemPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice3 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // All five children were found; the cast still needs the layout root to be a FrameLayout, or
      // it throws ClassCastException.
      return new VipPriceItemBinding((FrameLayout) rootView, itemName, itemPrice, itemPrice2,
          itemPrice3, ll);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example
    // com.telvonor.ai:id/item_price2, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
