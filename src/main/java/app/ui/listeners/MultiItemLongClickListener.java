package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

/**
 * Long-click counterpart of MultiItemClickListener. Each type expects the same field contents as
 * there.
 */
public final class MultiItemLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final Object holder;
    public final Object adapter;

    public MultiItemLongClickListener(Object obj, Object obj2, int type) {
        this.type = type;
        this.holder = obj;
        this.adapter = obj2;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                return BaseProviderMultiAdapter.h((BaseViewHolder) this.holder, (BaseProviderMultiAdapter) this.adapter, view);
            case 1:
                return BaseQuickAdapter.b((BaseViewHolder) this.holder, (BaseQuickAdapter) this.adapter, view);
            default:
                MultiItemTypeAdapter multiItemTypeAdapter = (MultiItemTypeAdapter)this.holder;
                RecyclerView.ViewHolder viewHolder = (ViewHolder)this.adapter;
                s.c.g(multiItemTypeAdapter, "this$0");
                s.c.g(viewHolder, "\u0024viewHolder");
                if (multiItemTypeAdapter.e != null) {
                    viewHolder.getAdapterPosition();
                    multiItemTypeAdapter.b();
                    s.c.d(multiItemTypeAdapter.e);
                    s.c.f(view, "v");
                }

                // Returning false leaves the long click unconsumed, so Android may still deliver a
                // normal click when the touch ends.
                return false;
        }
    }
}
