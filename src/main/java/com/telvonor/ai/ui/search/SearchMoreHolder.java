/*
 * BaseViewHolder for search result cells that keeps the rounded picture view, the choice-status
 * view and a choice flag for each holder. Both views are found by id in the constructor and can be
 * replaced through the setters, and the flag starts false.
 */
package com.telvonor.ai.ui.search;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvonor.ai.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SearchMoreHolder extends BaseViewHolder {

    @NonNull
    private RoundedImageView imageView;
    @NonNull
    private View statusView;
    /**
     * Belongs to the holder, not to the item, so a recycled holder keeps its flag until binding
     * code sets it again.
     */
    private boolean isChoice;

    public SearchMoreHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.pic_im);
        statusView = itemView.findViewById(R.id.choose_status_view);
    }

    @NonNull
    public RoundedImageView getImageView() {
        return imageView;
    }

    @NonNull
    public View getStatusView() {
        return statusView;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setImageView(@NonNull RoundedImageView imageView) {
        this.imageView = imageView;
    }

    public void setStatusView(@NonNull View statusView) {
        this.statusView = statusView;
    }
}
