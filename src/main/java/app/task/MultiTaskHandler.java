/*
 * Implements three list and dialog callbacks in one object, each of which casts owner to the type
 * it needs. Load-more pages either a HomeFragment or a MineCreateActivity, chosen by mode. Confirm
 * clears the stored user info from MineInfoActivity. An item click toggles a parameter choice in
 * ParameterActivity, in both its selectedIds list and the shared AppConfig.selectedChoices map. A
 * callback invoked with an owner of another type fails with a ClassCastException.
 */
package app.task;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.motion.utils.Easing;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvonor.ai.data.create.generration.ChoiceModel;
import com.telvonor.ai.data.detail.Item;
import com.telvonor.ai.databinding.ActivityMineCreateBinding;
import com.telvonor.ai.ui.main.MainActivity;
import com.telvonor.ai.ui.main.home.HomeFragment;
import com.telvonor.ai.ui.main.home.HomeViewModel;
import com.telvonor.ai.ui.mine.MineCreateActivity;
import com.telvonor.ai.ui.mine.MineInfoActivity;
import com.telvonor.ai.ui.parame.ParameterActivity;
import com.telvonor.ai.ui.parame.fragment.ParameterSetListQAdapter;
import com.telvonor.ai.ui.search.SearchRvMoreAdapter;

import java.util.ArrayList;
import java.util.Map;

import app.painter.ModelObserver;
import app.storage.AppLogStore;
import config.AppConfig;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Shared callback implementation; {@code mode} selects which target {@code owner} is.
 */
public final class MultiTaskHandler implements OnLoadMoreListener, OnConfirmListener, OnItemClickListener {
    /**
     * Only onLoadMore reads this: 4 selects the HomeFragment branch, and every other value selects
     * the MineCreateActivity branch.
     */
    public final int mode;
    /**
     * Each call casts this to the type its callback expects, without checking the type first.
     */
    public final Object owner;

    public MultiTaskHandler(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * CameraX-internal completer branches (Camera2CameraControl, LiveDataObservable, Futures); CameraX
     * is not linked in this build and no app code reaches them.
     */
    public final Object attachCompleter(Object completer) {
        throw new UnsupportedOperationException("CameraX completer branches are not linked");
    }

    @Override
    public final void onLoadMore() {
        // Every branch that loads data advances the page counter before fetching, so each fetch
        // asks for the following page.
        if (this.mode != 4) {
            MineCreateActivity mineCreateActivity = (MineCreateActivity) this.owner;
            Intrinsics.checkNotNullParameter(mineCreateActivity, "this$0");
            // While searching, a page loads only if choice mode is off and the search box holds
            // text; otherwise the call returns without loading anything.
            if (mineCreateActivity.isSearching) {
                SearchRvMoreAdapter searchRvMoreAdapter = mineCreateActivity.adapter;
                Intrinsics.checkNotNull(searchRvMoreAdapter);
                if (!searchRvMoreAdapter.getChoiceMode()) {
                    ActivityMineCreateBinding activityMineCreateBinding = mineCreateActivity.binding;
                    if (activityMineCreateBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CharSequence text = activityMineCreateBinding.editView.getText();
                    Intrinsics.checkNotNull(text);
                    if (text.length() > 0) {
                        // The page advances first, and then searchKeyword gets the current box
                        // text and true, the same flag that loadDefaultList gets below.
                        mineCreateActivity.pagingState.nextPage();
                        ActivityMineCreateBinding activityMineCreateBinding2 = mineCreateActivity.binding;
                        if (activityMineCreateBinding2 != null) {
                            mineCreateActivity.searchKeyword(activityMineCreateBinding2.editView.getText().toString(), true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            }
            // Not searching, so the default list is paged instead.
            mineCreateActivity.pagingState.nextPage();
            mineCreateActivity.loadDefaultList(true);
            return;
        }
        HomeFragment homeFragment = (HomeFragment) this.owner;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        homeFragment.helper.nextPage();
        HomeViewModel homeViewModel = homeFragment.viewModel;
        Intrinsics.checkNotNull(homeViewModel);
        // The fetch uses the already advanced helper.page. Its LiveData is observed with the view
        // lifecycle owner, so the observer stops receiving once the fragment's view is destroyed.
        homeViewModel.fetchGallery(homeFragment.categoryId, homeFragment.helper.page).observe(homeFragment.getViewLifecycleOwner(), new ModelObserver(homeFragment, 5));
    }

    /**
     * Builds a fresh interpolator from the owner string on every call, then evaluates it at input.
     */
    public final float getInterpolation(float input) {
        // Only valid when owner is a String (an easing name or curve).
        return (float) Easing.getInterpolator((String) owner).get(input);
    }

    @Override
    public final void onConfirm() {
        MineInfoActivity mineInfoActivity = (MineInfoActivity) this.owner;
        Intrinsics.checkNotNullParameter(mineInfoActivity, "this$0");
        // Stored user info is cleared before MainActivity starts, and finish then removes
        // MineInfoActivity from the back stack.
        AppLogStore.clearUserInfo();
        mineInfoActivity.startActivity(new Intent(mineInfoActivity, MainActivity.class));
        mineInfoActivity.finish();
    }

    /** Toggles the clicked item in the selection and the shared choice map. */
    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ParameterActivity parameterActivity = (ParameterActivity) this.owner;
        Intrinsics.checkNotNullParameter(parameterActivity, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // The position must index into listAdapter's data. Every access throws if listAdapter is
        // uninitialized.
        ArrayList<Integer> selectedIds = parameterActivity.selectedIds;
        BaseQuickAdapter baseQuickAdapter1 = parameterActivity.listAdapter;
        if (baseQuickAdapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
            throw null;
        }
        // Selection is keyed by the item's id, not by position. For example, clicking an
        // unselected item with id 7 adds 7 and the key "7", and a second click removes both.
        if (selectedIds.contains(Integer.valueOf(((Item) baseQuickAdapter1.getData().get(position)).getId()))) {
            ArrayList<Integer> idList = parameterActivity.selectedIds;
            BaseQuickAdapter baseQuickAdapter2 = parameterActivity.listAdapter;
            if (baseQuickAdapter2 != null) {
                // selectedIds holds Integers, so remove with an Integer removes by value rather
                // than by index.
                idList.remove(Integer.valueOf(((Item) baseQuickAdapter2.getData().get(position)).getId()));
                Map<String, ChoiceModel> choices = AppConfig.selectedChoices;
                BaseQuickAdapter baseQuickAdapter3 = parameterActivity.listAdapter;
                if (baseQuickAdapter3 != null) {
                    // selectedChoices keys are the id as a String, so this removes exactly the key
                    // that the select branch put.
                    choices.remove(String.valueOf(((Item) baseQuickAdapter3.getData().get(position)).getId()));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                throw null;
            }
        } else {
            ArrayList<Integer> idList = parameterActivity.selectedIds;
            BaseQuickAdapter baseQuickAdapter4 = parameterActivity.listAdapter;
            if (baseQuickAdapter4 != null) {
                idList.add(Integer.valueOf(((Item) baseQuickAdapter4.getData().get(position)).getId()));
                Map<String, ChoiceModel> choices = AppConfig.selectedChoices;
                BaseQuickAdapter baseQuickAdapter5 = parameterActivity.listAdapter;
                if (baseQuickAdapter5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                    throw null;
                }
                String key = String.valueOf(((Item) baseQuickAdapter5.getData().get(position)).getId());
                BaseQuickAdapter baseQuickAdapter6 = parameterActivity.listAdapter;
                if (baseQuickAdapter6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                    throw null;
                }
                int id = ((Item) baseQuickAdapter6.getData().get(position)).getId();
                BaseQuickAdapter baseQuickAdapter7 = parameterActivity.listAdapter;
                if (baseQuickAdapter7 != null) {
                    // Stores a ChoiceModel built from true, the id and the item's name under the
                    // string key.
                    choices.put(key, new ChoiceModel(true, id, ((Item) baseQuickAdapter7.getData().get(position)).getItem_name()));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                throw null;
            }
        }
        ParameterSetListQAdapter parameterSetListQAdapter = parameterActivity.listAdapter;
        if (parameterSetListQAdapter != null) {
            // notifyOne gets the clicked id and position. setList then hands the adapter its own
            // data list again before refreshSelectedView runs.
            parameterSetListQAdapter.notifyOne(((Item) parameterSetListQAdapter.getData().get(position)).getId(), position);
            BaseQuickAdapter baseQuickAdapter8 = parameterActivity.listAdapter;
            if (baseQuickAdapter8 != null) {
                baseQuickAdapter8.setList(baseQuickAdapter8.getData());
                parameterActivity.refreshSelectedView();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
        throw null;
    }
}
