package listener;

import android.view.View;

import com.telvonor.ai.ui.integral.RechargeAdapter;

/**
 * Tap on a score package cell: highlights that package and reports it through the adapter's
 * listener.
 */
public final class RechargeItemClickListener implements View.OnClickListener {
    public final RechargeAdapter.RechargeHolder holder;
    public final RechargeAdapter adapter;
    public final int position;

    public RechargeItemClickListener(RechargeAdapter.RechargeHolder holder, RechargeAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The old and the new cell rebind so that only the tapped package shows highlighted.
        adapter.previousPosition = adapter.selectedPosition;
        adapter.selectedPosition = holder.getLayoutPosition();
        adapter.notifyItemChanged(adapter.previousPosition);
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.listener.onScoreSelected(adapter.scores.get(position));
    }
}
