/*
 * Binds the home_banner_item_layout layout: a CardView root holding an image, two text views and a
 * CircleImageView. Both inflate overloads end in bind. bind looks up the four children by ID in
 * declaration order. It either returns a binding holding all four or throws with the first ID it
 * could not find. Each call produces a new instance tied to one view tree.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeBannerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final TextView picName;

  /**
   * The found view is cast to CircleImageView on assignment, so a plain ImageView under user_im
   * makes bind fail with ClassCastException.
   */
  @NonNull
  public final CircleImageView userIm;

  @NonNull
  public final TextView userName;

  private HomeBannerItemLayoutBinding(@NonNull CardView rootView,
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create the root's layout params. The root is attached in the next
    // step, only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.home_banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id tracks the lookup in progress. For example, if pic_name is absent, banner_image_view is
    // found, id becomes R.id.pic_name, and the break reports that name.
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

      // Reached only when all four lookups succeed. The CardView cast of the root comes last and
      // throws ClassCastException for any other root type.
      return new HomeBannerItemLayoutBinding((CardView) rootView, bannerImageView, picName, userIm,
          userName);
    }
    // getResourceName throws Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
