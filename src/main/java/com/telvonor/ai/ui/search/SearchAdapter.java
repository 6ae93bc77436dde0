/*
 * RecyclerView adapter for search cells: each holder inflates search_item_layout, and binding
 * attaches a click listener built from the adapter, the holder and a fixed integer. ChoiceListener
 * is the callback through which a host hears that a cell's choice state flipped.
 */
package com.telvonor.ai.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.R;

import app.ui.listeners.ItemClickListener;

public final class SearchAdapter extends RecyclerView.Adapter<SearchHolder> {

    @NonNull
    @Override
    public SearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_layout, parent, false);
        return new SearchHolder(root);
    }

    @Override
    public int getItemCount() {
        throw new NullPointerException();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHolder holder, int position) {
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, 3));
    }

    public interface ChoiceListener {
        /**
         * In SearchPopupWindow, true adds one to the chosen count and false subtracts one.
         */
        void onChoiceChanged(boolean isChoice);
    }
}
