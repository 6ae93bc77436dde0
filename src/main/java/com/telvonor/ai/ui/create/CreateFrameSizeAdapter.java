/*
 * Lists the frame size choices from the shared FrameSizeRepository list, each with its icon, title
 * and detail text. The item at selectedPosition is marked selected. Clicks go to a
 * FrameSizeClickListener built with the holder, this adapter and mode 0. The constructor
 * preselects the entry whose id equals AppConfig.detailInfo's size_id.
 */
package com.telvonor.ai.ui.create;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.R;

import java.util.ArrayList;

import config.AppConfig;

import listener.FrameSizeClickListener;
import frame.FrameSizeRepository;

public final class CreateFrameSizeAdapter extends RecyclerView.Adapter {
    public final ArrayList frameSizes;
    /**
     * Left at 0 when no entry matches or detailInfo is null, so the first item then shows as
     * selected.
     */
    public int selectedPosition;
    public int noSelection;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.create_frame_size_item, parent, false);
        return new CreateFrameSizeHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreateFrameSizeHolder frameSizeHolder = (CreateFrameSizeHolder) holder;
        frameSizeHolder.icon.setImageResource(((FrameSizeRepository.FrameSize) this.frameSizes.get(position)).iconRes);
        frameSizeHolder.title.setText(((FrameSizeRepository.FrameSize) frameSizes.get(position)).title);
        frameSizeHolder.detailText.setText(((FrameSizeRepository.FrameSize) frameSizes.get(position)).detail);
        // Compares the holder's layout position, not the bound position, with the selection.
        frameSizeHolder.itemView.setSelected(frameSizeHolder.getLayoutPosition() == this.selectedPosition);
        frameSizeHolder.itemView.setOnClickListener(new FrameSizeClickListener(frameSizeHolder, this, 0));
    }

    @Override
    public int getItemCount() {
        return frameSizes.size();
    }

    public CreateFrameSizeAdapter() {
        // Ensures a repository instance exists before the static frameSizes list is read.
        if (FrameSizeRepository.instance == null) FrameSizeRepository.instance = new FrameSizeRepository();
        this.frameSizes = FrameSizeRepository.frameSizes;
        this.noSelection = -1;
        if (AppConfig.detailInfo != null) {
            int sizeId = AppConfig.detailInfo.getSize_id();
            IntProgression indices = null;
            if (this.frameSizes != null) {
                indices = new IntRange(0, this.frameSizes.size() - 1);
            }

            // Walks indices 0 to size-1 inclusive, and the last matching id wins. For example,
            // with ids [1, 2, 3] and sizeId 2, selectedPosition becomes 1. An empty list gives the
            // range 0..-1, so the loop is skipped.
            int index = indices.getFirst();
            int last = indices.getLast();
            if (index <= last) {
                int itemIndex;
                do {
                    itemIndex = index++;
                    if (((FrameSizeRepository.FrameSize) frameSizes.get(itemIndex)).id == sizeId) {
                        selectedPosition = itemIndex;
                    }
                } while (itemIndex != last);
            }
        }
    }

}
