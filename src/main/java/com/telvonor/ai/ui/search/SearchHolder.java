/*
 * Holds a search cell's choice-status view, looked up by id once when the holder is built.
 */
package com.telvonor.ai.ui.search;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.R;

public final class SearchHolder extends RecyclerView.ViewHolder {
    public SearchHolder(@NonNull View itemView) {
        super(itemView);
        statusView = itemView.findViewById(R.id.choose_status_view);
    }

    public View statusView;

}
