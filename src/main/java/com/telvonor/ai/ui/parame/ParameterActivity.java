/*
 * Lets the user pick generation parameters from the groups in AppConfig.parameterModel. A vertical
 * list of group tabs drives a three-column grid of the chosen group's items. A flow layout shows
 * one removable chip per entry in AppConfig.selectedChoices, along with the count. selectedIds
 * mirrors the ids of those choices and is given to the grid adapter, so both must change together,
 * as onRemove does.
 */
package com.telvonor.ai.ui.parame;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvonor.ai.R;
import com.telvonor.ai.base.BaseActivity;
import com.telvonor.ai.data.create.generration.ChoiceModel;
import com.telvonor.ai.data.detail.CreatorStyleAndParameterModel;
import com.telvonor.ai.databinding.ActivityParameterBinding;
import com.telvonor.ai.ui.parame.fragment.ParameterSetListDecoration;
import com.telvonor.ai.ui.parame.fragment.ParameterSetListQAdapter;

import app.oss.GradientTextUtil;
import app.painter.ActionClickListener;
import app.task.MultiTaskHandler;

import java.util.ArrayList;
import java.util.Map;

import config.AppConfig;
import titlebar.ActivityActions;

import report.ErrorReporter;

import ui.adapter.ClickHandler;

import kotlin.collections.CollectionsKt;

import parameter.ParameterSelectListener;

import widget.ParameterFlowView;

public final class ParameterActivity extends BaseActivity implements ActivityActions, ParameterSelectListener, ParameterFlowView.ItemChangeListener {
    public static final int DEFAULT_VALUE = 0;
    public ActivityParameterBinding binding;
    /**
     * Filled from AppConfig.selectedChoices in onCreate, before the grid adapter is built.
     */
    public ArrayList<Integer> selectedIds = new ArrayList<>();
    public ParameterSetTabAdapter tabAdapter;
    public ParameterSetListQAdapter listAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityParameterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before ParameterSetListQAdapter is created below, because that adapter is given
        // selectedIds.
        for (Map.Entry<String, ChoiceModel> entry : AppConfig.selectedChoices.entrySet()) {
            selectedIds.add(entry.getValue().getId());
        }
        binding.titleBar.configure("参数设置", null, -1, this);
        ViewGroup.LayoutParams titleParams = binding.titleBar.getLayoutParams();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(titleParams);
        lp.setMargins(0, ErrorReporter.statusBarHeight + 22, 0, 0);
        binding.titleBar.setLayoutParams(lp);
        CreatorStyleAndParameterModel model = AppConfig.parameterModel;
        // The tab adapter reads the same model as the grid, so a tab position indexes straight
        // into getParams().
        tabAdapter = new ParameterSetTabAdapter(model);
        tabAdapter.listener = this;
        binding.parameterTabRv.setLayoutManager(new LinearLayoutManager(this));
        binding.parameterTabRv.setAdapter(tabAdapter);
        GradientTextUtil.apply(binding.chooseNumberTv, R.color.price_start, R.color.price_end);
        binding.showOrHide.setOnClickListener(new app.detail.callbacks.ActionClickListener(this, 5));
        binding.viewPager.addItemDecoration(new ParameterSetListDecoration());
        // Three items per grid row.
        binding.viewPager.setLayoutManager(new GridLayoutManager(this, 3));
        listAdapter = new ParameterSetListQAdapter(selectedIds);
        binding.viewPager.setAdapter(listAdapter);
        // Opens on the first group; an empty params list makes get(0) throw.
        listAdapter.setList(tabAdapter.model.getParams().get(0).getItems());
        listAdapter.setOnItemClickListener(new MultiTaskHandler(this, 7));
        binding.deleteAll.setOnClickListener(new ActionClickListener(this, 4));
        binding.endChoice.setOnClickListener(new ClickHandler(this, 7));
        refreshSelectedView();
    }

    /**
     * Rebuilds every chip from scratch: it clears the flow layout and adds one ParameterFlowView
     * per selected choice, with this activity as its remove listener. It then shows the count, so
     * three entries give three chips and the text "3".
     */
    public final void refreshSelectedView() {
        binding.flowLayout.removeAllViews();
        for (Map.Entry<String, ChoiceModel> entry : AppConfig.selectedChoices.entrySet()) {
            ParameterFlowView parameterFlowView = new ParameterFlowView(this);
            parameterFlowView.bind(entry.getValue().getId(), entry.getValue().getTitle(), this);
            binding.flowLayout.addView(parameterFlowView);
        }
        binding.chooseNumberTv.setText(String.valueOf(AppConfig.selectedChoices.size()));
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onTabSelected(int pos) {
        // Replaces the grid data with a new mutable list of the tapped group's items.
        listAdapter.setNewInstance(CollectionsKt.toMutableList(tabAdapter.model.getParams().get(pos).getItems()));
    }

    @Override
    public void onRemove(int id) {
        // Integer.valueOf makes this call remove(Object); remove(int) would treat id as an index.
        selectedIds.remove(Integer.valueOf(id));
        listAdapter.removeId(id);
        // selectedChoices is keyed by the id's decimal string, so id 42 sits under "42".
        AppConfig.selectedChoices.remove(String.valueOf(id));
        // Sets the current data again so that the grid rebinds after the id is dropped.
        listAdapter.setList(listAdapter.getData());
        // Chips and the count are redrawn from the updated map.
        refreshSelectedView();
    }
}
