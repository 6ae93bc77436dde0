/*
 * Caches the image and avatar views of one home_rv_item_layout row for HomeRvAdapter, which reads
 * image when binding.
 */
package com.telvonor.ai.ui.main.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.R;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRvHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public ImageView userAvatar;

    /**
     * Each findViewById result is checked for null. The layout must therefore contain
     * home_rv_item_im, user_im, user_name and name_view, and the first two must be ImageViews for
     * the casts to succeed; otherwise construction throws.
     */
    public HomeRvHolder(View view) {
        super(view);
        View itemImageView = view.findViewById(R.id.home_rv_item_im);
        Intrinsics.checkNotNullExpressionValue(itemImageView, "itemView.findViewById(R.id.home_rv_item_im)");
        this.image = (ImageView) itemImageView;
        View userImView = view.findViewById(R.id.user_im);
        Intrinsics.checkNotNullExpressionValue(userImView, "itemView.findViewById(R.id.user_im)");
        this.userAvatar = (ImageView) userImView;
        View userNameView = view.findViewById(R.id.user_name);
        Intrinsics.checkNotNullExpressionValue(userNameView, "itemView.findViewById(R.id.user_name)");
        View nameTextView = view.findViewById(R.id.name_view);
        Intrinsics.checkNotNullExpressionValue(nameTextView, "itemView.findViewById(R.id.name_view)");
    }
}
