package listener;

import android.view.View;

import com.telvonor.ai.data.home.Data;
import com.telvonor.ai.ui.create.CreateFrameSizeAdapter;
import com.telvonor.ai.ui.create.CreateFrameSizeHolder;
import com.telvonor.ai.ui.main.home.HomeRvMoreAdapter;

/**
 * Item taps: kind 0 selects a frame size in the painter's grid (holder, adapter); kind 1 opens a
 * gallery row (HomeRvMoreAdapter, its Data).
 */
public final class FrameSizeClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public FrameSizeClickListener(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            CreateFrameSizeHolder holder = (CreateFrameSizeHolder) this.first;
            CreateFrameSizeAdapter adapter = (CreateFrameSizeAdapter) this.second;
            // The old and the new row rebind so that only the tapped size shows selected.
            adapter.noSelection = adapter.selectedPosition;
            adapter.selectedPosition = holder.getLayoutPosition();
            adapter.notifyItemChanged(adapter.noSelection);
            adapter.notifyItemChanged(adapter.selectedPosition);
        } else {
            HomeRvMoreAdapter.onItemClick((HomeRvMoreAdapter) this.first, (Data) this.second, view);
        }
    }
}
