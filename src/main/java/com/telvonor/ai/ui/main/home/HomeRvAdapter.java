/*
 * A plain RecyclerView adapter that inflates home_rv_item_layout rows into HomeRvHolder and
 * reports each row's id as its position.
 */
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
     * The id is the adapter position itself, so position 3 has id 3. An item's id changes whenever
     * items before it are inserted or removed.
     */
    public final long getItemId(int position) {
        return position;
    }

    public final void onBindViewHolder(HomeRvHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Glide.with(holder.image);
        Intrinsics.checkNotNull(null);
        throw null;
    }

    /**
     * Inflating against parent with attachToRoot false gives the row layout params suited to the
     * RecyclerView, while leaving attachment to the RecyclerView itself.
     */
    public final HomeRvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_rv_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…em_layout, parent, false)");
        return new HomeRvHolder(view);
    }

    public final int getItemCount() {
        return 0;
    }
}
