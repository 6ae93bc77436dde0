/*
 * Shows recharge packages in a list in which one item is marked selected. At bind time,
 * selectedPosition decides each item's selected state, text color and background. A click goes to
 * a RechargeItemClickListener that is given the holder, this adapter and the position, and the
 * host activity receives choices through OnScoreSelectListener.
 */
package com.telvonor.ai.ui.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.R;
import com.telvonor.ai.data.app.Score;

import java.util.List;

import listener.RechargeItemClickListener;

public final class RechargeAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<Score> scores;
    public final OnScoreSelectListener listener;
    /**
     * Defaults to 0, so the first package is drawn as selected before any click.
     */
    public int selectedPosition;
    /**
     * Starts at -1, which matches no valid position.
     */
    public int previousPosition;

    public RechargeAdapter(Context context, List<Score> list, OnScoreSelectListener listener) {
        super();
        this.previousPosition = -1;
        this.context = context;
        // The list is kept and not copied, so later changes to it show only after a notify call.
        this.scores = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return scores.size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_meal_view_layout, parent, false);
        return new RechargeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RechargeHolder rechargeHolder = (RechargeHolder) holder;
        // The two lines below read isSelected back, so the text color and the background always
        // agree with this comparison.
        rechargeHolder.itemView.setSelected(rechargeHolder.getLayoutPosition() == selectedPosition);
        rechargeHolder.integralText.setText(scores.get(position).getName());
        // For example, money 20 shows 售价20元.
        rechargeHolder.moneyText.setText("售价" + scores.get(position).getMoney() + "元");
        rechargeHolder.moneyText.setTextColor(context.getColor(rechargeHolder.itemView.isSelected() ? R.color.white : R.color.ra_charge_normal));
        rechargeHolder.rootGroup.setBackgroundResource(rechargeHolder.itemView.isSelected() ? R.drawable.recharge_item_choose_bg : R.drawable.recharge_item_bg);
        // The position is captured at bind time, and a later rebind supplies the current one.
        rechargeHolder.itemView.setOnClickListener(new RechargeItemClickListener(rechargeHolder, this, position));

    }

    public static final class RechargeHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootGroup;
        public TextView integralText;
        public TextView moneyText;

        public RechargeHolder(View itemView) {
            super(itemView);
            View rechargeView = itemView.findViewById(R.id.root_group);
            this.rootGroup = (LinearLayout) rechargeView;
            View integralView = itemView.findViewById(R.id.integral_tv);
            this.integralText = (TextView) integralView;
            View moneyView = itemView.findViewById(R.id.money_tv);
            this.moneyText = (TextView) moneyView;
        }
    }

    /**
     * RechargeActivity implements this, and its onCreate also calls it directly for the first
     * package.
     */
    public static interface OnScoreSelectListener {
        void onScoreSelected(Score score);
    }
}
