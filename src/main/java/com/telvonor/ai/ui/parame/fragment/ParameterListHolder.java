/*
 * Holds the image, label and root layout of one parameter grid cell, looking each up by id once
 * when the holder is built so binding code need not search the view again.
 */
package com.telvonor.ai.ui.parame.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.R;

public final class ParameterListHolder extends RecyclerView.ViewHolder {

    ImageView itemImage;
    TextView itemText;
    public ConstraintLayout rootGroup;

    public ParameterListHolder(@NonNull View itemView) {
        super(itemView);
        itemImage = itemView.findViewById(R.id.parameter_item_im);
        itemText = itemView.findViewById(R.id.parameter_item_tv);
        rootGroup = itemView.findViewById(R.id.root_group);
    }
}
