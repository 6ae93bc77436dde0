/*
 * A plain RecyclerView adapter for parameter cells that inflates the same item layout as the quick
 * adapter into ParameterListHolder. Its item count and its binding both read the data field by
 * position.
 */
package com.telvonor.ai.ui.parame.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.R;

import java.util.List;

public final class ParameterSetListAdapter extends RecyclerView.Adapter<ParameterListHolder> {

    // Never assigned, so counting and binding fail.
    List<?> data;

    @NonNull
    @Override
    public ParameterListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.parameter_right_rv_item_layout, parent, false);
        return new ParameterListHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder created for one
        // position is only reused for that same position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ParameterListHolder holder, int position) {
        this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions; RecyclerView only uses them if setHasStableIds(true) is called.
        return position;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

}
