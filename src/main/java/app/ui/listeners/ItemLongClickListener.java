package app.ui.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Long-click counterpart for the quick adapters. Type 0 needs the adapter to be a
 * BaseBinderAdapter; every other value goes to the BaseQuickAdapter handler.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final BaseViewHolder holder;
    public final BaseQuickAdapter adapter;

    public ItemLongClickListener(BaseViewHolder baseViewHolder, BaseQuickAdapter baseQuickAdapter, int type) {
        this.type = type;
        this.holder = baseViewHolder;
        this.adapter = baseQuickAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                // The returned boolean tells Android whether the long click was consumed.
                // BRVAH-internal long-click lambda (the adapter wires this itself; not linkable here).
                throw new UnsupportedOperationException("BRVAH internal long-click branch");
            default:
                // BRVAH-internal long-click lambda (the adapter wires this itself; not linkable here).
                throw new UnsupportedOperationException("BRVAH internal long-click branch");
        }
    }
}
