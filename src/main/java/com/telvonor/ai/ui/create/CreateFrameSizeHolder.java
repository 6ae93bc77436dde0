/*
 * Holds the views of one create_frame_size_item row: the icon at radio_im, the title at radio_tv
 * and the detail text at radio_ep. The adapter fills these views on each bind.
 */
package com.telvonor.ai.ui.create;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.R;

public final class CreateFrameSizeHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView detailText;

    public CreateFrameSizeHolder(View itemView) {
        super(itemView);
        View foundView = itemView.findViewById(R.id.radio_root);
        LinearLayout rootLayout = (LinearLayout) foundView;
        // Each lookup is cast directly, so a view of another type makes the constructor throw
        // ClassCastException.
        foundView = itemView.findViewById(R.id.radio_im);
        this.icon = (ImageView) foundView;
        foundView = itemView.findViewById(R.id.radio_tv);
        this.title = (TextView) foundView;
        foundView = itemView.findViewById(R.id.radio_ep);
        this.detailText = (TextView) foundView;
    }
}
