package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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

    public MultiItemClickListener(Object obj, Object obj2, int type) {
        this.type = type;
        this.holder = obj;
        this.adapter = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BaseProviderMultiAdapter.e((BaseViewHolder) this.holder, (BaseProviderMultiAdapter) this.adapter, view);
                return;
            case 1:
                BaseQuickAdapter.d((BaseViewHolder) this.holder, (BaseQuickAdapter) this.adapter, view);
                return;
            default:
                MultiItemTypeAdapter multiItemTypeAdapter = (MultiItemTypeAdapter)this.holder;
                RecyclerView.ViewHolder viewHolder = (ViewHolder)this.adapter;
                s.c.g(multiItemTypeAdapter, "this$0");
                s.c.g(viewHolder, "\u0024viewHolder");
                // Clicks are ignored while no listener is set in e.
                if (multiItemTypeAdapter.e != null) {
                    // The position handed to the listener is the adapter position minus b(). For
                    // example, position 3 with b() = 1 gives 2. An unbound holder reports -1,
                    // which makes the result negative.
                    int position = viewHolder.getAdapterPosition() - multiItemTypeAdapter.b();
                    MultiItemTypeAdapter.a_2 listener = multiItemTypeAdapter.e;
                    s.c.d(listener);
                    s.c.f(view, "v");
                    listener.a(position);
                }
                return;
        }
    }
}
