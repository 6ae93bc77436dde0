/*
 * Toggles one month group of the points history. Collapsing resets the arrow and clears the child
 * rows at once. Expanding turns the arrow, clears any old rows and starts an asynchronous
 * score-detail request for the month at position. The answer, or null on failure, goes into a
 * fresh LiveData that ModelObserver(holder, 3) observes under adapter.owner.
 */
package listener;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.telvonor.ai.data.integral.IntegralChildModel;
import com.telvonor.ai.ui.integral.IntegralGroupHolder;
import com.telvonor.ai.ui.integral.IntegralRecyclerViewAdapter;

import java.util.List;

import api.IntegralApi;
import app.painter.ModelObserver;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tap on a month of the points history (kind 0, the only kind constructed): opening it asks the
 * backend for that month's records, which ModelObserver(holder, 3) adds as rows; closing it removes
 * the rows.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final IntegralGroupHolder holder;
    public final IntegralRecyclerViewAdapter adapter;
    /**
     * Index into adapter.items whose month is requested; it is fixed when the listener is built.
     */
    public final int position;
    public final int kind;

    public ItemClickListener(IntegralGroupHolder holder, IntegralRecyclerViewAdapter adapter, int position, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (holder.expanded) {
            holder.expanded = false;
            holder.arrowImage.setRotation(0f);
            holder.itemGroup.removeAllViews();
            return;
        }
        holder.expanded = true;
        holder.arrowImage.setRotation(180f);
        // Cleared again before loading, so rows from an earlier expand do not stay visible while
        // the request runs.
        holder.itemGroup.removeAllViews();
        // A new LiveData on each tap, so each observer sees only this request's answer.
        MutableLiveData<List<IntegralChildModel>> rows = new MutableLiveData<>();
        ApiClient apiClient = ApiClient.INSTANCE;
        // The stored token goes as the first argument and the month of the group at position as
        // the second.
        apiClient.getRetrofit().create(IntegralApi.class)
                .getScoreDetail(apiClient.getToken(), adapter.items.get(position).getMon())
                .enqueue(new Callback<List<IntegralChildModel>>() {
                    @Override
                    public void onResponse(Call<List<IntegralChildModel>> call, Response<List<IntegralChildModel>> response) {
                        // body() is null for a non-2xx response, so the observer receives that
                        // case the same way as a failure.
                        rows.postValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<List<IntegralChildModel>> call, Throwable t) {
                        rows.postValue(null);
                    }
                });
        // Delivery stops once adapter.owner's lifecycle is destroyed; each expand adds another
        // observer.
        rows.observe(adapter.owner, new ModelObserver(holder, 3));
    }
}
