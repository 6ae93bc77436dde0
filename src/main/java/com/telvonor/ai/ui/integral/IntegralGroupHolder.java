/*
 * Keeps the views of one score group row, looked up once per inflated row so that later binds can
 * reuse them. The adapter writes timeText and puts a click listener on groupView.
 */
package com.telvonor.ai.ui.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.R;

public final class IntegralGroupHolder extends RecyclerView.ViewHolder {
    public TextView timeText;
    public LinearLayout groupView;
    public LinearLayout itemGroup;
    public ImageView arrowImage;
    /**
     * Starts false for each new holder. Because RecyclerView reuses holders, this flag belongs to
     * the holder and not to a list position.
     */
    public boolean expanded;

    public IntegralGroupHolder(View itemView) {
        super(itemView);
        View view = itemView.findViewById(R.id.group_time);
        this.timeText = (TextView) view;
        view = itemView.findViewById(R.id.group_view);
        this.groupView = (LinearLayout) view;
        view = itemView.findViewById(R.id.item_group);
        this.itemGroup = (LinearLayout) view;
        view = itemView.findViewById(R.id.arrow_im);
        this.arrowImage = (ImageView) view;
    }
}
