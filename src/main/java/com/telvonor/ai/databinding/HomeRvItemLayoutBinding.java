/*
 * Binds the home_rv_item_layout layout, a CardView root holding an image, a name text, a
 * CircleImageView and a user-name text. inflate inflates the layout and passes the root to bind.
 * bind finds the four views by ID in declaration order and builds the binding, or throws with the
 * first ID not found. Each instance belongs to one inflated item view.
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

public final class HomeRvItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView homeRvItemIm;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final CircleImageView userIm;

  @NonNull
  public final TextView userName;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private HomeRvItemLayoutBinding(@NonNull CardView rootView, @NonNull ImageView homeRvItemIm,
      @NonNull TextView nameView, @NonNull CircleImageView userIm, @NonNull TextView userName) {
    this.rootView = rootView;
    this.homeRvItemIm = homeRvItemIm;
    this.nameView = nameView;
    this.userIm = userIm;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRvItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRvItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root as the returned view so bind can check it. The root is attached
    // in the next step, and only when attachToParent is true, in which case parent must not be
    // null.
    View root = inflater.inflate(R.layout.home_rv_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRvItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // For example, if name_view is missing, home_rv_item_im is found, id is set to R.id.name_view,
    // and the break reports that name; user_im is never looked up.
    missingId: {
      id = R.id.home_rv_item_im;
      ImageView homeRvItemIm = ViewBindings.findChildViewById(rootView, id);
      if (homeRvItemIm == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.user_im;
      // The result is cast to CircleImageView on assignment, so a view of another class under
      // user_im throws ClassCastException.
      CircleImageView userIm = ViewBindings.findChildViewById(rootView, id);
      if (userIm == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Runs only when all four views were found. A root that is not a CardView fails with
      // ClassCastException at this cast.
      return new HomeRvItemLayoutBinding((CardView) rootView, homeRvItemIm, nameView, userIm,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
