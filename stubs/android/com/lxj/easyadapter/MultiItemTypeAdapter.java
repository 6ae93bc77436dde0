// Stand-in for EasyAdapter's MultiItemTypeAdapter (com.lxj.easyadapter), which the Maven registry here
// does not serve: only what this app's code uses. Its only users are the default branches of
// app.ui.listeners.MultiItemClickListener / MultiItemLongClickListener, which nothing creates, so
// this is abstract: no app class extends or instantiates it.
package com.lxj.easyadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Base of a RecyclerView adapter over a list of items, with an item click listener. */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /** Receives clicks and long clicks on items. */
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    protected List<T> data;

    /**
     * The item click listener, or null. (Protected in the library; public here so the app's
     * listener classes, which read it from another package, can compile.)
     */
    public OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(List<T> data) {
        this.data = data;
    }

    /** Number of header views before the items; this stand-in has none. */
    public int getHeadersCount() {
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
