/*
 * Handles a row click in one of two adapters, chosen by the type code given at construction.
 * holder and adapter are stored as Object and cast in each branch. Type 2 moves the selection in a
 * CreateStyleAdapter, and the default branch opens DetailActivity from a SearchHolder's row. Types
 * 0 and 1 throw UnsupportedOperationException if they are ever invoked.
 */
package app.ui.listeners;


import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import com.telvonor.ai.ui.create.CreateStyleAdapter;
import com.telvonor.ai.ui.create.CreateStyleHolder;
import com.telvonor.ai.ui.detail.DetailActivity;
import com.telvonor.ai.ui.search.SearchAdapter;
import com.telvonor.ai.ui.search.SearchHolder;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Declared as Object. Its runtime type depends on type: a CreateStyleHolder for type 2, and a
     * SearchAdapter for the default branch.
     */
    public final Object holder;
    public final Object adapter;

    public ItemClickListener(Object holder, Object adapter, int type) {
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
            case 2:
                CreateStyleHolder createStyleHolder = (CreateStyleHolder)this.holder;
                CreateStyleAdapter createStyleAdapter = (CreateStyleAdapter)this.adapter;
                Intrinsics.checkNotNullParameter(createStyleHolder, "\u0024holder");
                Intrinsics.checkNotNullParameter(createStyleAdapter, "this\u00240");
                // The tapped row's blur view is hidden directly, because this row is not rebound
                // below.
                createStyleHolder.blurView.setVisibility(View.GONE);
                // The previous selection is kept in noSelection before selectedPosition takes this
                // row's layout position. Moving from row 1 to row 4 sets noSelection to 1 and
                // selectedPosition to 4.
                createStyleAdapter.noSelection = createStyleAdapter.selectedPosition;
                createStyleAdapter.selectedPosition = createStyleHolder.getLayoutPosition();
                // Only the previously selected row is rebound, with payload "1" so that a partial
                // bind can handle it.
                createStyleAdapter.notifyItemChanged(createStyleAdapter.noSelection, "1");
                return;
            default:
                // In this branch the fields are swapped relative to their names: holder carries
                // the SearchAdapter and adapter carries the SearchHolder. Callers must pass them
                // in that order, or the casts throw.
                SearchAdapter searchAdapter = (SearchAdapter)this.holder;
                SearchHolder searchHolder = (SearchHolder)this.adapter;
                Intrinsics.checkNotNullParameter(searchAdapter, "this\u00240");
                Intrinsics.checkNotNullParameter(searchHolder, "\u0024holder");
                // The row's own context opens the detail screen. SearchAdapter holds no items, so
                // no picture extras are passed.
                Intent intent = new Intent(searchHolder.itemView.getContext(), DetailActivity.class);
                searchHolder.itemView.getContext().startActivity(intent);
                return;
        }
    }
}
