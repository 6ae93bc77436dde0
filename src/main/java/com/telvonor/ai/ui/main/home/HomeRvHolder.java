package com.telvonor.ai.ui.main.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.R;

import s.c;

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
        c.f(findViewById, "itemView.findViewById(R.id.home_rv_item_im)");
        this.image = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.user_im);
        c.f(findViewById2, "itemView.findViewById(R.id.user_im)");
        this.userAvatar = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.user_name);
        c.f(findViewById3, "itemView.findViewById(R.id.user_name)");
        View findViewById4 = view.findViewById(R.id.name_view);
        c.f(findViewById4, "itemView.findViewById(R.id.name_view)");
    }
}
