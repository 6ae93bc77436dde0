/*
 * Binds the detail_banner_item_layout layout to public final fields over its RelativeLayout root:
 * a banner image, a picture name, a circular user image and a user name. inflate builds the tree
 * and passes it to bind. bind resolves the four ids in a fixed order and either returns the holder
 * or throws, naming the first id it could not find.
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

public final class DetailBannerItemLayoutBinding implements ViewBinding {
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

  private DetailBannerItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerImageView, @NonNull TextView picName,
      @NonNull CircleImageView userIm, @NonNull TextView userName) {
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
  public static DetailBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller must attach getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params here; the
    // optional addView does the attaching and fails with a null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.detail_banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBannerItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup writes its id first and breaks on null, so the id left in id after a break is
    // exactly the missing one; if banner_image_view is present but pic_name is absent, the message
    // names pic_name and user_im is never searched.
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
      // user_im must be a CircleImageView; a view of another class with that id throws
      // ClassCastException at this assignment instead of breaking out.
      CircleImageView userIm = ViewBindings.findChildViewById(rootView, id);
      if (userIm == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so every field handed to the constructor is
      // non-null.
      return new DetailBannerItemLayoutBinding((RelativeLayout) rootView, bannerImageView, picName,
          userIm, userName);
    }
    // getResourceName converts the numeric id into its resource name so the exception message is
    // readable, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
