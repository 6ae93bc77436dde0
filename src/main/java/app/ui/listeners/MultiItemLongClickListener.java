/*
 * Handles long clicks on rows of an easyadapter MultiItemTypeAdapter, chosen by a type code. Types
 * 0 and 1 throw UnsupportedOperationException. The default branch casts holder to the adapter and
 * adapter to the view holder, and checks that an item click listener is set. It reads the row
 * position and header count, then returns false without calling any listener.
 */
package app.ui.listeners;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

public final class MultiItemLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final Object holder;
    public final Object adapter;

    public MultiItemLongClickListener(Object holder, Object adapter, int type) {
        this.type = type;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                // BRVAH-internal long-click lambda (the adapter wires this itself; not linkable here).
                throw new UnsupportedOperationException("BRVAH internal long-click branch");
            case 1:
                // BRVAH-internal long-click lambda (the adapter wires this itself; not linkable here).
                throw new UnsupportedOperationException("BRVAH internal long-click branch");
            default:
                // As in the click listener, holder carries the MultiItemTypeAdapter and adapter
                // carries the ViewHolder, so the constructor arguments must come in that order.
                MultiItemTypeAdapter multiItemTypeAdapter = (MultiItemTypeAdapter)this.holder;
                RecyclerView.ViewHolder viewHolder = (ViewHolder)this.adapter;
                Intrinsics.checkNotNullParameter(multiItemTypeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "\u0024viewHolder");
                // The check is made against the click listener, mOnItemClickListener. No
                // long-click listener is consulted.
                if (multiItemTypeAdapter.mOnItemClickListener != null) {
                    // The adapter position and header count are read, but nothing is done with
                    // them, and no listener method is called.
                    viewHolder.getAdapterPosition();
                    multiItemTypeAdapter.getHeadersCount();
                    Intrinsics.checkNotNull(multiItemTypeAdapter.mOnItemClickListener);
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                }

                // Returning false leaves the long click unconsumed whether or not a listener is
                // set. Android may then go on to handle the touch as a normal click.
                return false;
        }
    }
}
