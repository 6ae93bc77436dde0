package app.ui.listeners;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

/**
 * Same type switch as ItemClickListener. In the default branch, holder carries the
 * MultiItemTypeAdapter and adapter carries the ViewHolder.
 */
public final class MultiItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object holder;
    public final Object adapter;

    public MultiItemClickListener(Object holder, Object adapter, int type) {
        this.type = type;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // BRVAH-internal click lambda (the adapter wires this itself; not linkable here).
                throw new UnsupportedOperationException("BRVAH internal click branch");
            case 1:
                // BRVAH-internal click lambda (the adapter wires this itself; not linkable here).
                throw new UnsupportedOperationException("BRVAH internal click branch");
            default:
                MultiItemTypeAdapter multiItemTypeAdapter = (MultiItemTypeAdapter)this.holder;
                RecyclerView.ViewHolder viewHolder = (ViewHolder)this.adapter;
                Intrinsics.checkNotNullParameter(multiItemTypeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "\u0024viewHolder");
                // Clicks are ignored while no listener is set in mOnItemClickListener.
                if (multiItemTypeAdapter.mOnItemClickListener != null) {
                    // The position handed to the listener is the adapter position minus getHeadersCount().
                    // For example, position 3 with getHeadersCount() = 1 gives 2. An unbound holder reports -1,
                    // which makes the result negative.
                    int position = viewHolder.getAdapterPosition() - multiItemTypeAdapter.getHeadersCount();
                    MultiItemTypeAdapter.OnItemClickListener listener = multiItemTypeAdapter.mOnItemClickListener;
                    Intrinsics.checkNotNull(listener);
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    listener.onItemClick(view, viewHolder, position);
                }
                return;
        }
    }
}
