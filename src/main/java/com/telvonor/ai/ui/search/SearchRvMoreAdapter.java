/*
 * Shows search results as a grid of images whose heights follow each item's aspect ratio, and lets
 * the user pick rows while choice mode is on. A click either toggles a row's choice, updating the
 * holder, both selection lists and the listener together, or, outside choice mode, opens
 * DetailActivity for the item. deleteChoiceItem and downChoiceItem match the chosen items against
 * the current data, and resetChoiceStatus clears both lists so a new selection starts empty.
 */
package com.telvonor.ai.ui.search;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvonor.ai.R;
import com.telvonor.ai.data.create.search.Data;
import com.telvonor.ai.ui.detail.DetailActivity;
import com.tencent.mmkv.MMKV;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.storage.AppLogStore;
import util.ScreenUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Grid adapter for search results with a choice mode. Selections are drawn per holder and kept
 * as data items, which deleting and downloading match to the rows.
 */
public final class SearchRvMoreAdapter extends BaseQuickAdapter<Data, SearchMoreHolder> implements LoadMoreModule {
    /**
     * Holders currently marked chosen; resetChoiceStatus walks this list to clear their flags, so
     * it is kept in step with choiceItem.
     */
    private final List<SearchMoreHolder> choiceHolder = new ArrayList();
    /**
     * The chosen rows' items, kept with choiceHolder: a chosen holder that scrolls out of view and
     * is recycled has no layout position, but its item is still in the data.
     */
    private final List<Data> choiceItem = new ArrayList();
    /**
     * Read by convert and onItemClick; when false, a click opens the detail screen instead of
     * toggling a choice.
     */
    private boolean choiceMode;
    /**
     * May be null; each toggle checks it before reporting the new choice state.
     */
    private SearchAdapter.ChoiceListener listener;

    public SearchRvMoreAdapter() {
        super(R.layout.search_item_layout, null);
    }

    public final boolean getChoiceMode() {
        return this.choiceMode;
    }

    /**
     * Changing the flag alone would not redraw visible rows, so the data is set again and every
     * data row is marked changed, letting convert redraw the status view and foreground.
     */
    public final void setChoiceMode(boolean value) {
        this.choiceMode = value;
        setNewInstance(getData());
        notifyItemRangeChanged(0, getData().size());
    }

    public final void setListener(SearchAdapter.ChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView never reuses one row's holder for
     * another position. This keeps a holder's choice flag tied to its row. With no data the
     * adapter's empty view (one row of its own type) is shown instead.
     */
    @Override
    public int getItemViewType(int position) {
        return hasEmptyView() ? super.getItemViewType(position) : position;
    }

    /**
     * Without an empty view only the data rows are counted, matching the one view type per data
     * position.
     */
    @Override
    public int getItemCount() {
        return hasEmptyView() ? super.getItemCount() : getData().size();
    }

    @Override
    @RequiresApi(30)
    public void convert(final SearchMoreHolder holder, final Data item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Three columns across the screen width, less 48dp of margins
        int width = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dp2px(getContext(), 48.0f)) / 3;
        // Integer division keeps the item's aspect ratio: a 1024 by 1536 item at width 312 gets
        // 312 * 1536 / 1024 = 468px. getWidth must be nonzero or this throws ArithmeticException.
        int height = (width * item.getHeight()) / item.getWidth();
        ViewGroup.LayoutParams lp = holder.getImageView().getLayoutParams();
        lp.height = height;
        holder.getImageView().setLayoutParams(lp);
        Glide.with(holder.getImageView()).load(item.getUrl()).into(holder.getImageView());
        holder.getStatusView().setVisibility(this.choiceMode ? View.VISIBLE : View.INVISIBLE);
        // In choice mode every row is masked first and the block below lifts the mask only from
        // chosen rows; outside choice mode the mask is removed.
        holder.itemView.setForeground(this.choiceMode ? getContext().getDrawable(R.drawable.mask_color_list) : null);
        if (this.choiceMode) {
            holder.itemView.setForeground(holder.isChoice() ? null : getContext().getDrawable(R.drawable.mask_color_list));
            holder.getStatusView().setBackgroundResource(holder.isChoice() ? R.mipmap.search_item_choose : R.drawable.search_item_no_select);
        }
        // The click listener is set on every bind so it captures the item currently bound to this
        // holder.
        holder.itemView.setOnClickListener(view -> onItemClick(this, holder, item, view));
    }

    /**
     * Toggles the holder's choice flag and keeps choiceHolder and choiceItem in step, telling the
     * listener whether a row was added or removed. Only this holder is redrawn, without notifying
     * the adapter.
     */
    public static void onItemClick(SearchRvMoreAdapter searchRvMoreAdapter, SearchMoreHolder searchMoreHolder, Data data, View view) {
        Intrinsics.checkNotNullParameter(searchRvMoreAdapter, "this$0");
        Intrinsics.checkNotNullParameter(searchMoreHolder, "$holder");
        Intrinsics.checkNotNullParameter(data, "$item");
        if (searchRvMoreAdapter.choiceMode) {
            if (searchMoreHolder.isChoice()) {
                searchMoreHolder.setChoice(false);
                searchRvMoreAdapter.choiceHolder.remove(searchMoreHolder);
                searchRvMoreAdapter.choiceItem.remove(data);
                SearchAdapter.ChoiceListener choiceListener = searchRvMoreAdapter.listener;
                if (choiceListener != null) {
                    Intrinsics.checkNotNull(choiceListener);
                    choiceListener.onChoiceChanged(false);
                }
            } else {
                searchMoreHolder.setChoice(true);
                searchRvMoreAdapter.choiceHolder.add(searchMoreHolder);
                searchRvMoreAdapter.choiceItem.add(data);
                SearchAdapter.ChoiceListener choiceListener = searchRvMoreAdapter.listener;
                if (choiceListener != null) {
                    Intrinsics.checkNotNull(choiceListener);
                    choiceListener.onChoiceChanged(true);
                }
            }
            searchMoreHolder.itemView.setForeground(searchMoreHolder.isChoice() ? null : searchRvMoreAdapter.getContext().getDrawable(R.drawable.mask_color_list));
            searchMoreHolder.getStatusView().setBackgroundResource(searchMoreHolder.isChoice() ? R.mipmap.search_item_choose : R.drawable.search_item_no_select);
            return;
        }
        // Outside choice mode the click opens the detail screen, passing the stored user id and
        // the item's index and generation id.
        Intent intent = new Intent(searchRvMoreAdapter.getContext(), DetailActivity.class);
        if (AppLogStore.kvStore == null) {
            AppLogStore.kvStore = MMKV.defaultMMKV();
        }
        MMKV mmkv = AppLogStore.kvStore;
        Integer userId = null;
        if (mmkv != null) {
            // Falls back to -102 when no id is stored; if no MMKV instance is available, userId
            // stays null and checkNotNull throws.
            userId = mmkv.getInt("id", -102);
        }
        Intrinsics.checkNotNull(userId);
        intent.putExtra("user_id", userId.intValue());
        intent.putExtra("progress", false);
        intent.putExtra("index", data.getIndex());
        intent.putExtra("generation_id", data.getGeneration_id());
        searchRvMoreAdapter.getContext().startActivity(intent);
    }

    /**
     * Only holders in choiceHolder get their flag cleared; the range change then makes convert
     * redraw the rows without a choice mark.
     */
    public final void resetChoiceStatus() {
        for (SearchMoreHolder holder : this.choiceHolder) {
            holder.setChoice(false);
        }
        this.choiceHolder.clear();
        this.choiceItem.clear();
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Keeps the unselected rows in order and returns the removed ones. Rows are matched by the
     * chosen items.
     */
    public final List<Data> deleteChoiceItem() {
        // For data [A, B, C] with choiceItem holding B, newData becomes [A, C] and [B] is
        // returned.
        List newData = new ArrayList();
        List removeData = new ArrayList();
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            Iterator<Data> it = this.choiceItem.iterator();
            boolean chosen = false;
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (getData().get(i) == it.next()) {
                    chosen = true;
                    break;
                }
            }
            if (!chosen) {
                newData.add(getData().get(i));
            } else {
                removeData.add(getData().get(i));
            }
        }
        // Must run after the loop, because it empties choiceItem, which the loop reads.
        resetChoiceStatus();
        getData().clear();
        getData().addAll(newData);
        setList(getData());
        return removeData;
    }

    /**
     * Returns the chosen items' URLs in data order, not the order they were picked, and leaves the
     * selection unchanged.
     */
    public final List<String> downChoiceItem() {
        List url = new ArrayList();
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            Iterator<Data> it = this.choiceItem.iterator();
            boolean chosen = false;
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (getData().get(i) == it.next()) {
                    chosen = true;
                    break;
                }
            }
            if (chosen) {
                url.add(getData().get(i).getUrl());
            }
        }
        return url;
    }
}
