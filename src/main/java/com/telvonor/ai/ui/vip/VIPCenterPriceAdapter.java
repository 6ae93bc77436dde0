/*
 * Shows a horizontal strip of membership plans from a list supplied by the caller and marks one as
 * selected. Each bind fills the name, price, original price and description. It then styles the
 * row by whether its layout position equals selectedPosition: the highlighted background and
 * choose colors for the selected row, normal ones otherwise. Clicks are wired per row through an
 * ItemClickListener given the holder, this adapter and the position. The OnPriceSelectedListener
 * passed in is kept in listener for reporting the chosen Vip.
 */
package com.telvonor.ai.ui.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.R;
import com.telvonor.ai.data.app.Vip;
import com.telvonor.ai.view.text.CenterLineTextView;
import com.telvonor.ai.view.text.CurrentPriceTextView;

import java.util.List;

import item.ItemClickListener;

public final class VIPCenterPriceAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<Vip> vipList;
    public final OnPriceSelectedListener listener;
    /**
     * Defaults to 0, so the first row is drawn selected until this changes. previousPosition
     * starts at -1, which matches no row.
     */
    public int selectedPosition;
    public int previousPosition;

    public VIPCenterPriceAdapter(Context context, List<Vip> list, OnPriceSelectedListener listener) {
        this.context = context;
        this.vipList = list;
        this.listener = listener;
        this.previousPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.vipList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_price_item, parent, false);
        return new VIPCenterPriceHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VIPCenterPriceHolder priceHolder = (VIPCenterPriceHolder) holder;
        priceHolder.nameView.setText(vipList.get(position).getName());
        // The currency sign is added here, so a money value of 30 shows as ¥30, while the original
        // price is set as returned.
        priceHolder.priceView.setText("¥"+vipList.get(position).getMoney());
        priceHolder.originalPriceView.setText(vipList.get(position).getOriginal());
        priceHolder.descView.setText(vipList.get(position).getDesc());
        // The selected flag is set first because the background and the three text colors below
        // are all read back from isSelected.
        priceHolder.itemView.setSelected(priceHolder.getLayoutPosition() == selectedPosition);
        priceHolder.container.setBackgroundResource(priceHolder.itemView.isSelected() ? R.drawable.vip_hot_bg : R.drawable.vip_meal_bg);
        priceHolder.priceView.setTextColor(priceHolder.itemView.isSelected());
        priceHolder.originalPriceView.setTextColor(priceHolder.itemView.isSelected() ? context.getColor(R.color.price_choose) : context.getColor(R.color.price_normal));
        priceHolder.descView.setTextColor(priceHolder.itemView.isSelected() ? context.getColor(R.color.price_choose) : context.getColor(R.color.price_normal));
        // A new listener is attached on every bind, so it always carries the position this holder
        // currently shows.
        priceHolder.itemView.setOnClickListener(new ItemClickListener(priceHolder, this, position, 2));
    }

    public interface OnPriceSelectedListener {
        void onPriceSelected(Vip vip);
    }

    public static final class VIPCenterPriceHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView nameView;
        public CurrentPriceTextView priceView;
        public CenterLineTextView originalPriceView;
        public TextView descView;

        public VIPCenterPriceHolder(View itemView) {
            super(itemView);
            View foundContainer = itemView.findViewById(R.id.ll);
            this.container = (LinearLayout) foundContainer;
            View foundName = itemView.findViewById(R.id.item_name);
            this.nameView = (TextView) foundName;
            View foundPrice = itemView.findViewById(R.id.item_price);
            this.priceView = (CurrentPriceTextView) foundPrice;
            View foundOriginalPrice = itemView.findViewById(R.id.item_price2);
            this.originalPriceView = (CenterLineTextView) foundOriginalPrice;
            View foundDesc = itemView.findViewById(R.id.item_price3);
            this.descView = (TextView) foundDesc;
        }
    }
}
