/*
 * Feeds a banner with a list of DetailBean pages, inflating one item layout per page. Each page's
 * image height is scaled to keep the bean's aspect ratio at the screen width minus 30 dp. Glide
 * then loads the image and the user's avatar, and the user name is set as text.
 */
package com.telvonor.ai.ui.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.telvonor.ai.R;
import com.telvonor.ai.bean.DetailBean;
import com.telvonor.ai.ui.main.home.BannerHolder;
import com.youth.banner.adapter.BannerAdapter;

import util.ScreenUtils;

import java.util.List;

public final class DetailBannerAdapter extends BannerAdapter<DetailBean, BannerHolder> {
    public final Context context;

    public DetailBannerAdapter(List<DetailBean> datas, Context context) {
        super(datas);
        // Kept for the screen-width and dp conversions in onBindView.
        this.context = context;
    }

    @Override
    public final BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.detail_banner_item_layout, parent, false);
        return new BannerHolder(view);
    }

    @Override
    public final void onBindView(BannerHolder holder, DetailBean data, int position, int totalCount) {
        // Null data leaves the holder untouched.
        if (!(data == null)) {
            ViewGroup.LayoutParams layoutParams = holder.bannerImage.getLayoutParams();
            int screenWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 30f);
            // Integer math with multiplication first, so getWidth() must be non-zero: a 1080 px
            // screen at density 3 gives 990, and a 1024x1536 bean gets 1536*990/1024 = 1485 px.
            layoutParams.height = data.getHeight() * screenWidth / data.getWidth();
            holder.bannerImage.setLayoutParams(layoutParams);
            Glide.with(holder.bannerImage).load(data.getUrl()).into(holder.bannerImage);
            holder.userName.setText(data.getUserName());
            Glide.with(holder.userAvatar).load(data.getUserAvatar()).into(holder.userAvatar);
        }
    }
}
