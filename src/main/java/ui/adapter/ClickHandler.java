/*
 * One click listener is shared by several screens. The constructor stores a target object and an
 * int kind, and each click casts target to the class that kind expects and acts on it. Kinds 0 to
 * 7 each have their own branch, and any other value treats target as a TitleBarView. A mismatched
 * kind and target therefore fails with a ClassCastException only when the view is clicked. The
 * branches read the target's public fields, such as binding, adapter, selectedScore and viewModel.
 * The network branches queue Retrofit requests whose callbacks hold a MutableLiveData, which is
 * observed with the activity as lifecycle owner.
 */
package ui.adapter;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.telvonor.ai.bean.DeleteBean;
import com.telvonor.ai.bean.OrderBean;
import com.telvonor.ai.data.app.Score;
import com.telvonor.ai.data.create.Normal;
import com.telvonor.ai.data.create.search.Data;
import com.telvonor.ai.data.pay.AliPayModel;
import com.telvonor.ai.databinding.ActivityMineCreateBinding;
import com.telvonor.ai.databinding.ActivityMineInfoBinding;
import com.telvonor.ai.databinding.ActivityRechargeBinding;
import com.telvonor.ai.databinding.FragmentFreeBinding;
import com.telvonor.ai.ui.create.CreateStyleAdapter;
import com.telvonor.ai.ui.create.fragment.FreeFragment;
import com.telvonor.ai.ui.integral.IntegralActivity;
import com.telvonor.ai.ui.integral.RechargeActivity;
import com.telvonor.ai.ui.mine.MineActivity;
import com.telvonor.ai.ui.mine.MineCreateActivity;
import com.telvonor.ai.ui.mine.MineInfoActivity;
import com.telvonor.ai.ui.parame.ParameterActivity;
import com.telvonor.ai.ui.search.SearchRvMoreAdapter;
import com.telvonor.ai.ui.search.SearchViewModel;
import com.telvonor.ai.ui.vip.VIPCenterActivity;
import com.telvonor.ai.view.pay.PayGroupView;
import com.telvonor.ai.view.titlebar.TitleBarView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;

import api.OrderService;
import api.UserService;
import app.mine.CreateCallback;
import app.painter.PainterResultObserver;
import app.vip.WxOrderObserver;
import kotlin.collections.CollectionsKt;
import retrofit2.Call;
import network.ApiClient;
import payment.AliPayCallback;
import payment.WxPayCallback;
import app.painter.PayResultObserver;
import titlebar.ActivityActions;
import viewmodel.ViewObserver;

/**
 * 各页面共用的点击事件，按 kind 分派到对应的 target 上处理。
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Cast on every click to the class that kind selects, and never checked for null first.
     */
    public final Object target;
    /**
     * Picks the onClick branch and is fixed at construction.
     */
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // BRVAH's load-more view click, through its public API: retry after a failure, go on
                // after a complete page, and after the end only when end clicks are enabled.
                BaseLoadMoreModule loadMoreModule = (BaseLoadMoreModule) target;
                LoadMoreStatus loadMoreStatus = loadMoreModule.getLoadMoreStatus();
                if (loadMoreStatus == LoadMoreStatus.Fail || loadMoreStatus == LoadMoreStatus.Complete
                        || (loadMoreModule.getEnableLoadMoreEndClick() && loadMoreStatus == LoadMoreStatus.End)) {
                    loadMoreModule.loadMoreToLoading();
                }
                break;
            case 1:
                FreeFragment fragment = (FreeFragment) target;
                CreateStyleAdapter adapter = fragment.adapter;
                Intrinsics.checkNotNull(adapter);
                // toggleExpanded flips the adapter's state and returns the flag that sets the
                // control's rotation: 180 degrees when true, 0 when false.
                boolean select = adapter.toggleExpanded();
                FragmentFreeBinding binding = fragment.binding;
                // A missing binding is reported through Kotlin's uninitialized-property exception,
                // and the throw null after it is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                float angle = select ? 180f : 0f;
                binding.createStyleControl.setRotation(angle);
                break;
            case 2:
                IntegralActivity integralActivity = (IntegralActivity) target;
                integralActivity.startActivity(new Intent(integralActivity, RechargeActivity.class));
                break;
            case 3:
                RechargeActivity activity = (RechargeActivity) target;
                Score score = activity.selectedScore;
                // With no score selected the click does nothing. Otherwise the payment type
                // chooses the WeChat order, the Alipay order or, for any other type, nothing.
                if (score != null) {
                    ActivityRechargeBinding rechargeBinding = activity.binding;
                    Intrinsics.checkNotNull(rechargeBinding);
                    if (rechargeBinding.payGroup.getPayType() == PayGroupView.PayType.WX) {
                        // 微信支付
                        Score scoreForType = activity.selectedScore;
                        Intrinsics.checkNotNull(scoreForType);
                        String type = scoreForType.getType();
                        Score scoreForId = activity.selectedScore;
                        Intrinsics.checkNotNull(scoreForId);
                        String id = String.valueOf(scoreForId.getId());
                        MutableLiveData liveData = new MutableLiveData<>();
                        ApiClient apiClient = ApiClient.INSTANCE;
                        // The request is queued asynchronously with a WxPayCallback that holds
                        // liveData, the same object observed below.
                        apiClient.getRetrofit().create(OrderService.class)
                                .createWxOrder(apiClient.getToken(), apiClient.toBody(new OrderBean(id, type)))
                                .enqueue(new WxPayCallback(liveData));
                        // Observing with the activity as owner ties the observation to its
                        // lifecycle. The WeChat branch uses WxOrderObserver.INSTANCE, while the
                        // Alipay branch passes the activity to PayResultObserver.
                        liveData.observe(activity, WxOrderObserver.INSTANCE);
                    } else {
                        // 支付宝支付
                        ActivityRechargeBinding payBinding = activity.binding;
                        Intrinsics.checkNotNull(payBinding);
                        // The outer else covers every type other than WX, so ZFB is checked here
                        // and any remaining type is ignored.
                        if (payBinding.payGroup.getPayType() != PayGroupView.PayType.ZFB) {
                            // 什么都不做
                        } else {
                            Score scoreForType = activity.selectedScore;
                            Intrinsics.checkNotNull(scoreForType);
                            String type = scoreForType.getType();
                            Score scoreForId = activity.selectedScore;
                            Intrinsics.checkNotNull(scoreForId);
                            String id = String.valueOf(scoreForId.getId());
                            MutableLiveData liveData = new MutableLiveData<>();
                            ApiClient apiClient = ApiClient.INSTANCE;
                            Call<AliPayModel> payRequest = apiClient.getRetrofit().create(OrderService.class)
                                    .createAliPayOrder(apiClient.getToken(), apiClient.toBody(new OrderBean(id, type)));
                            Intrinsics.checkNotNull(payRequest);
                            payRequest.enqueue(new AliPayCallback(liveData));
                            liveData.observe(activity, new PayResultObserver(activity, 1));
                        }
                    }
                }
                break;
            case 4:
                Activity mineActivity = (MineActivity) target;
                mineActivity.startActivity(new Intent(mineActivity, VIPCenterActivity.class));
                break;
            case 5:
                // Removes the chosen items from the adapter and resets the selection count and its
                // label, then asks the view model to delete the same items by id.
                MineCreateActivity mineCreateActivity = (MineCreateActivity) target;
                SearchRvMoreAdapter searchAdapter = mineCreateActivity.adapter;
                Intrinsics.checkNotNull(searchAdapter);
                Iterable<Data> data = searchAdapter.deleteChoiceItem();
                // The count is reset before the label text is built, so the label reads 已选 0 项
                // after every delete.
                mineCreateActivity.selectedCount = 0;
                ActivityMineCreateBinding mineCreateBinding = mineCreateActivity.binding;
                if (mineCreateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String countText = "已选 " +
                        mineCreateActivity.selectedCount +
                        " 项";
                mineCreateBinding.choiceNumberTv.setText(countText);
                // Pre-sized to the number of removed items when data is a Collection, or to 10
                // otherwise.
                ArrayList<Integer> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                // 收集要删除项的id
                for (Data d : data) {
                    list.add(d.getId());
                }
                SearchViewModel viewModel = mineCreateActivity.viewModel;
                Intrinsics.checkNotNull(viewModel);
                viewModel.deleteItem(new DeleteBean(list)).observe(mineCreateActivity, new ViewObserver(mineCreateActivity, 2));
                break;
            case 6:
                // Nothing is deleted on the click itself; the account is removed only after the
                // popup's confirm button is pressed, and the cancel button has no listener.
                MineInfoActivity mineInfoActivity = (MineInfoActivity) target;
                PopupInfo options = new PopupInfo();
                // A fresh PopupInfo with autoDismiss off replaces the popup's own options below.
                options.autoDismiss = Boolean.FALSE;
                ActivityMineInfoBinding mineInfoBinding = mineInfoActivity.binding;
                Intrinsics.checkNotNull(mineInfoBinding);
                // The warning names the account by the nickname currently shown on screen.
                String msg = "您将注销账号: "
                        + mineInfoBinding.userNickName.getText()
                        + "，账号注销是不可恢复的操作，请你仔细考虑，谨慎操作;注销成功后，该账号的资产、权益、记录等一切内容都将无法使用。";
                // Confirming asks the backend to delete the account; the reply goes to
                // PainterResultObserver 2 (toast, clear the stored user, back to the main screen).
                OnConfirmListener confirmListener = () -> {
                    MutableLiveData<Normal> deleteResult = new MutableLiveData<>();
                    ApiClient apiClient = ApiClient.INSTANCE;
                    apiClient.getRetrofit().create(UserService.class)
                            .deleteAccount(apiClient.getToken())
                            .enqueue(new CreateCallback(deleteResult));
                    deleteResult.observe(mineInfoActivity, new PainterResultObserver(mineInfoActivity, 2));
                };
                OnCancelListener cancelListener = null;
                ConfirmPopupView popupView = new ConfirmPopupView(mineInfoActivity, 0);
                popupView.setTitleContent("注销账号", msg, null);
                popupView.setCancelText("再想想");
                popupView.setConfirmText("确认注销");
                popupView.setListener(confirmListener, cancelListener);
                // Every listener, text and option is assigned before show() is called at the end.
                popupView.isHideCancel = false;
                popupView.popupInfo = options;
                // 弹出弹窗
                popupView.show();
                break;
            case 7:
                // Closes the parameter screen without any other action.
                Activity parameterActivity = (ParameterActivity) target;
                parameterActivity.finish();
                break;
            default:
                // Reached for any kind outside 0 to 7; a title bar whose listener is null ignores
                // the click.
                TitleBarView barView = (TitleBarView) target;
                ActivityActions listener = barView.listener;
                if (listener != null) {
                    listener.onBackClick();
                }
                break;
        }
    }

    /**
     * Takes target first and kind second and stores both without checking that they match.
     */
    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
