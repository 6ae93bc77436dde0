/*
 * Binds the sixteen children of the activity_login layout, whose root is a ConstraintLayout, to
 * typed fields. inflate builds R.layout.activity_login and passes the root to bind. bind looks up
 * each child by ID in field order, from agree_im through ysxy, and hands them to the private
 * constructor. The first absent child makes bind throw NullPointerException naming that ID, so a
 * returned binding has every field set. Fields are final and never reassigned after construction.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;
import com.telvonor.ai.view.titlebar.TitleBarView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that class; the layout's root element
   * must match it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agreeIm;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final ImageView bgIm;

  /**
   * codeEt and phoneEt are the only EditText fields here, so text entered on this screen is read
   * through these two.
   */
  @NonNull
  public final EditText codeEt;

  @NonNull
  public final RelativeLayout codeGroup;

  @NonNull
  public final TextView codeIconTv;

  @NonNull
  public final TextView getCodeTv;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final ImageView phoneDelIcon;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final RelativeLayout phoneGroup;

  @NonNull
  public final TextView phoneIconTv;

  @NonNull
  public final TextView sloganTv;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView yhxy;

  @NonNull
  public final TextView ysxy;

  /**
   * Private and assigns each argument unchanged; only bind calls it, after checking all sixteen
   * views.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView agreeIm,
      @NonNull TextView agreeTv, @NonNull ImageView bgIm, @NonNull EditText codeEt,
      @NonNull RelativeLayout codeGroup, @NonNull TextView codeIconTv,
      @NonNull TextView getCodeTv, @NonNull TextView loginButton,
      @NonNull ImageView phoneDelIcon, @NonNull EditText phoneEt,
      @NonNull RelativeLayout phoneGroup, @NonNull TextView phoneIconTv,
      @NonNull TextView sloganTv, @NonNull TitleBarView titleBar, @NonNull TextView yhxy,
      @NonNull TextView ysxy) {
    this.rootView = rootView;
    this.agreeIm = agreeIm;
    this.agreeTv = agreeTv;
    this.bgIm = bgIm;
    this.codeEt = codeEt;
    this.codeGroup = codeGroup;
    this.codeIconTv = codeIconTv;
    this.getCodeTv = getCodeTv;
    this.loginButton = loginButton;
    this.phoneDelIcon = phoneDelIcon;
    this.phoneEt = phoneEt;
    this.phoneGroup = phoneGroup;
    this.phoneIconTv = phoneIconTv;
    this.sloganTv = sloganTv;
    this.titleBar = titleBar;
    this.yhxy = yhxy;
    this.ysxy = ysxy;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the root then has no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; when a parent is given,
    // it still sets the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break from this block skips the return below and lands at the throw, with id left at the
    // failing lookup.
    missingId: {
      id = R.id.agree_im;
      ImageView agreeIm = ViewBindings.findChildViewById(rootView, id);
      if (agreeIm == null) {
        break missingId;
      }

      id = R.id.agree_tv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.bg_im;
      ImageView bgIm = ViewBindings.findChildViewById(rootView, id);
      if (bgIm == null) {
        break missingId;
      }

      id = R.id.code_et;
      // The lookup is generic, so a code_et view of a class other than EditText fails here with
      // ClassCastException, not the missing-view error.
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.code_group;
      RelativeLayout codeGroup = ViewBindings.findChildViewById(rootView, id);
      if (codeGroup == null) {
        break missingId;
      }

      id = R.id.code_icon_tv;
      TextView codeIconTv = ViewBindings.findChildViewById(rootView, id);
      if (codeIconTv == null) {
        break missingId;
      }

      id = R.id.get_code_tv;
      TextView getCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (getCodeTv == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.phone_del_icon;
      ImageView phoneDelIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneDelIcon == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_group;
      RelativeLayout phoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneGroup == null) {
        break missingId;
      }

      id = R.id.phone_icon_tv;
      TextView phoneIconTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneIconTv == null) {
        break missingId;
      }

      id = R.id.slogan_tv;
      TextView sloganTv = ViewBindings.findChildViewById(rootView, id);
      if (sloganTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // yhxy and ysxy are checked last, so they are reported as missing only when all fourteen
      // earlier views were found.
      id = R.id.yhxy;
      TextView yhxy = ViewBindings.findChildViewById(rootView, id);
      if (yhxy == null) {
        break missingId;
      }

      id = R.id.ysxy;
      TextView ysxy = ViewBindings.findChildViewById(rootView, id);
      if (ysxy == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast then fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, agreeIm, agreeTv, bgIm, codeEt,
          codeGroup, codeIconTv, getCodeTv, loginButton, phoneDelIcon, phoneEt, phoneGroup,
          phoneIconTv, sloganTv, titleBar, yhxy, ysxy);
    }
    // For a missing code_et the message ends in "com.telvonor.ai:id/code_et".
    String missingId = rootView.getResources().getResourceName(id);
    // The only other way out of bind is this throw, so no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
