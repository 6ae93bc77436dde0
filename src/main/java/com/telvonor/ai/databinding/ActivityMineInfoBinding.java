/*
 * Binds the seven views of the activity_mine_info layout to typed public fields: six text or title
 * views plus a CircleImageView from the circleimageview library. inflate builds the tree and
 * passes its root to bind. bind looks up each id in turn and either returns a complete binding or
 * throws a NullPointerException naming the first id not found. The binding keeps the root
 * privately and returns it from getRoot.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;
import com.telvonor.ai.view.titlebar.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMineInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView logOff;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView userId;

  /**
   * Typed as CircleImageView, so the generic lookup result is checked on assignment in bind. If
   * the view under user_im is some other class, bind fails there with ClassCastException.
   */
  @NonNull
  public final CircleImageView userIm;

  @NonNull
  public final TextView userNickName;

  private ActivityMineInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView copyButton,
      @NonNull TextView logOff, @NonNull TextView logOut, @NonNull TitleBarView titleBar,
      @NonNull TextView userId, @NonNull CircleImageView userIm, @NonNull TextView userNickName) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.logOff = logOff;
    this.logOut = logOut;
    this.titleBar = titleBar;
    this.userId = userId;
    this.userIm = userIm;
    this.userNickName = userNickName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the call returns the inflated layout root itself; with true,
    // inflate would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_mine_info, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view is reported by name below.
    int id;
    // On any null lookup, break leaves the block with id set to the failing lookup. The block
    // cannot be left by falling off its end, because it ends in a return.
    missingId: {
      id = R.id.copy_button;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.log_off;
      TextView logOff = ViewBindings.findChildViewById(rootView, id);
      if (logOff == null) {
        break missingId;
      }

      id = R.id.log_out;
      TextView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_im;
      CircleImageView userIm = ViewBindings.findChildViewById(rootView, id);
      if (userIm == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so bind accepts only roots of that type.
      return new ActivityMineInfoBinding((FrameLayout) rootView, copyButton, logOff, logOut,
          titleBar, userId, userIm, userNickName);
    }
    // For example, without the log_out view, copy_button and log_off pass, id holds R.id.log_out,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
