/*
 * Binds Item rows into the parameter grid through BaseQuickAdapter and marks a row selected when
 * its id is in a private id list. The constructor and setIdList both store a fresh copy, so the
 * caller's list is never changed. addId, removeId and notifyOne only edit that list, so a row
 * shows the change the next time it is bound.
 */
package com.telvonor.ai.ui.parame.fragment;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvonor.ai.R;
import com.telvonor.ai.data.detail.Item;

import java.util.List;

import app.oss.ImageLoader;

import kotlin.collections.CollectionsKt;

public final class ParameterSetListQAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {
    private List<Integer> ids;
    public void addId(int id) {
        // Adds even when the id is already present; removeId then removes one copy per call.
        ids.add(id);
    }

    public void removeId(int id) {
        // Boxing selects remove(Object) rather than remove(int index), so removeId(2) drops the
        // value 2, not the third element.
        ids.remove(Integer.valueOf(id));
    }

    public ParameterSetListQAdapter( List<Integer> selectedIds) {
        super(R.layout.parameter_right_rv_item_layout, null);
        this.ids = CollectionsKt.toMutableList(selectedIds);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void notifyOne(int id,int index) {
        // Toggles membership: an id that is present is removed and an absent id is added.
        if(ids.contains(id)){
            ids.remove(Integer.valueOf(id));
        }else {
            ids.add(Integer.valueOf(id));
        }
    }

    public void setIdList(List<Integer> selectedIds) {
        ids = CollectionsKt.toMutableList(selectedIds);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Item result) {
        holder.itemView.setSelected(false);
        holder.itemView.setSelected(ids.contains(result.getId()));
        holder.setText(R.id.parameter_item_tv, result.getItem_name());
        ImageView imageView = holder.getView(R.id.parameter_item_im);
        ImageLoader.load(getContext(), imageView, result.getItem_url());
        // Selected rows draw fully opaque and the others at 0.6 alpha, so the fade follows the
        // selection state set just above.
        holder.itemView.setAlpha(holder.itemView.isSelected() ? 1f : 0.6f);
    }
}
