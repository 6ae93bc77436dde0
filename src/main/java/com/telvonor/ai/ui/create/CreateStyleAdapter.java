/*
 * Shows style choices in a grid limited to pageSize (9) items until expanded. toggleExpanded
 * reveals or hides the rest and sends the matching insert or remove notifications. setData
 * replaces the list and preselects the style whose id matches AppConfig.detailInfo's style_id. On
 * bind, the selected item's blur overlay is hidden while the others stay blurred, and each style's
 * new_tag flag shows or hides its tag. Clicks go to an ItemClickListener built with the holder,
 * this adapter and mode 2.
 */
package com.telvonor.ai.ui.create;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.R;
import com.telvonor.ai.data.detail.Style;

import java.util.ArrayList;
import java.util.List;

import app.oss.ImageLoader;

import config.AppConfig;

import app.ui.listeners.ItemClickListener;

public final class CreateStyleAdapter extends RecyclerView.Adapter {
    /**
     * Defaults to 0, so the first style shows as selected when nothing matches.
     */
    public int selectedPosition;
    public int noSelection;
    public final int pageSize;
    public int visibleCount;
    public boolean expanded;
    public List<Style> styles;
    public final Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.create_style_item_layout, parent, false);

        return new CreateStyleHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CreateStyleHolder styleHolder = (CreateStyleHolder) holder;

        // The image is loaded asynchronously from the style's URL through ImageLoader.
        ImageLoader.load(context, styleHolder.image, this.styles.get(position).getImg_url());
        styleHolder.name.setText(this.styles.get(position).getName());

        int selected = styleHolder.getLayoutPosition() == selectedPosition ? 1 : 0;
        // Only the selected item shows its image unblurred; every other item keeps the blur
        // overlay.
        styleHolder.blurView.setVisibility(selected == 1 ? View.GONE : View.VISIBLE);
        styleHolder.newTag.setVisibility(this.styles.get(position).getNew_tag() ? View.VISIBLE : View.GONE);

        styleHolder.itemView.setOnClickListener(new ItemClickListener(styleHolder, this, 2));
    }

    @Override
    public int getItemCount() {
        // Lists shorter than pageSize show every item. For example, 5 styles show 5, while 20
        // styles show visibleCount: 9 collapsed and all 20 expanded.
        this.visibleCount = this.expanded ? this.styles.size() : this.pageSize;

        return this.styles.size() < this.visibleCount ? this.styles.size() : this.visibleCount;
    }

    public final void setData(List<Style> data) {

        this.styles = data;
        // The rebind that notifyDataSetChanged requests runs on a later layout pass, so the
        // selection computed below is what gets drawn.
        notifyDataSetChanged();
        if (AppConfig.detailInfo != null) {
            int styleId = AppConfig.detailInfo.getStyle_id();
            int startIndex = 0;
            int endIndex = this.styles.size();

            // The last matching id wins. With no match, selectedPosition keeps its earlier value.
            for (int i = startIndex; i < endIndex; ++i) {
                if (this.styles.get(i).getId() == styleId) {
                    this.selectedPosition = i;
                }
            }
        }

    }

    /**
     * Returns false and changes nothing when there are 9 or fewer styles. Otherwise it returns the
     * new expanded state.
     */
    public final boolean toggleExpanded() {
        if (this.styles.size() <= this.pageSize) {
            return false;
        } else {
            this.expanded = !this.expanded;
            if (this.expanded) {
                // With 20 styles, expanding inserts 11 items starting at position 9, and
                // collapsing removes the same range.
                notifyItemRangeInserted(this.pageSize, this.styles.size() - this.pageSize);
            } else {
                notifyItemRangeRemoved(this.pageSize, this.styles.size() - this.pageSize);
            }

            return this.expanded;
        }
    }

    /**
     * Starts collapsed, with pageSize and visibleCount both 9 and an empty list until setData is
     * called.
     */
    public CreateStyleAdapter(Context context) {
        this.context = context;
        this.noSelection = -1;
        this.pageSize = 9;
        this.visibleCount = 9;
        this.expanded = false;
        styles = new ArrayList<>();

        if (AppConfig.detailInfo != null) {
            int styleId = AppConfig.detailInfo.getStyle_id();
            int startIndex = 0;
            int endIndex = styles.size();

            for (int i = startIndex; i < endIndex; i++) {
                if (styles.get(i).getId() == styleId) {
                    this.selectedPosition = i;
                }
            }
        }
    }

}
