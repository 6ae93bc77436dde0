// Stand-in for EasyAdapter's ViewHolder (com.lxj.easyadapter), which the Maven registry here does not
// serve: only what this app's code uses. Its only users are the default branches of
// app.ui.listeners.MultiItemClickListener / MultiItemLongClickListener, which nothing creates.
package com.lxj.easyadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView.ViewHolder around one item view. */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final View convertView;

    public ViewHolder(View convertView) {
        super(convertView);
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }
}
