/*
 * Runs the one-time set-up of the image-generation screen when the host activity's lifecycle
 * reaches CREATED. It first seeds parameterMap and parameterValues from AppConfig.detailInfo when
 * that is present, and shows a random example prompt. It then wires every button, the text field
 * and both grids to the fragment's shared state, and fills the fields again from detailInfo.
 * Finally it requests the style list, whose result reaches the fragment through a LiveData, clicks
 * the template tab and unregisters itself, so the set-up runs only once.
 */
package com.telvonor.ai.ui.create.fragment;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import network.ApiClient;

import com.telvonor.ai.data.app.PrePrompt;
import com.telvonor.ai.data.create.generration.ChoiceModel;
import com.telvonor.ai.ui.create.CreateFrameSizeDecoration;
import com.telvonor.ai.ui.create.CreateStyleAdapter;
import com.telvonor.ai.ui.create.CreateStyleDecoration;

import config.AppConfig;

import java.util.HashMap;
import java.util.List;

import app.oss.ImageLoader;

import app.painter.CreateClickListener;
import app.painter.CreatorStyleCallback;
import app.painter.ModelObserver;
import app.painter.PainterClickListener;
import app.painter.PainterInputClickListener;
import app.painter.PainterTabClickListener;

import api.ApiService;

/**
 * 宿主 Activity 的 Lifecycle 进入 CREATED 状态时初始化生图界面，
 * 完成后移除自身
 */
public final class PainterFragmentObserver implements LifecycleEventObserver {
    /**
     * The fragment whose binding and fields this observer fills in.
     */
    public final PainterFragment fragment;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // An observer added late is replayed the events up to the current state, so ON_CREATE
        // arrives even when the activity is already resumed. ON_STOP also targets CREATED, but by
        // then the observer has removed itself.
        if (event.getTargetState() == Lifecycle.State.CREATED) {
            //有详情数据时，用其中的参数初始化
            if (AppConfig.detailInfo != null) {
                this.fragment.parameterMap = new HashMap<>();
                // Assigns the detail's own list object, not a copy.
                this.fragment.parameterValues = AppConfig.detailInfo.getParameters();
                for (int i = 0; i < AppConfig.detailInfo.getParameters().size(); i++) {
                    // Ids and names are read from two parallel lists at the same index i. The
                    // repeated put on the next line uses the same key, so the map ends with one
                    // entry per id.
                    this.fragment.parameterMap.put(String.valueOf(AppConfig.detailInfo.getParameters().get(i)), new ChoiceModel(false, AppConfig.detailInfo.getParameters().get(i), AppConfig.detailInfo.getParameters_name().get(i)));
                    this.fragment.parameterMap.put(String.valueOf(AppConfig.detailInfo.getParameters().get(i)), new ChoiceModel(false, AppConfig.detailInfo.getParameters().get(i), AppConfig.detailInfo.getParameters_name().get(i)));

                }
            }

        //初始化viewModel
        this.fragment.viewModel =  new ViewModelProvider(fragment).get(PainterViewModel.class);

        //显示示例提示词
        List<PrePrompt> prePrompts = AppConfig.parameter != null ? AppConfig.parameter.getPre_prompts() : null;
        if (prePrompts != null) {
            // until excludes its upper bound, so a list of 5 prompts gives indices 0 to 4.
            IntRange range = RangesKt.until(0, prePrompts.size());
            Random defaultRandom = Random.Default;
            fragment.binding.exampleText.setText(prePrompts.get(RangesKt.random(range, defaultRandom)).getPrompt());
        }

        //随机重置参数
        fragment.binding.randomResetButton.setOnClickListener(new PainterInputClickListener(fragment, 0));

        //随机输入词库
        fragment.binding.randomInputButton.setOnClickListener(new PainterInputClickListener(fragment, 1));

        //用户输入提示词
        fragment.binding.createInputEt.addTextChangedListener(this.fragment);

        //清除输入的提示词
        fragment.binding.clearInputButton.setOnClickListener(new PainterClickListener(fragment, 1));



        //尺寸列表
        fragment.binding.frameSizeRv.addItemDecoration(new CreateFrameSizeDecoration());
        // Frame sizes are shown four per row.
        fragment.binding.frameSizeRv.setLayoutManager(new GridLayoutManager(this.fragment.requireContext(), 4));
        fragment.binding.frameSizeRv.setAdapter(this.fragment.frameSizeAdapter);

        //风格列表
        this.fragment.styleAdapter =  new CreateStyleAdapter(this.fragment.requireContext());
        fragment.binding.frameStyleRv.addItemDecoration(new CreateStyleDecoration());
        // Styles are shown three per row; the adapter is created above because it needs the
        // fragment's context.
        fragment.binding.frameStyleRv.setLayoutManager(new GridLayoutManager(this.fragment.requireContext(), 3));
        fragment.binding.frameStyleRv.setAdapter( this.fragment.styleAdapter);

        //点击风格列表
        fragment.binding.createStyleControl.setOnClickListener(new CreateClickListener(fragment, 1));

        //点击模板选项
        fragment.binding.createMfSc.setOnClickListener(new PainterTabClickListener(fragment, 0));
        //点击结合选项
        fragment.binding.createJsSc.setOnClickListener(new PainterInputClickListener(fragment, 2));

        //数量减
        fragment.binding.createReduceButton.setOnClickListener(new PainterClickListener(fragment, 2));

        //数量加
        fragment.binding.createAddButton.setOnClickListener(new CreateClickListener(fragment, 2));

        //删除上传的图片
        fragment.binding.deleteUpload.setOnClickListener(new PainterTabClickListener(fragment, 1));

        //选取config样式
        fragment.binding.chooseConsultGp.setOnClickListener(new PainterInputClickListener(fragment, 3));

        //打开参数界面
        fragment.binding.parameterSetButton.setOnClickListener(new PainterClickListener(fragment, 0));

        //创建图片
        fragment.binding.createButton.setOnClickListener(new CreateClickListener(fragment, 0));

        //有详情数据时，用其初始化界面和数据
        if(AppConfig.detailInfo != null){
            // Held as Object, so toString turns it into the URL used by ImageLoader.
            Object inputImage = AppConfig.detailInfo.getInput_image();
            this.fragment.inputImageUrl = inputImage != null ? inputImage.toString() : null;
            //显示图片
            if(this.fragment.inputImageUrl != null) {
                ImageLoader.load(this.fragment.requireContext(),fragment.binding.chooseResultIm,this.fragment.inputImageUrl);
                // With an image present, the tip is hidden and the delete button is shown.
                fragment.binding.chooseResultTip.setVisibility(View.GONE);
                fragment.binding.deleteUpload.setVisibility(View.VISIBLE);
            }
            //显示参数
            fragment.parameterValues = AppConfig.detailInfo.getParameters();
            //显示提示词
            fragment.binding.createInputEt.setText( AppConfig.detailInfo !=null ?AppConfig.detailInfo.getPrompt():null);
            //显示参数数量
            fragment.binding.parameterSetButton.setText("参数设置（" + fragment.parameterValues.size() + '）');
        }


        //获取风格列表
        MutableLiveData styles = new MutableLiveData<>();
        // The request runs asynchronously; CreatorStyleCallback posts the result into styles,
        // which the observer below then handles.
        ApiClient.INSTANCE.getRetrofit().create(ApiService.class).getStyles().enqueue(new CreatorStyleCallback(styles));
        // The fragment view is the lifecycle owner, so the observer goes with the view it fills
        // rather than staying for the activity's life.
        styles.observe(this.fragment.getViewLifecycleOwner(), new ModelObserver(fragment, 1));

        //默认选中模板选项
            fragment.binding.createMfSc.callOnClick();
            // Unregistering here keeps the set-up from running a second time, for example on a
            // later ON_STOP.
            this.fragment.requireActivity().getLifecycle().removeObserver(this);
        }

    }

    public PainterFragmentObserver(PainterFragment fragment) {
        this.fragment = fragment;
    }

        }
