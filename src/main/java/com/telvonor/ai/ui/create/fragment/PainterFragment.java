/*
 * Hosts the image-generation screen: onCreateView inflates the binding and registers a
 * PainterFragmentObserver on the activity lifecycle, and that observer does the actual view
 * set-up. Afterwards the fragment holds the state the screen's listeners share: the run count, the
 * chosen advanced parameters, the adapters, the loading popup and the uploaded image URL. onResume
 * refreshes the parameter lists from AppConfig.selectedChoices on every resume after the first.
 * The upload callback reports progress in the loading popup and stores the final image URL. The
 * text watcher keeps the character counter current.
 */
package com.telvonor.ai.ui.create.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telvonor.ai.data.create.generration.ChoiceModel;
import com.telvonor.ai.databinding.FragmentPainterBinding;
import com.telvonor.ai.ui.create.CreateFrameSizeAdapter;
import com.telvonor.ai.ui.create.CreateStyleAdapter;
import com.telvonor.ai.ui.parame.ParameterSetPopWindow;
import com.lxj.xpopup.impl.LoadingPopupView;

import config.AppConfig;

import app.oss.OssUploader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绘图、图生图、文生图 生图界面
 */
public final class PainterFragment extends Fragment implements TextWatcher, ParameterSetPopWindow.Listener {
    public static final Companion Companion = new Companion();
    public FragmentPainterBinding binding;
    public PainterViewModel viewModel;
    /**
     * Starts at 1, so a fresh screen generates one run.
     */
    public int count = 1;//生成次数
    /**
     * Filled in the same order as parameterNames, so the two lists line up by index.
     */
    public List<Integer> parameterValues = new ArrayList<>();//选中高级参数
    public ArrayList parameterNames = new ArrayList<>();//选中高级参数
    public CreateFrameSizeAdapter frameSizeAdapter = new CreateFrameSizeAdapter();//画幅样式
    public CreateStyleAdapter styleAdapter;//风格样式
    public LoadingPopupView loadingPopup;
    public  boolean autoInput = true;
    /**
     * Keyed by the parameter id as a string, so an id seen twice keeps only one entry.
     */
    public  Map<String, ChoiceModel> parameterMap = new HashMap<>();
    /**
     * Set either by the upload callback once an upload completes or from AppConfig.detailInfo when
     * the screen opens.
     */
    public  String inputImageUrl;
    /**
     * Starts true so the first onResume keeps the parameters set during view set-up; every later
     * resume rebuilds them from AppConfig.selectedChoices.
     */
    public boolean skipFirstResume= true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned root view.
        binding = FragmentPainterBinding.inflate(inflater);
        // 宿主 Activity 进入 CREATED 状态时初始化界面
        requireActivity().getLifecycle().addObserver(new PainterFragmentObserver(this));
        return binding.getRoot();
    }

    /**
     * 重新读取已选的高级参数（首次 onResume 跳过）
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!skipFirstResume) {
            // Fresh lists are built rather than cleared, so a list shared with
            // AppConfig.detailInfo is left untouched.
            parameterValues = new ArrayList<>();
            for (ChoiceModel item : AppConfig.selectedChoices.values()) {
                parameterValues.add(item.getId());
            }
            parameterNames = new ArrayList();
            // Iterates the same unmodified map as the loop above, so each title sits at the same
            // index as its id.
            for (ChoiceModel item :  AppConfig.selectedChoices.values()) {
                parameterNames.add(item.getTitle());
            }
            // The label shows the count, e.g. three selected choices give "参数设置（3）".
            binding.parameterSetButton.setText("参数设置（" + parameterValues.size() + '）');
        }else {
            skipFirstResume = false;
        }
    }

    /**
     * 文本框内容变化
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Shows the current length against the 1000 limit, e.g. 42 characters gives "42/1000".
        binding.inputCharLength.setText((s != null ? Integer.valueOf(s.length()) : null) + "/1000");
    }

    //上传回调
    public final OssUploader.UploadCallback uploadListener = new OssUploader.UploadCallback() {
        @Override
        public void onResult(int state, long progress, long max, String imageUrl) {
            // Only state 1 is handled; callbacks with any other state change nothing.
            if (state == 1) {
                if (loadingPopup != null) {
                    // Integer arithmetic, e.g. progress 512 of max 2048 gives 51200 / 2048 = 25,
                    // shown as "上传 25 %".
                    loadingPopup.setTitle("上传 " + progress * 100 / max + " %");
                }

                // The URL is stored only once progress reaches max, so a partial upload never sets
                // inputImageUrl.
                if (progress >= max) {
                    loadingPopup.setTitle("上传成功");
                    // Dismisses the popup after 1000 ms so the success title stays visible
                    // briefly.
                    loadingPopup.delayDismiss(1000L);
                    inputImageUrl = imageUrl;
                }
            }

        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int len = s.length();

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public static final class Companion {}

}
