/*
 * Routes clicks from several unrelated screens and popups through one listener: the int kind
 * chosen at construction picks a handler, and onClick casts the stored owner to the type that
 * handler expects. A wrong owner for a kind therefore fails with ClassCastException only when the
 * click happens. Handlers read global state rather than arguments: AppConfig.parameter supplies
 * the pre-prompts and the policy link, and AppLogStore.kvStore, created lazily from MMKV's default
 * instance, holds the stored user id. Results land in the owner's views, in activities started
 * from the owner, or in a view model whose delete result is observed asynchronously.
 */
package app.painter;


import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telvonor.ai.bean.DeleteBean;
import com.telvonor.ai.data.app.AppParameter;
import com.telvonor.ai.data.app.Links;
import com.telvonor.ai.data.app.PrePrompt;
import com.telvonor.ai.data.create.search.Data;
import com.telvonor.ai.databinding.FragmentFreeBinding;
import com.telvonor.ai.ui.create.CreateActivity;
import com.telvonor.ai.ui.create.fragment.FreeFragment;
import com.telvonor.ai.ui.detail.DetailActivity;
import com.telvonor.ai.ui.login.LoginPopWindow;
import com.telvonor.ai.ui.mine.MineActivity;
import com.telvonor.ai.ui.mine.MineCreateActivity;
import com.telvonor.ai.ui.parame.ParameterSetPopWindow;
import com.telvonor.ai.ui.search.SearchPopupWindow;
import com.telvonor.ai.ui.search.SearchRvMoreAdapter;
import com.telvonor.ai.ui.search.SearchViewModel;
import com.telvonor.ai.ui.web.BrowserActivity;
import com.telvonor.ai.view.PermissionPopWindow;
import com.telvonor.ai.view.titlebar.TitleBarView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import titlebar.ActivityActions;
import androidx.lifecycle.LifecycleOwner;
import kotlin.collections.CollectionsKt;
import config.AppConfig;
import app.storage.AppLogStore;

/**
 *  描述：多个页面共用的点击监听器，按 kind 分派到对应的处理。
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Values 0 to 6 each select one handler and owner type; any other value, negatives included,
     * treats the owner as a TitleBarView.
     */
    public final int kind;

    /**
     * Held as Object and cast in onClick without a check, so its runtime type must match what kind
     * selects.
     */
    public final Object owner;

    public ClickActionListener(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.randomizePrompt((FreeFragment) owner, view);
                break;
            case 1:
                this.openCreate((DetailActivity) owner, view);
                break;
            case 2:
                this.openPolicy((LoginPopWindow) owner, view);
                break;
            case 3:
                this.openMineCreate((MineActivity) owner, view);
                break;
            case 4:
                this.onParameterSet((ParameterSetPopWindow) owner, view);
                break;
            case 5:
                this.deleteSelected((SearchPopupWindow) owner, view);
                break;
            case 6:
                this.closePermission((PermissionPopWindow) owner, view);
                break;
            default:
                this.onTitleBarClick((TitleBarView) owner, view);
        }
    }


    /**
     * Stores a random index into the pre-prompts in owner.styleIndex and shows that prompt in the
     * input field; with three prompts the index is 0, 1 or 2. A null parameter or list fails
     * checkNotNull, and an empty list makes the random pick throw because 0 until 0 is an empty
     * range.
     */
    private void randomizePrompt(FreeFragment owner, View it) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        AppParameter parameter = AppConfig.parameter;
        List<PrePrompt> pre_prompts = null;
        if (parameter != null) {
            pre_prompts = parameter.getPre_prompts();
        }

        Intrinsics.checkNotNull(pre_prompts);
        kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, pre_prompts.size());
        kotlin.random.Random randomDefault = kotlin.random.Random.Default;
        // PromptClickListener.submitPrompt later sends this styleIndex as the prompt index.
        owner.styleIndex = kotlin.ranges.RangesKt.random(range, randomDefault);
        FragmentFreeBinding binding = owner.binding;
        // A null binding makes the helper throw, so the following throw null is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView createInputEt = binding.createInputEt;
        // The list is read from AppConfig.parameter a second time, and styleIndex, drawn from the
        // first read's size, indexes this one.
        AppParameter parameter2 = AppConfig.parameter;
        if (parameter2 == null) {
            pre_prompts = null;
        } else {
            pre_prompts = parameter2.getPre_prompts();

        }

        Intrinsics.checkNotNull(pre_prompts);
        createInputEt.setText(pre_prompts.get(owner.styleIndex).getPrompt());
    }


    /**
     * 绘画详情页监听
     */
    private void openCreate(DetailActivity owner, View it) {
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // The default MMKV instance is created on first use and cached in AppLogStore.kvStore,
        // which PromptClickListener shares.
        if (AppLogStore.kvStore == null) {
            AppLogStore.kvStore = MMKV.defaultMMKV();
        }
        MMKV mmkv = AppLogStore.kvStore;
        // -101 is the fallback when no "id" key exists, so it means no stored user; a stored id of
        // 42 would open CreateActivity instead.
        Integer userId = mmkv == null ? null : Integer.valueOf(mmkv.getInt("id", -101));
        Intrinsics.checkNotNull(userId);
        if (userId.intValue() == -101) {
            PopupInfo confirmOptions = new PopupInfo();
            // The DetailActivity fills all three constructor arguments of the popup.
            BasePopupView basePopupView = new LoginPopWindow(owner, owner, owner);
            basePopupView.popupInfo = confirmOptions;
            basePopupView.show();
        } else {
            owner.startActivity(new Intent(owner, CreateActivity.class));
        }
    }


    /**
     * 登录弹窗中打开协议链接
     */
    private void openPolicy(LoginPopWindow owner, View it) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The browser is started from the popup's context with the policy link under the "url"
        // extra; a null parameter or links object fails checkNotNull before anything starts.
        Intent intent = new Intent(owner.context, BrowserActivity.class);
        AppParameter parameter = AppConfig.parameter;
        Links links = null;
        if (parameter != null) {
            links = parameter.getLinks();
        }

        Intrinsics.checkNotNull(links);
        intent.putExtra("url", links.getPolicy());
        owner.context.startActivity(intent);
    }


    private void openMineCreate(MineActivity owner, View it) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.startActivity(new Intent(owner, MineCreateActivity.class));
    }


    private void onParameterSet(ParameterSetPopWindow owner, View it) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        throw null;
    }


    /**
     * The adapter drops the checked items, the counter resets, and their ids go to the view
     * model's delete call. onRightClick then runs as soon as the request is issued, without
     * waiting for its result. Adapter and view model must be non-null.
     */
    private void deleteSelected(SearchPopupWindow owner, View it) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        SearchRvMoreAdapter searchRvMoreAdapter = owner.adapter;
        Intrinsics.checkNotNull(searchRvMoreAdapter);
        Iterable<Data> deleteModels = searchRvMoreAdapter.deleteChoiceItem();
        // The count is reset before the label is refreshed, so the label reads "已选 0 项"; a null
        // label view is skipped.
        owner.selectedCount = 0;
        TextView textView = owner.choiceNumberTv;
        if (textView != null) {
            textView.setText(new StringBuilder("已选 ").append(owner.selectedCount).append(" 项").toString());
        }

        // Initial capacity is the item count when the returned Iterable is a Collection, otherwise
        // 10.
        ArrayList<Integer> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(deleteModels, 10));
        for (Data data : deleteModels) {
            Integer id = Integer.valueOf(data.getId());
            destination.add(id);
        }

        SearchViewModel viewModel = owner.viewModel;
        Intrinsics.checkNotNull(viewModel);
        // The observer is bound to the lifecycle of the activity that hosts the popup.
        viewModel.deleteItem(new DeleteBean(destination)).observe((LifecycleOwner) owner.getContext(), new PainterResultObserver(owner, 3));
        owner.onRightClick();
    }


    private void closePermission(PermissionPopWindow owner, View it) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The popup is dismissed first, then the activity it holds is finished, so one click
        // closes both.
        owner.dismiss();
        owner.activity.finish();
    }


    private void onTitleBarClick(TitleBarView owner, View it) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // With no listener attached the click does nothing.
        ActivityActions goBackListener = owner.listener;
        if (goBackListener != null) {
            goBackListener.onRightClick();
        }
    }

}
