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
     * Built on home_rv_item_layout. home_rv_item_im and user_im must both be ImageViews there, or
     * the casts throw ClassCastException when the holder is created.
     */
    public HomeRvHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.home_rv_item_im);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.home_rv_item_im)");
        this.image = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.user_im);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.user_im)");
        this.userAvatar = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.user_name);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.user_name)");
        View findViewById4 = view.findViewById(R.id.name_view);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.name_view)");
    }
}
