/*
 * Holds the four views of one home_rv_item_layout row so that HomeRvMoreAdapter.convert can fill
 * them on each bind without searching the view tree. The views are found once in the constructor
 * and then exposed through getters and setters. The constructor and the setters both reject null,
 * so every getter returns a non-null view.
 */
package com.telvonor.ai.ui.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvonor.ai.R;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRvMoreHolder extends BaseViewHolder {
    private ImageView imageView;
    private TextView nameView;
    private ImageView userIm;
    private TextView userName;

    /**
     * Construction throws unless the layout has home_rv_item_im and user_im as ImageViews and
     * user_name and name_view as TextViews. A missing id fails the null check, and a different
     * view type fails the cast.
     */
    public HomeRvMoreHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        View itemImageView = view.findViewById(R.id.home_rv_item_im);
        Intrinsics.checkNotNullExpressionValue(itemImageView, "itemView.findViewById(R.id.home_rv_item_im)");
        this.imageView = (ImageView) itemImageView;
        View userImView = view.findViewById(R.id.user_im);
        Intrinsics.checkNotNullExpressionValue(userImView, "itemView.findViewById(R.id.user_im)");
        this.userIm = (ImageView) userImView;
        View userNameView = view.findViewById(R.id.user_name);
        Intrinsics.checkNotNullExpressionValue(userNameView, "itemView.findViewById(R.id.user_name)");
        this.userName = (TextView) userNameView;
        View nameTextView = view.findViewById(R.id.name_view);
        Intrinsics.checkNotNullExpressionValue(nameTextView, "itemView.findViewById(R.id.name_view)");
        this.nameView = (TextView) nameTextView;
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
     * Each setter throws on null, which keeps the non-null guarantee the getters rely on.
     */
    public final void setImageView(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.imageView = imageView;
    }

    public final void setNameView(TextView nameView) {
        Intrinsics.checkNotNullParameter(nameView, "<set-?>");
        this.nameView = nameView;
    }

    public final void setUserIm(ImageView userIm) {
        Intrinsics.checkNotNullParameter(userIm, "<set-?>");
        this.userIm = userIm;
    }

    public final void setUserName(TextView userName) {
        Intrinsics.checkNotNullParameter(userName, "<set-?>");
        this.userName = userName;
    }
}
