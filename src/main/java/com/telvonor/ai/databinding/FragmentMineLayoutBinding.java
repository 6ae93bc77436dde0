/*
 * Collects the twenty-two required child views of fragment_mine_layout, plus its NestedScrollView
 * root, into one immutable holder. inflate builds the tree and passes it to bind, and bind may
 * also be given a tree built elsewhere. bind fetches each child by id in a fixed order and aborts
 * at the first one it cannot find with a NullPointerException naming that id. Otherwise it calls
 * the private constructor, so no field is ever null on a returned binding.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMineLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView feedBack;

  @NonNull
  public final LinearLayout myCreateGp;

  @NonNull
  public final LinearLayout myIntegralGp;

  @NonNull
  public final LinearLayout myServiceGp;

  @NonNull
  public final LinearLayout myTutorialGp;

  @NonNull
  public final TextView policy;

  /**
   * rootGroup is a child found by the id root_group, not the layout root held in rootView.
   */
  @NonNull
  public final LinearLayout rootGroup;

  @NonNull
  public final ImageView settingIcon;

  /**
   * user1 to user4 and userHeadIcon are typed as CircleImageView, so a layout that gave one of
   * these ids to another view class would fail with ClassCastException at the typed lookup in
   * bind.
   */
  @NonNull
  public final CircleImageView user1;

  @NonNull
  public final CircleImageView user2;

  @NonNull
  public final CircleImageView user3;

  @NonNull
  public final CircleImageView user4;

  @NonNull
  public final CircleImageView userHeadIcon;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  /**
   * vipNowState and vipStateGp are both LinearLayout and are told apart only by their ids,
   * vip_now_state and vip_state_gp.
   */
  @NonNull
  public final TextView vipButton;

  @NonNull
  public final LinearLayout vipNowState;

  @NonNull
  public final LinearLayout vipStateGp;

  @NonNull
  public final TextView vipTime;

  @NonNull
  public final TextView vipTotal;

  /**
   * Takes the views in the same order bind finds them; the constructor only stores them and checks
   * nothing, so bind's null checks are what guarantee the fields.
   */
  private FragmentMineLayoutBinding(@NonNull NestedScrollView rootView, @NonNull TextView about,
      @NonNull TextView agreement, @NonNull TextView feedBack, @NonNull LinearLayout myCreateGp,
      @NonNull LinearLayout myIntegralGp, @NonNull LinearLayout myServiceGp,
      @NonNull LinearLayout myTutorialGp, @NonNull TextView policy,
      @NonNull LinearLayout rootGroup, @NonNull ImageView settingIcon, @NonNull CircleImageView user1,
      @NonNull CircleImageView user2, @NonNull CircleImageView user3,
      @NonNull CircleImageView user4, @NonNull CircleImageView userHeadIcon,
      @NonNull TextView userId, @NonNull TextView userName, @NonNull TextView vipButton,
      @NonNull LinearLayout vipNowState, @NonNull LinearLayout vipStateGp,
      @NonNull TextView vipTime, @NonNull TextView vipTotal) {
    this.rootView = rootView;
    this.about = about;
    this.agreement = agreement;
    this.feedBack = feedBack;
    this.myCreateGp = myCreateGp;
    this.myIntegralGp = myIntegralGp;
    this.myServiceGp = myServiceGp;
    this.myTutorialGp = myTutorialGp;
    this.policy = policy;
    this.rootGroup = rootGroup;
    this.settingIcon = settingIcon;
    this.user1 = user1;
    this.user2 = user2;
    this.user3 = user3;
    this.user4 = user4;
    this.userHeadIcon = userHeadIcon;
    this.userId = userId;
    this.userName = userName;
    this.vipButton = vipButton;
    this.vipNowState = vipNowState;
    this.vipStateGp = vipStateGp;
    this.vipTime = vipTime;
    this.vipTotal = vipTotal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that bind received, which is also the view passed to
    // addView when attachToParent is true.
    return rootView;
  }

  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attachment is done by addView below,
    // which throws on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each of the twenty-two lookups, so when a break leaves this block it
    // still holds the id that failed. Example: with about through setting_icon present and user1
    // missing, ten checks pass, id is R.id.user1 and the remaining eleven lookups are skipped.
    missingId: {
      id = R.id.about;
      // Each lookup searches the children of rootView and their descendants, not rootView itself.
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.feed_back;
      TextView feedBack = ViewBindings.findChildViewById(rootView, id);
      if (feedBack == null) {
        break missingId;
      }

      id = R.id.my_create_gp;
      LinearLayout myCreateGp = ViewBindings.findChildViewById(rootView, id);
      if (myCreateGp == null) {
        break missingId;
      }

      id = R.id.my_integral_gp;
      LinearLayout myIntegralGp = ViewBindings.findChildViewById(rootView, id);
      if (myIntegralGp == null) {
        break missingId;
      }

      id = R.id.my_service_gp;
      LinearLayout myServiceGp = ViewBindings.findChildViewById(rootView, id);
      if (myServiceGp == null) {
        break missingId;
      }

      id = R.id.my_tutorial_gp;
      LinearLayout myTutorialGp = ViewBindings.findChildViewById(rootView, id);
      if (myTutorialGp == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.root_group;
      LinearLayout rootGroup = ViewBindings.findChildViewById(rootView, id);
      if (rootGroup == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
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

      id = R.id.user_head_icon;
      CircleImageView userHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIcon == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vip_button;
      TextView vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      // vip_now_state is searched before vip_state_gp, so if both are absent the message names
      // vip_now_state.
      id = R.id.vip_now_state;
      LinearLayout vipNowState = ViewBindings.findChildViewById(rootView, id);
      if (vipNowState == null) {
        break missingId;
      }

      id = R.id.vip_state_gp;
      LinearLayout vipStateGp = ViewBindings.findChildViewById(rootView, id);
      if (vipStateGp == null) {
        break missingId;
      }

      id = R.id.vip_time;
      TextView vipTime = ViewBindings.findChildViewById(rootView, id);
      if (vipTime == null) {
        break missingId;
      }

      id = R.id.vip_total;
      TextView vipTotal = ViewBindings.findChildViewById(rootView, id);
      if (vipTotal == null) {
        break missingId;
      }

      // Reached only after all twenty-two checks pass; the cast throws ClassCastException if the
      // inflated root is not a NestedScrollView.
      return new FragmentMineLayoutBinding((NestedScrollView) rootView, about, agreement, feedBack,
          myCreateGp, myIntegralGp, myServiceGp, myTutorialGp, policy, rootGroup, settingIcon,
          user1, user2, user3, user4, userHeadIcon, userId, userName, vipButton, vipNowState,
          vipStateGp, vipTime, vipTotal);
    }
    // The message uses the full resource name, for example "com.telvonor.ai:id/vip_time", so the
    // absent id can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
