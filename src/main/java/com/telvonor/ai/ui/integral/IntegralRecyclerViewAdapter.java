/*
 * Displays score groups as rows, one for each entry of items, each inflated from
 * integral_group_layout into an IntegralGroupHolder. Binding sets the row text from the group
 * model and gives groupView an ItemClickListener that carries the holder, this adapter and the
 * position.
 */
package com.telvonor.ai.ui.integral;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.R;
import com.telvonor.ai.data.integral.IntegralGroupModel;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;

public final class IntegralRecyclerViewAdapter extends RecyclerView.Adapter {
    public final LifecycleOwner owner;
    public final IntegralViewModel viewModel;
    /**
     * Starts empty, so the list shows no rows until this field is replaced. The adapter has no
     * setter or notify call of its own for that.
     */
    public List<IntegralGroupModel> items;

    public IntegralRecyclerViewAdapter(IntegralViewModel viewModel, LifecycleOwner owner) {
        this.viewModel = viewModel;
        this.owner = owner;
        this.items = new ArrayList<IntegralGroupModel>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View groupView = LayoutInflater.from(parent.getContext()).inflate(R.layout.integral_group_layout, parent, false);
        return new IntegralGroupHolder(groupView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IntegralGroupHolder viewHolder = (IntegralGroupHolder) holder;
        viewHolder.timeText.setText(this.items.get(position).getText());
        // A fresh listener is made on each bind because a recycled holder gets a new position, and
        // the position is fixed when the bind happens.
        viewHolder.groupView.setOnClickListener(new ItemClickListener(viewHolder, this, position, 0));

    }
}
