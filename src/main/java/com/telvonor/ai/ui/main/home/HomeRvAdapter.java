package com.telvonor.ai.ui.main.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvonor.ai.R;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRvAdapter extends RecyclerView.Adapter<HomeRvHolder> {
    /**
     * The id is the position itself, so it stays tied to an item only while that item does not
     * move.
     */
    public final long getItemId(int i) {
        return (long) i;
    }

    public final void onBindViewHolder(HomeRvHolder homeRvHolder, int i) {
        Intrinsics.checkNotNullParameter(homeRvHolder, "holder");
        Glide.with(homeRvHolder.image);
        Intrinsics.checkNotNull(null);
        throw null;
    }

    /**
     * Inflates the same row layout HomeRvMoreAdapter uses, without attaching it to the parent.
     */
    public final HomeRvHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_rv_item_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…em_layout, parent, false)");
        return new HomeRvHolder(view);
    }

    public final int getItemCount() {
        return 0;
    }
}
