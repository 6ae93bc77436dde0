/*
 * Feeds a RecyclerView a fixed set of eight feature tiles, each an icon and a title held in two
 * parallel arrays built in the constructor. The RecyclerView asks getItemCount for the size and
 * inflates one tile layout per holder in onCreateViewHolder. onBindViewHolder then copies the
 * entry at the bound position from both arrays into that holder's views. No data changes after
 * construction, so nothing here tells the view about updates.
 */
package com.telvonor.ai.ui.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.R;

public final class GridAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Parallel to titles: index i of each array describes the same tile. The item count comes from
     * this array alone, so titles needs at least as many entries.
     */
    public final int[] iconResIds;
    public final String[] titles;

    public GridAdapter(Context context) {
        this.context = context;
        this.iconResIds = new int[]{
                R.mipmap.input_icon,
                R.mipmap.generate_icon,
                R.mipmap.style_icon,
                R.mipmap.keyword_icon,
                R.mipmap.exclusive_icon,
                R.mipmap.character_icon,
                R.mipmap.descriptor_icon,
                R.mipmap.download_icon
        };

        this.titles = new String[]{
                "输入无限制",
                "生成无限制",
                "解锁全部风格",
                "关键词搜索",
                "专属生成通道",
                "支持高品画质",
                "查看描述词",
                "无水印下载"
        };
    }

    @Override
    public final int getItemCount() {
        return iconResIds.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the item the grid's layout params without
        // adding it twice; the RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.vip_ability_item_layout, parent, false);
        return new GridHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GridHolder gridHolder = (GridHolder) holder;
        ImageView imageView = gridHolder.iconView;
        if (imageView != null) {
            imageView.setImageResource(iconResIds[position]);
        }

        TextView textView = gridHolder.titleView;
        if (textView != null) {
            textView.setText(titles[position]);
        }
    }

    public final class GridHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView titleView;

        public GridHolder(View view) {
            super(view);
            this.iconView = view.findViewById(R.id.ability_im);
            this.titleView = view.findViewById(R.id.ability_tv);
        }
    }
}
