/*
 * Binds the children of the activity_detail layout to typed fields so callers reach each view
 * without their own lookups. Either inflate overload builds the layout from
 * R.layout.activity_detail and passes its root to bind. bind looks up twenty-four children by ID
 * and hands them, with the root, to the private constructor. Every field is final and set once
 * there, and bind is the only caller of that constructor. If any child is missing or the root is
 * not a FrameLayout, bind throws and no binding is created.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;
import com.telvonor.ai.view.banner.NumIndicator;
import com.telvonor.ai.view.titlebar.TitleBarView;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding so shared code can get the root through getRoot without knowing which
 * layout it came from.
 */
public final class ActivityDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed FrameLayout because bind casts the root it
   * receives to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView aiPaint;

  @NonNull
  public final ImageView blurView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView buttonTip;

  @NonNull
  public final ImageView ckt;

  @NonNull
  public final TextView cktTv;

  @NonNull
  public final TextView createTime;

  /**
   * Typed as the Banner class from the com.youth.banner library, so the view with ID detail_banner
   * in the layout must be that class or a subclass.
   */
  @NonNull
  public final Banner detailBanner;

  @NonNull
  public final NumIndicator detailIndicator;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final TextView expandButton;

  @NonNull
  public final TextView modelTv;

  @NonNull
  public final TextView openVip;

  @NonNull
  public final TextView otherView;

  @NonNull
  public final TextView picName;

  @NonNull
  public final TextView proTv;

  @NonNull
  public final LinearLayout progressGroup;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final TextView sizeName;

  @NonNull
  public final TextView styleName;

  /**
   * Typed as LinearLayout despite the button name, so listeners set through this field attach to
   * the whole container.
   */
  @NonNull
  public final LinearLayout submitButton;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private, so instances come only from bind; it stores each argument as given and relies on bind
   * having already rejected every null.
   */
  private ActivityDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView aiPaint,
      @NonNull ImageView blurView, @NonNull TextView buttonText, @NonNull TextView buttonTip,
      @NonNull ImageView ckt, @NonNull TextView cktTv, @NonNull TextView createTime,
      @NonNull Banner detailBanner, @NonNull NumIndicator detailIndicator,
      @NonNull TextView downloadButton, @NonNull TextView expandButton, @NonNull TextView modelTv,
      @NonNull TextView openVip, @NonNull TextView otherView, @NonNull TextView picName,
      @NonNull TextView proTv, @NonNull LinearLayout progressGroup, @NonNull TextView progressTv,
      @NonNull ProgressBar progressView, @NonNull TextView reportButton,
      @NonNull TextView sizeName, @NonNull TextView styleName, @NonNull LinearLayout submitButton,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.aiPaint = aiPaint;
    this.blurView = blurView;
    this.buttonText = buttonText;
    this.buttonTip = buttonTip;
    this.ckt = ckt;
    this.cktTv = cktTv;
    this.createTime = createTime;
    this.detailBanner = detailBanner;
    this.detailIndicator = detailIndicator;
    this.downloadButton = downloadButton;
    this.expandButton = expandButton;
    this.modelTv = modelTv;
    this.openVip = openVip;
    this.otherView = otherView;
    this.picName = picName;
    this.proTv = proTv;
    this.progressGroup = progressGroup;
    this.progressTv = progressTv;
    this.progressView = progressView;
    this.reportButton = reportButton;
    this.sizeName = sizeName;
    this.styleName = styleName;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same object bind received, typed FrameLayout rather than View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build LayoutParams from,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent only supplies
    // LayoutParams and attaching happens below, so bind always gets the layout's own root rather
    // than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing ID;
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in field order, so if both blur_view and ckt are absent, only blur_view is
      // reported; the later missing view surfaces only after the earlier one is present.
      id = R.id.ai_paint;
      ImageView aiPaint = ViewBindings.findChildViewById(rootView, id);
      if (aiPaint == null) {
        break missingId;
      }

      id = R.id.blur_view;
      ImageView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.button_tip;
      TextView buttonTip = ViewBindings.findChildViewById(rootView, id);
      if (buttonTip == null) {
        break missingId;
      }

      id = R.id.ckt;
      ImageView ckt = ViewBindings.findChildViewById(rootView, id);
      if (ckt == null) {
        break missingId;
      }

      id = R.id.ckt_tv;
      TextView cktTv = ViewBindings.findChildViewById(rootView, id);
      if (cktTv == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.detail_banner;
      // findChildViewById returns a generic type, so a view of another class under this ID fails
      // here with ClassCastException, not with the missing-view message.
      Banner detailBanner = ViewBindings.findChildViewById(rootView, id);
      if (detailBanner == null) {
        break missingId;
      }

      id = R.id.detail_indicator;
      NumIndicator detailIndicator = ViewBindings.findChildViewById(rootView, id);
      if (detailIndicator == null) {
        break missingId;
      }

      id = R.id.download_button;
      TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.expand_button;
      TextView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.model_tv;
      TextView modelTv = ViewBindings.findChildViewById(rootView, id);
      if (modelTv == null) {
        break missingId;
      }

      id = R.id.open_vip;
      TextView openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.other_view;
      TextView otherView = ViewBindings.findChildViewById(rootView, id);
      if (otherView == null) {
        break missingId;
      }

      id = R.id.pic_name;
      TextView picName = ViewBindings.findChildViewById(rootView, id);
      if (picName == null) {
        break missingId;
      }

      id = R.id.pro_tv;
      TextView proTv = ViewBindings.findChildViewById(rootView, id);
      if (proTv == null) {
        break missingId;
      }

      id = R.id.progress_group;
      LinearLayout progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.report_button;
      TextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.size_name;
      TextView sizeName = ViewBindings.findChildViewById(rootView, id);
      if (sizeName == null) {
        break missingId;
      }

      id = R.id.style_name;
      TextView styleName = ViewBindings.findChildViewById(rootView, id);
      if (styleName == null) {
        break missingId;
      }

      id = R.id.submit_button;
      LinearLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type fails here
      // with ClassCastException after all children were found.
      return new ActivityDetailBinding((FrameLayout) rootView, aiPaint, blurView, buttonText,
          buttonTip, ckt, cktTv, createTime, detailBanner, detailIndicator, downloadButton,
          expandButton, modelTv, openVip, otherView, picName, proTv, progressGroup, progressTv,
          progressView, reportButton, sizeName, styleName, submitButton, titleBar);
    }
    // The name is resolved only on this failure path. For a missing blur_view the message reads
    // "Missing required view with ID: com.telvonor.ai:id/blur_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws instead of returning, every @NonNull field of a returned binding holds a
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
