/*
 * Binds the home_list_item_layout layout, a RelativeLayout root holding an image, two text views
 * and a CircleImageView. inflate inflates the layout and passes the root to bind. bind finds the
 * four children by ID in declaration order and builds the binding, or throws with the first
 * missing ID. It uses the same IDs and field names as HomeBannerItemLayoutBinding and differs only
 * in the root type.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final TextView picName;

  @NonNull
  public final CircleImageView userIm;

  @NonNull
  public final TextView userName;

  /**
   * Private, so only bind can build an instance, after all four views have been found.
   */
  private HomeListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerImageView, @NonNull TextView picName, @NonNull CircleImageView userIm,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.picName = picName;
    this.userIm = userIm;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item's root rather than parent. Adding the root to
    // parent is left to the next step, which runs only when attachToParent is true and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.home_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // For example, if user_name is the only missing view, the first three lookups pass, id is
    // R.id.user_name at the break, and that name appears in the message.
    missingId: {
      id = R.id.banner_image_view;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.pic_name;
      TextView picName = ViewBindings.findChildViewById(rootView, id);
      if (picName == null) {
        break missingId;
      }

      id = R.id.user_im;
      CircleImageView userIm = ViewBindings.findChildViewById(rootView, id);
      if (userIm == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root cast comes after all lookups. Passing a view inflated from
      // home_banner_item_layout would find all four IDs and then fail here, because its CardView
      // root is not a RelativeLayout.
      return new HomeListItemLayoutBinding((RelativeLayout) rootView, bannerImageView, picName,
          userIm, userName);
    }
    // Resolves the int ID to its full resource name for the message. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
