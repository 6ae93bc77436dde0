/*
 * Builds the home screen: a banner filled from a banner request, and below it a two-column
 * staggered list of gallery items with load-more paging and one tab per category. All wiring
 * happens in onCreateView. Later work goes to the listener objects created there: HomeObserver for
 * banner data, TabSelectionListener for tab changes, MultiTaskHandler for load-more and
 * DetailNavigator for item clicks. Each is constructed with this fragment, whose public fields it
 * can reach.
 */
package com.telvonor.ai.ui.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import util.ScreenUtils;

import app.home.callbacks.BannerLoadCallback;
import app.home.callbacks.DetailNavigator;
import app.home.callbacks.HomeObserver;
import app.home.callbacks.TabSelectionListener;

import app.task.MultiTaskHandler;

import retrofit2.Call;

import com.telvonor.ai.R;
import com.telvonor.ai.data.app.AppParameter;
import com.telvonor.ai.data.app.Category;
import com.telvonor.ai.data.home.HomeBannerItem;
import com.telvonor.ai.databinding.FragmentHomeLayoutBinding;
import com.telvonor.ai.view.load.CustomLoadMoreView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import config.AppConfig;

import network.ApiClient;

import api.ApiService;

import report.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;
import paging.PagingState;

public final class HomeFragment extends Fragment {
    public static final Companion Companion = new Companion();
    public FragmentHomeLayoutBinding binding;
    public PagingState helper = new PagingState();
    public HomeRvMoreAdapter adapter;
    public int categoryId;
    public HomeViewModel viewModel;

    public static final class Companion {
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            requireArguments().getString("param1");
            requireArguments().getString("param2");
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        binding = FragmentHomeLayoutBinding.inflate(getLayoutInflater());
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The provider is keyed to the activity, so every fragment of that activity asking for
        // HomeViewModel gets the same instance. That instance survives this fragment's view being
        // rebuilt.
        viewModel = new ViewModelProvider(activity).get(HomeViewModel.class);
        Intrinsics.checkNotNull(binding);
        ViewGroup.LayoutParams layoutParams = binding.homeBanner.getLayoutParams();
        // The banner's own params (its parent is a LinearLayout kind) take the top margin, so a
        // parent that casts them to its own type still gets its type.
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) layoutParams;
        // The top margin is the status bar height stored on ErrorReporter plus 40, both in the
        // pixel units setMargins takes, so the banner starts below the status bar.
        bannerParams.setMargins(0, ErrorReporter.statusBarHeight + 40, 0, 0);
        binding.homeBanner.setLayoutParams(bannerParams);
        binding.homeBanner.addBannerLifecycleObserver(this);
        ViewGroup.LayoutParams bannerSizeParams = binding.homeBanner.getLayoutParams();
        // The height keeps a 375:418 width-to-height ratio against the screen width. Multiplying
        // before dividing keeps precision: a 1080-pixel width gives 1080 * 418 = 451440, and
        // 451440 / 375 = 1203 after integer truncation. Dividing first would give 1080 / 375 = 2,
        // and 2 * 418 = 836.
        bannerSizeParams.height = (ScreenUtils.getScreenWidth(getContext()) * 418) / 375;
        binding.homeBanner.setLayoutParams(bannerSizeParams);
        binding.homeBanner.setBannerGalleryEffect(30, 15);
        binding.homeBanner.setIndicator(binding.roundLIndicator, false);
        Intrinsics.checkNotNull(viewModel);
        MutableLiveData mutableLiveData = new MutableLiveData();
        Call<List<HomeBannerItem>> call = ApiClient.INSTANCE.getRetrofit().create(ApiService.class).getBanners();
        Intrinsics.checkNotNull(call);
        call.enqueue(new BannerLoadCallback(mutableLiveData));
        // The observer is bound to the view lifecycle, so banner updates stop once the view is
        // destroyed. A result posted before this line is not lost, because LiveData hands its
        // latest value to an observer when that observer becomes active.
        mutableLiveData.observe(getViewLifecycleOwner(), new HomeObserver(this, 0));
        // Two columns; HomeRvDecoration then spaces the cells of this grid.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new HomeStaggeredGridLayoutManager(2);
        // Items are never moved between columns to close gaps while scrolling.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recycleView.setLayoutManager(staggeredGridLayoutManager);
        binding.recycleView.addItemDecoration(new HomeRvDecoration());
        adapter = new HomeRvMoreAdapter();
        binding.recycleView.setAdapter(adapter);
        Intrinsics.checkNotNull(adapter);
        adapter.setUseEmpty(true);
        adapter.setEmptyView(R.layout.empty_view);
        adapter.setListener(new DetailNavigator(this));
        // Load-more is enabled and fires automatically as the list nears its end, even when the
        // first page does not fill the screen. Every trigger goes to the MultiTaskHandler built
        // here.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new MultiTaskHandler(this, 4));
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        // The listener is attached before any tab exists. TabLayout selects the first tab added to
        // an empty layout, so that first selection already reaches TabSelectionListener.
        binding.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
        AppParameter appParameter = AppConfig.parameter;
        // Without app parameters, no tabs are created and this code selects nothing.
        if (appParameter != null) {
            for (Category category : appParameter.getCategories()) {
                TabLayout.Tab newTab = binding.tabLayout.newTab();
                Intrinsics.checkNotNullExpressionValue(newTab, "binding!!.tabLayout.newTab()");
                newTab.setText(category.getName());
                binding.tabLayout.addTab(newTab);
            }
            binding.tabLayout.callOnClick();
        }
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding!!.root");
        return root;
    }
}
