package com.telvonor.ai.ui.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvonor.ai.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Caches the four row views, so convert reads fields instead of searching the view tree on every
 * bind.
 */
public final class HomeRvMoreHolder extends BaseViewHolder {
    private ImageView imageView;
    private TextView nameView;
    private ImageView userIm;
    private TextView userName;

    /**
     * BaseQuickAdapter creates holders of this type from its generic argument, which relies on
     * this single-View constructor. The casts require home_rv_item_im and user_im to be
     * ImageViews, and user_name and name_view to be TextViews.
     */
    public HomeRvMoreHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        View findViewById = view.findViewById(R.id.home_rv_item_im);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.home_rv_item_im)");
        this.imageView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.user_im);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.user_im)");
        this.userIm = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.user_name);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.user_name)");
        this.userName = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.name_view);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.name_view)");
        this.nameView = (TextView) findViewById4;
    }

    public final ImageView getImageView() {
        return this.imageView;
    }

    public final TextView getNameView() {
        return this.nameView;
    }

    public final ImageView getUserIm() {
        return this.userIm;
    }

    public final TextView getUserName() {
        return this.userName;
    }

    /**
     * The setters only swap the cached reference. The view in the row is left untouched, so later
     * binds write to whatever view was set here.
     */
    public final void setImageView(ImageView imageView2) {
        Intrinsics.checkNotNullParameter(imageView2, "<set-?>");
        this.imageView = imageView2;
    }

    public final void setNameView(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.nameView = textView;
    }

    public final void setUserIm(ImageView imageView2) {
        Intrinsics.checkNotNullParameter(imageView2, "<set-?>");
        this.userIm = imageView2;
    }

    public final void setUserName(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.userName = textView;
    }
}
