/*
 * Feeds the vertical list of parameter group tabs, one row per Param in the model, titled with its
 * group name. selectedPosition marks the highlighted row. That row gets an image background and
 * white text, while other rows get a dark fill and see-through text. Row taps go to a
 * TabItemClickListener that gets the holder, this adapter and the position.
 */
package com.telvonor.ai.ui.parame;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.R;
import com.telvonor.ai.data.detail.CreatorStyleAndParameterModel;
import com.telvonor.ai.data.detail.Param;

import java.util.List;

import parameter.ParameterSelectListener;
import parameter.TabItemClickListener;

public final class ParameterSetTabAdapter extends RecyclerView.Adapter {
    /**
     * Defaults to 0, so the first group is highlighted before any tap.
     */
    public int selectedPosition;
    public int lastPosition;

    public final CreatorStyleAndParameterModel model;

    public ParameterSelectListener listener;

    public ParameterSetTabAdapter(CreatorStyleAndParameterModel model) {
        super();
        this.model = model;
        // -1 marks that there is no earlier position yet.
        this.lastPosition = -1;
    }


    @Override
    public int getItemCount() {
        // One row per group in the model.
        return (model != null ? model.getParams() : null).size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ParameterSetTabHolder holder = (ParameterSetTabHolder) viewHolder;
        List<Param> params;
        Param param;
        if (model != null && (params = model.getParams()) != null) {
            param = params.get(position);
        } else {
            param = null;
        }
        holder.titleView.setText(param.getGroup_name());
        // Compares the holder's layout position, not the bound position, with selectedPosition.
        holder.itemView.setSelected(holder.getLayoutPosition() == selectedPosition);
        if (holder.itemView.isSelected()) {
            holder.titleView.setBackgroundResource(R.mipmap.parameter_left_select_bg2);
        } else {
            holder.titleView.setBackgroundColor(Color.parseColor("#11162E"));
        }
        // parseColor reads #AARRGGBB, so the leading 60 is the alpha byte and makes unselected
        // text partly see-through.
        holder.titleView.setTextColor( Color.parseColor(holder.itemView.isSelected() ?  "#FFFFFF" : "#60c2e2ff"));
        // A new listener on each bind captures the row's current position.
        holder.itemView.setOnClickListener(
                new TabItemClickListener(holder, this, position)
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.parameter_set_tab_item_layout, parent, false);
        return new ParameterSetTabHolder(view);
    }
}
