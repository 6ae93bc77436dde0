/*
 * Applies each SearchModel page to MineCreateActivity's adapter. With refresh true, the page is
 * appended with addData. With refresh false, setList replaces the list. Then next_page_url decides
 * whether load-more stays open.
 */
package app.mine;


import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvonor.ai.data.create.search.SearchModel;
import com.telvonor.ai.ui.mine.MineCreateActivity;

public final class SearchResultObserver implements Observer {
    public final boolean refresh;
    public final MineCreateActivity activity;

    public SearchResultObserver(boolean refresh, MineCreateActivity mineCreateActivity) {
        this.refresh = refresh;
        this.activity = mineCreateActivity;
    }

    @Override
    public final void onChanged(Object value) {
        boolean refresh = this.refresh;
        MineCreateActivity mineCreateActivity = this.activity;
        SearchModel searchModel = (SearchModel)value;
        Intrinsics.checkNotNullParameter(mineCreateActivity, "this$0");
        // A null model, for example one posted after a failed request, skips all updates. The
        // load-more module then gets neither loadMoreComplete nor loadMoreEnd, and the list keeps
        // its earlier contents.
        if (searchModel != null) {
            if (refresh) {
                BaseQuickAdapter adapter = mineCreateActivity.adapter;
                Intrinsics.checkNotNull(adapter);
                // getData is passed straight to the adapter without a null check.
                adapter.addData(searchModel.getData());
            } else {
                BaseQuickAdapter adapter = mineCreateActivity.adapter;
                Intrinsics.checkNotNull(adapter);
                adapter.setList(searchModel.getData());
            }

            // A non-null next page URL keeps paging enabled. null means this was the last page,
            // and loadMoreEnd(true) stops further requests.
            if (searchModel.getNext_page_url() != null) {
                BaseQuickAdapter adapter = mineCreateActivity.adapter;
                Intrinsics.checkNotNull(adapter);
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                BaseQuickAdapter adapter = mineCreateActivity.adapter;
                Intrinsics.checkNotNull(adapter);
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
    }
}
