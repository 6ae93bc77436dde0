/*
 * Holds one group tab row and looks up its title TextView once, when the holder is built.
 */
package com.telvonor.ai.ui.parame;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.R;

public final class ParameterSetTabHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public ParameterSetTabHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.tab_title);
    }
}
