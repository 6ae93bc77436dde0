/*
 * Handles clicks on search result rows. It keeps the adapter, holder and Data item it was
 * constructed with. Type 0 throws UnsupportedOperationException. Any other type passes all three,
 * plus the clicked view, to the static SearchRvMoreAdapter.onItemClick.
 */
package app.ui.listeners;

import android.view.View;

import com.telvonor.ai.data.create.search.Data;
import com.telvonor.ai.ui.search.SearchMoreHolder;
import com.telvonor.ai.ui.search.SearchRvMoreAdapter;

public final class SearchMoreClickListener implements View.OnClickListener {
    public final int type;
    public final Object adapter;
    public final Object holder;
    public final Object data;

    public SearchMoreClickListener(Object adapter, Object holder, Object data, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // BRVAH-internal provider click lambda (the adapter wires this itself; not linkable here).
                throw new UnsupportedOperationException("BRVAH internal provider click branch");
            default:
                // The stored Data is passed as it is, not looked up by the holder's current
                // position. The casts throw ClassCastException if the constructor received objects
                // of other types.
                SearchRvMoreAdapter.onItemClick((SearchRvMoreAdapter) this.adapter, (SearchMoreHolder) this.holder, (Data) this.data, view);
        }
    }
}
