/*
 * Holds the views of one home banner page, found once from home_banner_item_layout so that
 * HomeBannerAdapter.onBindView can fill them without searching the view tree again on each bind.
 */
package com.telvonor.ai.ui.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.R;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.internal.Intrinsics;

public final class BannerHolder extends RecyclerView.ViewHolder {
    public ImageView bannerImage;
    public CircleImageView userAvatar;
    public TextView userName;

    /**
     * Each lookup is checked for null before its cast. The layout must contain banner_image_view
     * as an ImageView, user_im as a CircleImageView, pic_name, and user_name as a TextView, or
     * construction throws.
     */
    public BannerHolder(View view) {
        super(view);
        View bannerImageView = view.findViewById(R.id.banner_image_view);
        Intrinsics.checkNotNullExpressionValue(bannerImageView, "itemView.findViewById(R.id.banner_image_view)");
        this.bannerImage = (ImageView) bannerImageView;
        View userImView = view.findViewById(R.id.user_im);
        Intrinsics.checkNotNullExpressionValue(userImView, "itemView.findViewById(R.id.user_im)");
        this.userAvatar = (CircleImageView) userImView;
        View picNameView = view.findViewById(R.id.pic_name);
        Intrinsics.checkNotNullExpressionValue(picNameView, "itemView.findViewById(R.id.pic_name)");
        View userNameView = view.findViewById(R.id.user_name);
        Intrinsics.checkNotNullExpressionValue(userNameView, "itemView.findViewById(R.id.user_name)");
        this.userName = (TextView) userNameView;
    }
}
