package parameter;

import android.view.View;

import com.telvonor.ai.ui.parame.ParameterSetTabAdapter;
import com.telvonor.ai.ui.parame.ParameterSetTabHolder;

/** Tap on a parameter group tab: highlights it and hands its position to the adapter's listener. */
public final class TabItemClickListener implements View.OnClickListener {
    public final ParameterSetTabHolder holder;
    public final ParameterSetTabAdapter adapter;
    public final int position;

    public TabItemClickListener(ParameterSetTabHolder holder, ParameterSetTabAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The old and the new tab rebind so that only the tapped one shows highlighted.
        adapter.lastPosition = adapter.selectedPosition;
        adapter.selectedPosition = holder.getLayoutPosition();
        adapter.notifyItemChanged(adapter.lastPosition);
        adapter.notifyItemChanged(adapter.selectedPosition);
        if (adapter.listener != null) {
            adapter.listener.onTabSelected(position);
        }
    }
}
