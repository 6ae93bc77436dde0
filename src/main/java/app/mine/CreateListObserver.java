/*
 * Feeds each SearchModel page posted to a LiveData into the list adapter of a MineCreateActivity,
 * which is held as an Object and cast on every change. With refresh true, the page's data is
 * appended through addData. With refresh false, setList replaces the whole list. After that,
 * next_page_url tells the adapter's load-more module whether another page can be requested.
 */
package app.mine;


import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvonor.ai.data.create.search.Data;
import com.telvonor.ai.data.create.search.SearchModel;
import com.telvonor.ai.ui.mine.MineCreateActivity;

import java.util.List;

public final class CreateListObserver implements Observer {
    public final boolean refresh;
    public final Object activity;

    public CreateListObserver(boolean refresh, Object mineCreateActivity) {
        this.refresh = refresh;
        this.activity = mineCreateActivity;
    }

    @Override
    public final void onChanged(Object value) {
        boolean refresh = this.refresh;
        // The cast happens on every call, so the constructor must receive a MineCreateActivity or
        // this throws ClassCastException.
        MineCreateActivity mineCreateActivity = (MineCreateActivity)this.activity;
        SearchModel searchModel = (SearchModel)value;
        Intrinsics.checkNotNullParameter(mineCreateActivity, "this$0");
        List<Data> list;
        // refresh true appends, for later pages. refresh false replaces the list, for the first
        // page.
        if (refresh) {
            BaseQuickAdapter adapter = mineCreateActivity.adapter;
            Intrinsics.checkNotNull(adapter);
            if (searchModel != null) {
                list = searchModel.getData();
            } else {
                list = null;
            }

            // If a null SearchModel is posted, or a model with null data, checkNotNull throws here
            // before the adapter is touched.
            Intrinsics.checkNotNull(list);
            adapter.addData(list);
        } else {
            BaseQuickAdapter adapter = mineCreateActivity.adapter;
            Intrinsics.checkNotNull(adapter);
            if (searchModel != null) {
                list = searchModel.getData();
            } else {
                list = null;
            }

            Intrinsics.checkNotNull(list);
            adapter.setList(list);
        }

        // searchModel is dereferenced without a null check. This is only reached after the checks
        // above have passed, which proves the model is non-null.
        if (searchModel.getNext_page_url() != null) {
            BaseQuickAdapter adapter = mineCreateActivity.adapter;
            Intrinsics.checkNotNull(adapter);
            // More pages remain, so loadMoreComplete closes the current load and keeps paging
            // enabled.
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            BaseQuickAdapter adapter = mineCreateActivity.adapter;
            Intrinsics.checkNotNull(adapter);
            // A null next_page_url marks the last page, so loadMoreEnd(true) stops further
            // load-more requests.
            adapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }
}
