/*
 * Handles the two buttons of the free-creation fragment: kind 0 shows a random pre-prompt from
 * AppConfig.parameter as the example text, and any other kind validates the input and sends a
 * generation request. Sending needs a user id in the MMKV store shared through AppLogStore;
 * otherwise a login popup opens. The request is enqueued through the ApiClient Retrofit service,
 * and GenerationCallback gets a fresh MutableLiveData that ModelObserver watches for the fragment.
 */
package app.painter;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.telvonor.ai.bean.FreeBean;
import com.telvonor.ai.data.app.AppParameter;
import com.telvonor.ai.data.app.PrePrompt;
import com.telvonor.ai.databinding.FragmentFreeBinding;
import com.telvonor.ai.ui.create.CreateStyleAdapter;
import com.telvonor.ai.ui.create.fragment.FreeFragment;
import com.telvonor.ai.ui.login.LoginPopWindow;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.tencent.mmkv.MMKV;

import java.util.List;

import api.ApiService;
import config.AppConfig;
import network.ApiClient;
import app.storage.AppLogStore;

/**
 *  描述：自由创作页的点击监听器，kind 为 0 时随机显示示例提示词，否则提交描述语句。
 */
public final class PromptClickListener implements View.OnClickListener {
    /**
     * 0 selects showExample; every other value submits the prompt.
     */
    public final int kind;

    public final FreeFragment owner;

    public PromptClickListener(FreeFragment owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.showExample(owner, view);
                break;
            default:
                this.submitPrompt(owner, view);
                break;
        }
    }


    /**
     * Picks a random pre-prompt for the example text; with five prompts any index from 0 to 4 can
     * appear. A null parameter or list fails checkNotNull, and an empty list makes the random pick
     * throw.
     */
    private void showExample(FreeFragment owner, View it) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        FragmentFreeBinding binding = owner.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding.exampleText;
        AppParameter parameter = AppConfig.parameter;
        List<PrePrompt> pre_prompts = null;
        if (parameter != null) {
            pre_prompts = parameter.getPre_prompts();
        }

        Intrinsics.checkNotNull(pre_prompts);
        AppParameter parameter2 = AppConfig.parameter;
        List<PrePrompt> pre_prompts2 = null;
        if (parameter2 != null) {
            pre_prompts2 = parameter2.getPre_prompts();
        }

        Intrinsics.checkNotNull(pre_prompts2);
        // The range is built from the second read of the list but indexes the first; both come
        // from AppConfig.parameter, which this method does not change.
        kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, pre_prompts2.size());
        kotlin.random.Random randomDefault = kotlin.random.Random.Default;
        textView.setText(pre_prompts.get(kotlin.ranges.RangesKt.random(range, randomDefault)).getPrompt());
    }


    /**
     * Submits only when the input is non-empty and a user id is stored. The request carries
     * styleIndex and the selected style's id; the typed text itself is only checked for emptiness
     * here.
     */
    private void submitPrompt(FreeFragment owner, View it) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        FragmentFreeBinding binding = owner.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CharSequence text = binding.createInputEt.getText();
        Intrinsics.checkNotNullExpressionValue(text, "binding.createInputEt.text");
        // Empty input shows a toast and returns before the login check.
        if (text.length() == 0) {
            ToastUtils.showToast(owner.requireActivity(), "请输入描述语句");
            return;
        }


        // Same lazily created MMKV cache that ClickActionListener.openCreate uses.
        if (AppLogStore.kvStore == null) {
            AppLogStore.kvStore = MMKV.defaultMMKV();
        }
        MMKV mmkv = AppLogStore.kvStore;
        Integer userId = mmkv == null ? null : Integer.valueOf(mmkv.getInt("id", -101));
        Intrinsics.checkNotNull(userId);
        // -101 is the default when no "id" is stored: the login popup is shown and nothing is sent.
        if (userId.intValue() == -101) {
            owner.getActivity();
            PopupInfo confirmOptions = new PopupInfo();
            FragmentActivity activity = owner.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            LifecycleOwner viewLifecycleOwner = owner.getViewLifecycleOwner();
            // The popup gets the hosting activity, the fragment and the fragment view's lifecycle
            // owner.
            BasePopupView basePopupView = new LoginPopWindow(activity, owner, viewLifecycleOwner);
            basePopupView.popupInfo = confirmOptions;
            basePopupView.show();
            return;
        }
        if (owner.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // styleIndex is set by ClickActionListener's random prompt pick for this fragment.
        String promptIndex = String.valueOf(owner.styleIndex);
        CreateStyleAdapter createStyleAdapter = owner.adapter;
        // With no adapter, String.valueOf of a null Integer yields "null"; otherwise it gives the
        // id of the style at selectedPosition, e.g. "17" for a selected style whose id is 17.
        String styleId = String.valueOf(createStyleAdapter == null ? null : Integer.valueOf(createStyleAdapter.styles.get(createStyleAdapter.selectedPosition).getId()));
        FreeBean freeBean = new FreeBean(promptIndex, styleId);
        // Each click creates new LiveData; its observer is bound to the fragment view's lifecycle.
        MutableLiveData resultData = new MutableLiveData();
        ApiClient apiClient = ApiClient.INSTANCE;
        // The call runs asynchronously, and GenerationCallback reports into resultData.
        apiClient.getRetrofit().create(ApiService.class).createFree(apiClient.getToken(), apiClient.toBody(freeBean)).enqueue(new GenerationCallback(resultData));
        // Observing after enqueue still works, since LiveData hands an observer its latest value
        // once its lifecycle is active.
        resultData.observe(owner.getViewLifecycleOwner(), new ModelObserver(owner, 0));
    }

}
