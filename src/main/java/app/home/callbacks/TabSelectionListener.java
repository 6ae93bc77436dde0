/*
 * Reloads the home gallery when the user picks a category tab. It maps the tab position to a
 * category in the global AppConfig parameters and stores that category's id on the fragment. It
 * then resets the fragment's paging helper and starts a gallery fetch. A HomeObserver of kind 1
 * pushes the result into the gallery adapter.
 */
package app.home.callbacks;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.telvonor.ai.data.app.AppParameter;
import com.telvonor.ai.data.app.Category;
import com.telvonor.ai.ui.main.home.HomeFragment;
import com.telvonor.ai.ui.main.home.HomeViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import config.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import paging.PagingState;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final HomeFragment fragment;

    public TabSelectionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        AppParameter appParameter = AppConfig.parameter;
        // Until the app parameters are loaded, selecting a tab does nothing.
        if (appParameter != null) {
            HomeFragment homeFragment = this.fragment;
            Intrinsics.checkNotNull(appParameter);
            List<Category> categories = appParameter.getCategories();
            Intrinsics.checkNotNull(tab);
            // Tab positions must follow the order of the categories list; a position past its end
            // throws IndexOutOfBoundsException.
            homeFragment.categoryId = categories.get(tab.getPosition()).getId();
            PagingState helper = homeFragment.helper;
            // The page is reset to 0 for the new category; fetchGallery below reads helper.page
            // again after refresh.
            helper.page = 0;
            helper.refresh();
            HomeViewModel viewModel = homeFragment.viewModel;
            Intrinsics.checkNotNull(viewModel);
            LiveData fetchGallery = viewModel.fetchGallery(homeFragment.categoryId, homeFragment.helper.page);
            LifecycleOwner lifecycleOwner = homeFragment.getViewLifecycleOwner();
            // The observer is tied to the view lifecycle, so it stops receiving results once the
            // fragment's view is destroyed.
            fetchGallery.observe(lifecycleOwner, new HomeObserver(homeFragment, 1));
        }
    }
}
