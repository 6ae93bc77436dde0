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
import com.youth.banner.Banner;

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
    public int pageIndex;
    public HomeViewModel vm;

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
        // Scoped to the activity, so this view model is shared with the activity and outlives this
        // fragment's view.
        vm = new ViewModelProvider(activity).get(HomeViewModel.class);
        FragmentHomeLayoutBinding fragmentHomeLayoutBinding = binding;
        Intrinsics.checkNotNull(fragmentHomeLayoutBinding);
        ViewGroup.LayoutParams layoutParams = fragmentHomeLayoutBinding.homeBanner.getLayoutParams();
        // The banner's own params (its parent is a LinearLayout kind) take the top margin, so a
        // parent that casts them to its own type still gets its type.
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) layoutParams;
        bannerParams.setMargins(0, ErrorReporter.statusBarHeight + 40, 0, 0);
        fragmentHomeLayoutBinding.homeBanner.setLayoutParams(bannerParams);
        FragmentHomeLayoutBinding fragmentHomeLayoutBinding2 = binding;
        Intrinsics.checkNotNull(fragmentHomeLayoutBinding2);
        // Ties the banner's autoplay to this fragment's lifecycle.
        fragmentHomeLayoutBinding2.homeBanner.addBannerLifecycleObserver(this);
        FragmentHomeLayoutBinding fragmentHomeLayoutBinding3 = binding;
        Intrinsics.checkNotNull(fragmentHomeLayoutBinding3);
        ViewGroup.LayoutParams layoutParams2 = fragmentHomeLayoutBinding3.homeBanner.getLayoutParams();
        // Keeps a 375:418 width-to-height ratio. Multiplying before dividing means integer
        // division loses less than one pixel. For example, a 1080 px wide screen gives 451440 /
        // 375 = 1203.
        layoutParams2.height = (ScreenUtils.getScreenWidth(getContext()) * 418) / 375;
        FragmentHomeLayoutBinding fragmentHomeLayoutBinding4 = binding;
        Intrinsics.checkNotNull(fragmentHomeLayoutBinding4);
        fragmentHomeLayoutBinding4.homeBanner.setLayoutParams(layoutParams2);
        FragmentHomeLayoutBinding fragmentHomeLayoutBinding5 = binding;
        Intrinsics.checkNotNull(fragmentHomeLayoutBinding5);
        fragmentHomeLayoutBinding5.homeBanner.setBannerGalleryEffect(30, 15);
        FragmentHomeLayoutBinding fragmentHomeLayoutBinding6 = binding;
        Intrinsics.checkNotNull(fragmentHomeLayoutBinding6);
        Banner banner = fragmentHomeLayoutBinding6.homeBanner;
        FragmentHomeLayoutBinding fragmentHomeLayoutBinding7 = binding;
        Intrinsics.checkNotNull(fragmentHomeLayoutBinding7);
        // false keeps the indicator where the layout places it instead of adding it inside the
        // banner.
        banner.setIndicator(fragmentHomeLayoutBinding7.roundLIndicator, false);
        Intrinsics.checkNotNull(vm);
        // Banner data arrives through a LiveData local to this view. Observing with the view
        // lifecycle owner drops the observer when the view is destroyed, so a late response never
        // reaches a dead binding.
        MutableLiveData mutableLiveData = new MutableLiveData();
        Call<List<HomeBannerItem>> call = ApiClient.INSTANCE.getRetrofit().create(ApiService.class).getBanners();
        Intrinsics.checkNotNull(call);
        call.enqueue(new BannerLoadCallback(mutableLiveData));
        mutableLiveData.observe(getViewLifecycleOwner(), new HomeObserver(this, 0));
        // Two columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new HomeStaggeredGridLayoutManager(2);
        // 0 is GAP_HANDLING_NONE: items are never moved between columns to close gaps while
        // scrolling.
        staggeredGridLayoutManager.setGapStrategy(0);
        FragmentHomeLayoutBinding fragmentHomeLayoutBinding8 = binding;
        Intrinsics.checkNotNull(fragmentHomeLayoutBinding8);
        fragmentHomeLayoutBinding8.recycleView.setLayoutManager(staggeredGridLayoutManager);
        FragmentHomeLayoutBinding fragmentHomeLayoutBinding9 = binding;
        Intrinsics.checkNotNull(fragmentHomeLayoutBinding9);
        fragmentHomeLayoutBinding9.recycleView.addItemDecoration(new HomeRvDecoration());
        adapter = new HomeRvMoreAdapter();
        FragmentHomeLayoutBinding fragmentHomeLayoutBinding10 = binding;
        Intrinsics.checkNotNull(fragmentHomeLayoutBinding10);
        fragmentHomeLayoutBinding10.recycleView.setAdapter(adapter);
        HomeRvMoreAdapter homeRvMoreAdapter = adapter;
        Intrinsics.checkNotNull(homeRvMoreAdapter);
        // With no data, the adapter shows empty_view rather than a blank list.
        homeRvMoreAdapter.setUseEmpty(true);
        HomeRvMoreAdapter homeRvMoreAdapter2 = adapter;
        Intrinsics.checkNotNull(homeRvMoreAdapter2);
        homeRvMoreAdapter2.setEmptyView(R.layout.empty_view);
        HomeRvMoreAdapter homeRvMoreAdapter3 = adapter;
        Intrinsics.checkNotNull(homeRvMoreAdapter3);
        homeRvMoreAdapter3.setListener(new DetailNavigator(this));
        HomeRvMoreAdapter homeRvMoreAdapter4 = adapter;
        Intrinsics.checkNotNull(homeRvMoreAdapter4);
        homeRvMoreAdapter4.getLoadMoreModule().setOnLoadMoreListener(new MultiTaskHandler(this, 4));
        HomeRvMoreAdapter homeRvMoreAdapter5 = adapter;
        Intrinsics.checkNotNull(homeRvMoreAdapter5);
        homeRvMoreAdapter5.getLoadMoreModule().setEnableLoadMore(true);
        HomeRvMoreAdapter homeRvMoreAdapter6 = adapter;
        Intrinsics.checkNotNull(homeRvMoreAdapter6);
        // Load more fires once the last item is within one position of the end. The not-full-page
        // option below also lets it fire when the first page does not fill the screen.
        homeRvMoreAdapter6.getLoadMoreModule().setPreLoadNumber(1);
        HomeRvMoreAdapter homeRvMoreAdapter7 = adapter;
        Intrinsics.checkNotNull(homeRvMoreAdapter7);
        homeRvMoreAdapter7.getLoadMoreModule().setAutoLoadMore(true);
        HomeRvMoreAdapter homeRvMoreAdapter8 = adapter;
        Intrinsics.checkNotNull(homeRvMoreAdapter8);
        homeRvMoreAdapter8.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        HomeRvMoreAdapter homeRvMoreAdapter9 = adapter;
        Intrinsics.checkNotNull(homeRvMoreAdapter9);
        homeRvMoreAdapter9.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        FragmentHomeLayoutBinding fragmentHomeLayoutBinding11 = binding;
        Intrinsics.checkNotNull(fragmentHomeLayoutBinding11);
        // The listener is registered before any tab is added because adding the first tab selects
        // it. That selection reaches this listener for the first category.
        fragmentHomeLayoutBinding11.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
        AppConfig appConfig = AppConfig.INSTANCE;
        AppParameter appParameter = AppConfig.parameter;
        // Without app parameters, no tabs are created and none is selected.
        if (appParameter != null) {
            // Tabs appear in the order getCategories() returns.
            for (Category category : appParameter.getCategories()) {
                FragmentHomeLayoutBinding fragmentHomeLayoutBinding12 = binding;
                Intrinsics.checkNotNull(fragmentHomeLayoutBinding12);
                TabLayout.Tab newTab = fragmentHomeLayoutBinding12.tabLayout.newTab();
                Intrinsics.checkNotNullExpressionValue(newTab, "binding!!.tabLayout.newTab()");
                newTab.setText(category.getName());
                FragmentHomeLayoutBinding fragmentHomeLayoutBinding13 = binding;
                Intrinsics.checkNotNull(fragmentHomeLayoutBinding13);
                fragmentHomeLayoutBinding13.tabLayout.addTab(newTab);
            }
            FragmentHomeLayoutBinding fragmentHomeLayoutBinding14 = binding;
            Intrinsics.checkNotNull(fragmentHomeLayoutBinding14);
            fragmentHomeLayoutBinding14.tabLayout.callOnClick();
        }
        FragmentHomeLayoutBinding fragmentHomeLayoutBinding15 = binding;
        Intrinsics.checkNotNull(fragmentHomeLayoutBinding15);
        ConstraintLayout root = fragmentHomeLayoutBinding15.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding!!.root");
        return root;
    }
}
