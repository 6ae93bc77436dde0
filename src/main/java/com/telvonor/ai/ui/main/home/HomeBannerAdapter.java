/*
 * Feeds HomeBannerItem records into the home page banner. onCreateHolder inflates
 * home_banner_item_layout into a BannerHolder, and onBindView fills its image, avatar and user
 * name. The list given to the constructor is both handed to the banner base adapter and kept in
 * items.
 */
package com.telvonor.ai.ui.main.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.telvonor.ai.R;
import com.telvonor.ai.data.home.HomeBannerItem;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HomeBannerAdapter extends BannerAdapter<HomeBannerItem, BannerHolder> {
    public final List<HomeBannerItem> items;

    public HomeBannerAdapter(List<HomeBannerItem> list) {
        super(list);
        this.items = list;
    }

    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_banner_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   …em_layout, parent, false)");
        return new BannerHolder(view);
    }

    /**
     * A null item leaves the holder as it was. Glide.with(view) ties each image request to the
     * lifecycle of the screen holding that view. Loading into the same ImageView replaces any
     * request left over from the page this holder showed before.
     */
    public void onBindView(BannerHolder holder, HomeBannerItem item, int position, int size) {
        if (item != null) {
            Intrinsics.checkNotNull(holder);
            Glide.with(holder.bannerImage).load(item.getUrl()).into(holder.bannerImage);
            Glide.with(holder.userAvatar).load(item.getUser().getAvatar()).into(holder.userAvatar);
            Intrinsics.checkNotNull(holder.userName);
            holder.userName.setText(item.getUser().getName());
        }
    }
}
