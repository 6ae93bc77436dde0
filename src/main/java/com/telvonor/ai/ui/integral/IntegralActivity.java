/*
 * Builds the score page: it inflates the view binding, moves the title bar below the status bar,
 * shows the locally stored score and fills a list from a network request. The stored score comes
 * from the shared MMKV instance held in AppLogStore. The list data arrives later, through a
 * LiveData that the activity observes for its own lifecycle.
 */
package com.telvonor.ai.ui.integral;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvonor.ai.base.BaseActivity;
import com.telvonor.ai.data.integral.IntegralGroupModel;
import com.telvonor.ai.databinding.ActivityIntegralBinding;
import com.tencent.mmkv.MMKV;

import java.util.List;

import titlebar.ActivityActions;

import api.IntegralApi;

import report.ErrorReporter;

import app.storage.AppLogStore;

import app.painter.PainterResultObserver;

import ui.adapter.ClickHandler;

import network.ApiClient;

import listener.LiveDataCallback;

/**
 * Shows the stored score and the score group list; the title bar calls onBackClick and onRightClick
 * here.
 */
public final class IntegralActivity extends BaseActivity implements ActivityActions {
    public ActivityIntegralBinding binding;
    public IntegralViewModel viewModel;
    public IntegralRecyclerViewAdapter adapter;
    public static final int REQUEST_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntegralBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The provider scoped to this activity returns the same IntegralViewModel across
        // configuration changes, and the adapter receives that instance.
        viewModel = new ViewModelProvider(this).get(IntegralViewModel.class);
        binding.titleBar.configure("我的积分", null, -1, this);
        // The params are copied into LinearLayout params so that a top margin can be set. The bar
        // sits statusBarHeight plus 22 pixels from the top, so a status bar of 72 gives 94.
        ViewGroup.MarginLayoutParams titleParams = new LinearLayout.LayoutParams(binding.titleBar.getLayoutParams());
        titleParams.setMargins(0, ErrorReporter.statusBarHeight + 22, 0, 0);
        binding.titleBar.setLayoutParams(titleParams);
        binding.rechargeButton.setOnClickListener(new ClickHandler(this, 2));
        Integer score = null;
        // AppLogStore.kvStore is shared and filled with the default instance on first use.
        if (AppLogStore.kvStore == null) {
            AppLogStore.kvStore = MMKV.defaultMMKV();
        }
        MMKV mmkv = AppLogStore.kvStore;
        if (mmkv != null) {
            // getInt returns 0 when no "score" entry has been stored yet.
            score = mmkv.getInt("score", 0);
        }
        binding.integralNumber.setText(String.valueOf(score.intValue()));
        binding.integralRecycleView.addItemDecoration(new IntegralItemDecoration());
        binding.integralRecycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntegralRecyclerViewAdapter(viewModel, this);
        binding.integralRecycleView.setAdapter(adapter);
        // A new LiveData is made on each onCreate and handed to LiveDataCallback for the request's
        // result.
        MutableLiveData<List<IntegralGroupModel>> scoreList = new MutableLiveData<>();
        ApiClient apiClient = ApiClient.INSTANCE;
        apiClient.getRetrofit().create(IntegralApi.class).getScoreList(apiClient.getToken()).enqueue(new LiveDataCallback(scoreList));
        // Observing after enqueue loses nothing, because LiveData hands its latest value to a new
        // observer, and updates arrive only while this activity is at least started.
        scoreList.observe(this, new PainterResultObserver(this, 1));
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }
}
