package item;

import android.view.View;

import com.telvonor.ai.ui.vip.VIPCenterPriceAdapter;

/**
 * Tap on a VIP plan cell (kind 2, the only kind constructed): highlights that plan and reports it
 * through the adapter's listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final VIPCenterPriceAdapter.VIPCenterPriceHolder holder;
    public final VIPCenterPriceAdapter adapter;
    public final int position;
    public final int kind;

    public ItemClickListener(VIPCenterPriceAdapter.VIPCenterPriceHolder holder, VIPCenterPriceAdapter adapter, int position, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // The old and the new cell rebind so that only the tapped plan shows highlighted.
        adapter.previousPosition = adapter.selectedPosition;
        adapter.selectedPosition = holder.getLayoutPosition();
        adapter.notifyItemChanged(adapter.previousPosition);
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.listener.onPriceSelected(adapter.vipList.get(position));
    }
}
