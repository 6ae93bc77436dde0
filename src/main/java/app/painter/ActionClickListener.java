/*
 * Routes one View click to a screen action chosen by actionId, with target as the object that
 * action works on; both are fixed when the listener is built. onClick casts target to the screen
 * type of its case, checks that it is not null, and then reads or changes that screen's bindings,
 * adapters, counters or selection lists. Two cases pass work elsewhere: case 6 starts background
 * save tasks, and case 7 enqueues a Retrofit order request whose result comes back through a
 * MutableLiveData that the activity observes. Every case returns straight after its own work.
 */
package app.painter;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import api.OrderService;
import retrofit2.Call;
import network.ApiClient;
import config.AppConfig;
import payment.AliPayCallback;
import payment.WxPayCallback;
import app.storage.AppLogStore;
import app.task.MultiTaskHandler;
import app.vip.WxOrderObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvonor.ai.bean.OrderBean;
import com.telvonor.ai.data.app.Vip;
import com.telvonor.ai.data.pay.AliPayModel;
import com.telvonor.ai.databinding.ActivityMineCreateBinding;
import com.telvonor.ai.databinding.ActivityVipCenterBinding;
import com.telvonor.ai.databinding.FragmentFreeBinding;
import com.telvonor.ai.ui.create.fragment.FreeFragment;
import com.telvonor.ai.ui.integral.IntegralActivity;
import com.telvonor.ai.ui.mine.MineActivity;
import com.telvonor.ai.ui.mine.MineCreateActivity;
import com.telvonor.ai.ui.mine.MineInfoActivity;
import com.telvonor.ai.ui.parame.ParameterActivity;
import com.telvonor.ai.ui.parame.ParameterSetPopWindow;
import com.telvonor.ai.ui.parame.fragment.ParameterSetListQAdapter;
import com.telvonor.ai.ui.search.SearchPopupWindow;
import com.telvonor.ai.ui.search.SearchRvMoreAdapter;
import com.telvonor.ai.ui.vip.VIPCenterActivity;
import com.telvonor.ai.view.PermissionPopWindow;
import com.telvonor.ai.view.pay.PayGroupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.oss.ImageLoader;
import gallery.SaveTask;

/**
 * Click handler shared by several screens. actionId picks the branch, and target must be the type
 * that branch casts to or the cast throws ClassCastException. Ids 0 to 8 have their own case; any
 * other id does nothing.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's whole life, so one instance always performs the same action on
     * every click.
     */
    public final int actionId;
    /**
     * Typed as Object so that one class can serve every case, and the listener keeps a reference
     * to this screen for as long as the listener itself is held.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // These 0/1 flags are used only by case 5. Declaring them before the switch makes them
        // start at 0 on every click.
        int nowVisible = 0;
        int wasVisible = 0;
        switch (this.actionId) {
            case 0:
                FreeFragment freeFragment = (FreeFragment) this.target;
                // checkNotNullParameter throws NullPointerException when target is null, because
                // the cast above lets null through.
                Intrinsics.checkNotNullParameter(freeFragment, "this$0");
                FragmentFreeBinding fragmentFreeBinding = freeFragment.binding;
                if (fragmentFreeBinding != null) {
                    // Empties the input text. A null binding goes to the else branch instead and
                    // throws UninitializedPropertyAccessException.
                    fragmentFreeBinding.createInputEt.setText("");
                    return;
                } else {
                    // This call always throws, so the throw null after it is never reached; it
                    // only ends the branch.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                Context mineActivity = (MineActivity) this.target;
                Intrinsics.checkNotNullParameter(mineActivity, "this$0");
                // The MineActivity is its own Context, both for starting the activity and for
                // building the Intent.
                mineActivity.startActivity(new Intent(mineActivity, IntegralActivity.class));
                return;
            case 2:
                MineCreateActivity mineCreateActivity = (MineCreateActivity) this.target;
                Intrinsics.checkNotNullParameter(mineCreateActivity, "this$0");
                SearchRvMoreAdapter searchRvMoreAdapter = mineCreateActivity.adapter;
                // checkNotNull throws if the adapter is null, so this reset requires the adapter
                // to be set up before the click.
                Intrinsics.checkNotNull(searchRvMoreAdapter);
                searchRvMoreAdapter.resetChoiceStatus();
                // The count is zeroed after resetChoiceStatus so the label below matches the reset
                // state. For example, 3 chosen items change the label to "已选 0 项".
                mineCreateActivity.selectedCount = 0;
                ActivityMineCreateBinding activityMineCreateBinding = mineCreateActivity.binding;
                if (activityMineCreateBinding != null) {
                    activityMineCreateBinding.choiceNumberTv.setText(new StringBuilder("已选 ").append(mineCreateActivity.selectedCount).append(" 项").toString());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                MineInfoActivity mineInfoActivity = (MineInfoActivity) this.target;
                Intrinsics.checkNotNullParameter(mineInfoActivity, "this$0");
                PopupInfo confirmOptions = new PopupInfo();
                // These options are assigned to the popup's popupInfo further down. autoDismiss
                // false is the only field set here; every other field keeps its PopupInfo default.
                confirmOptions.autoDismiss = Boolean.FALSE;
                // The handler built with id 6 is passed as the confirm listener, so the work done
                // after confirmation belongs to MultiTaskHandler and not to this class.
                MultiTaskHandler multiTaskHandler = new MultiTaskHandler(mineInfoActivity, 6);
                // Cancel only closes the popup.
                OnCancelListener defaultListener = null;
                ConfirmPopupView confirmPopupView = new ConfirmPopupView(mineInfoActivity, 0);
                confirmPopupView.setTitleContent("退出登录", "是否退出当前账号?", null);
                confirmPopupView.setCancelText("取消");
                confirmPopupView.setConfirmText("确定退出");
                confirmPopupView.setListener(multiTaskHandler, defaultListener);
                confirmPopupView.isHideCancel = false;
                // popupInfo is assigned before show() so that the options are in place when the
                // popup appears.
                confirmPopupView.popupInfo = confirmOptions;
                confirmPopupView.show();
                return;
            case 4:
                ParameterActivity parameterActivity = (ParameterActivity) this.target;
                Intrinsics.checkNotNullParameter(parameterActivity, "this$0");
                // Clears both the shared AppConfig selection and the activity's own list, so any
                // other code that reads AppConfig.selectedChoices also sees an empty selection
                // afterwards.
                AppConfig.selectedChoices.clear();
                parameterActivity.selectedIds.clear();
                ParameterSetListQAdapter parameterSetListQAdapter = parameterActivity.listAdapter;
                if (parameterSetListQAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                    throw null;
                }
                // The adapter gets the now-empty id list, and it must be set up first or the check
                // above throws.
                parameterSetListQAdapter.setIdList(parameterActivity.selectedIds);
                BaseQuickAdapter baseQuickAdapter = parameterActivity.listAdapter;
                if (baseQuickAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                    throw null;
                }
                // Passes the adapter's own data back to setList, which makes it redraw every row
                // against the empty id list. refreshSelectedView then updates the summary.
                baseQuickAdapter.setList(baseQuickAdapter.getData());
                parameterActivity.refreshSelectedView();
                return;
            case 5:
                ParameterSetPopWindow parameterSetPopWindow = (ParameterSetPopWindow) this.target;
                Intrinsics.checkNotNullParameter(parameterSetPopWindow, "this$0");
                // Toggle the list area and turn the arrow to match it
                View listArea = parameterSetPopWindow.listNoneLayout;
                // When the list area is null the toggle is skipped, but the arrow step below still
                // runs.
                if (listArea != null) {
                    if (listArea.getVisibility() == View.VISIBLE) {
                        wasVisible = 1;
                    }
                    // VISIBLE becomes GONE; GONE or INVISIBLE becomes VISIBLE.
                    listArea.setVisibility(wasVisible != 0 ? View.GONE : View.VISIBLE);
                }
                View arrow = parameterSetPopWindow.showOrHideIcon;
                if (arrow != null) {
                    View listAreaNow = parameterSetPopWindow.listNoneLayout;
                    // The arrow reads the visibility after the toggle. It is set to 180 degrees
                    // when the list is now visible and to 0 otherwise, including when the list
                    // area is null.
                    if (listAreaNow != null && listAreaNow.getVisibility() == View.VISIBLE) {
                        nowVisible = 1;
                    }
                    arrow.setRotation(nowVisible != 0 ? 180.0f : 0.0f);
                    return;
                }
                return;
            case 6:
                SearchPopupWindow searchPopupWindow = (SearchPopupWindow) this.target;
                Intrinsics.checkNotNullParameter(searchPopupWindow, "this$0");
                SearchRvMoreAdapter searchRvMoreAdapter2 = searchPopupWindow.adapter;
                // A null adapter means nothing is saved.
                if (searchRvMoreAdapter2 != null) {
                    // Saves each chosen picture to the gallery, one background task per picture on
                    // a thread that ends after it.
                    List<String> downChoiceItem = searchRvMoreAdapter2.downChoiceItem();
                    ImageLoader saveWorker = new ImageLoader();
                    for (int k = 0; k < downChoiceItem.size(); k++) {
                        ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
                        // Each task receives the whole list plus its own index k and picks its
                        // item from them. Because every task has its own executor, saves run in
                        // parallel and can finish in any order. shutdown does not cancel a task
                        // that was already submitted.
                        saveExecutor.execute(new SaveTask(saveWorker, searchPopupWindow.getContext(), downChoiceItem, k, null));
                        saveExecutor.shutdown();
                    }
                }
                return;
            case 7:
                VIPCenterActivity vIPCenterActivity = (VIPCenterActivity) this.target;
                int i14 = VIPCenterActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter((Object) vIPCenterActivity, "this$0");
                ActivityVipCenterBinding activityVipCenterBinding = vIPCenterActivity.binding;
                Intrinsics.checkNotNull(activityVipCenterBinding);
                // Only the WX and ZFB pay types start an order; any other pay type ends the click
                // without a request. A null binding makes checkNotNull throw.
                if (activityVipCenterBinding.payGroup.getPayType() == PayGroupView.PayType.WX) {
                    Vip vip = vIPCenterActivity.selectedVip;
                    // With no plan selected, nothing is ordered.
                    if (vip != null) {
                        String type = vip.getType();
                        Vip vip2 = vIPCenterActivity.selectedVip;
                        Intrinsics.checkNotNull(vip2);
                        // The order body is an OrderBean holding the plan id as a string and the
                        // plan type. For example, id 3 is sent as "3".
                        String valueOf = String.valueOf(vip2.getId());
                        Intrinsics.checkNotNullParameter((Object) type, "type");
                        Intrinsics.checkNotNullParameter((Object) valueOf, "item_id");
                        MutableLiveData mutableLiveData = new MutableLiveData();
                        ApiClient apiClient = ApiClient.INSTANCE;
                        // The request is sent asynchronously with the token from ApiClient, and
                        // WxPayCallback puts the outcome into the new LiveData.
                        Call request = apiClient.getRetrofit().create(OrderService.class).createWxOrder(apiClient.getToken(), apiClient.toBody(new OrderBean(valueOf, type)));
                        request.enqueue(new WxPayCallback(mutableLiveData));
                        Observer wxOrderObserver = WxOrderObserver.INSTANCE;
                        // A new LiveData is made on each click, so this observer sees only this
                        // click's result. With the activity as LifecycleOwner, the result is
                        // delivered only while the activity is at least started, and observation
                        // ends when the activity is destroyed.
                        mutableLiveData.observe(vIPCenterActivity, wxOrderObserver);
                        return;
                    }
                    return;
                }
                ActivityVipCenterBinding activityVipCenterBinding2 = vIPCenterActivity.binding;
                Intrinsics.checkNotNull(activityVipCenterBinding2);
                if (activityVipCenterBinding2.payGroup.getPayType() == PayGroupView.PayType.ZFB) {
                    Vip vip3 = vIPCenterActivity.selectedVip;
                    if (vip3 != null) {
                        String type2 = vip3.getType();
                        Vip vip4 = vIPCenterActivity.selectedVip;
                        Intrinsics.checkNotNull(vip4);
                        String valueOf2 = String.valueOf(vip4.getId());
                        Intrinsics.checkNotNullParameter((Object) type2, "type");
                        Intrinsics.checkNotNullParameter((Object) valueOf2, "item_id");
                        MutableLiveData mutableLiveData2 = new MutableLiveData();
                        ApiClient apiClient = ApiClient.INSTANCE;
                        // Follows the WX flow but uses createAliPayOrder and AliPayCallback. The
                        // result goes to a PainterResultObserver built with id 5 and bound to the
                        // activity.
                        Call<AliPayModel> a2 = apiClient.getRetrofit().create(OrderService.class).createAliPayOrder(apiClient.getToken(), apiClient.toBody(new OrderBean(valueOf2, type2)));
                        Intrinsics.checkNotNull(a2);
                        a2.enqueue(new AliPayCallback(mutableLiveData2));
                        mutableLiveData2.observe(vIPCenterActivity, new PainterResultObserver(vIPCenterActivity, 5));
                        return;
                    }
                    return;
                }
                return;
            case 8:
                PermissionPopWindow permissionPopWindow = (PermissionPopWindow) this.target;
                Intrinsics.checkNotNullParameter(permissionPopWindow, "this$0");
                // The MMKV store is created on first use and kept in a shared static field that
                // other code reads too.
                if (AppLogStore.kvStore == null) {
                    AppLogStore.kvStore = MMKV.defaultMMKV();
                }
                MMKV mmkv = AppLogStore.kvStore;
                if (mmkv != null) {
                    // If the store is still null, the write is skipped, but the popup still closes
                    // and the callback still runs.
                    mmkv.putInt("is_first", 1);
                }
                permissionPopWindow.dismiss();
                // The popup is dismissed before confirmCallback runs.
                permissionPopWindow.confirmCallback.invoke();
                return;
            default:
                // Every id not matched above, including negative ones: the merged PictureSelector
                // CameraX view branch (CustomCameraView), which is not in this build; no app
                // screen uses it, so it does nothing here.
                return;
        }
    }

    /**
     * Takes target first and actionId second, the reverse of the field order.
     */
    public ActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }
}
