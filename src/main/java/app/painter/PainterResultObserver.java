/*
 * Handles LiveData results for several screens, picking the branch by type and casting target to
 * the matching class. Type 0 opens DetailActivity for a generation that was accepted. Type 1 fills
 * the list on the integral screen. Type 2 shows a message, clears the stored user and returns to
 * MainActivity. Type 3 shows a message on the search popup. Type 4 stores app parameters and
 * either asks for permissions on first run or registers the device. Any other type hands payment
 * data to a background TaskRunnable.
 */
package app.painter;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.data.app.AppParameter;
import com.telvonor.ai.data.create.Normal;
import com.telvonor.ai.data.create.generration.GenerationModel;
import com.telvonor.ai.data.pay.AliPayModel;
import com.telvonor.ai.databinding.ActivityIntegralBinding;
import com.telvonor.ai.ui.create.CreateFrameSizeAdapter;
import com.telvonor.ai.ui.create.CreateStyleAdapter;
import com.telvonor.ai.ui.create.fragment.PainterFragment;
import com.telvonor.ai.ui.detail.DetailActivity;
import com.telvonor.ai.ui.integral.IntegralActivity;
import com.telvonor.ai.ui.integral.IntegralRecyclerViewAdapter;
import com.telvonor.ai.ui.main.MainActivity;
import com.telvonor.ai.ui.mine.MineInfoActivity;
import com.telvonor.ai.ui.search.SearchPopupWindow;
import com.telvonor.ai.ui.splash.SplashActivity;
import com.telvonor.ai.ui.vip.VIPCenterActivity;
import com.telvonor.ai.view.PermissionPopWindow;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import frame.FrameSizeRepository;
import permission.PermissionCallback;
import app.storage.AppLogStore;
import app.task.TaskRunnable;

/**
 * target is an Object whose class depends on type; passing an owner that does not match its type
 * fails with ClassCastException when a value arrives.
 */
public final class PainterResultObserver implements Observer {
    public final int type;
    public final Object target;

    public PainterResultObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                PainterFragment painterFragment = (PainterFragment) this.target;
                GenerationModel generationModel = (GenerationModel) value;
                Intrinsics.checkNotNullParameter(painterFragment, "this$0");
                // Only a non-null result with status 0 opens the detail screen; any other status,
                // or the null posted after a failed call, does nothing.
                if (generationModel != null && generationModel.getStatus() == 0) {
                    Intent intent = new Intent(painterFragment.requireActivity(), DetailActivity.class);
                    if (AppLogStore.kvStore == null) {
                        AppLogStore.kvStore = MMKV.defaultMMKV();
                    }
                    MMKV mmkv = AppLogStore.kvStore;
                    Integer userId = mmkv != null ? mmkv.getInt("id", -101) : null;
                    Intrinsics.checkNotNull(userId);
                    // As in CreateClickListener, a missing "id" key gives -101, and a null store
                    // makes checkNotNull throw.
                    intent.putExtra("user_id", userId.intValue());
                    // progress true, together with generation_id, passes the new generation to
                    // DetailActivity under these keys.
                    intent.putExtra("progress", true);
                    intent.putExtra("prompt", generationModel.getPrompt());
                    intent.putExtra("generation_id", generationModel.getId());
                    // Names are joined with a comma and a space, so ["A", "B"] becomes "A, B", and
                    // an empty list gives "".
                    intent.putExtra("param_str", TextUtils.join(", ", painterFragment.parameterNames));
                    CreateFrameSizeAdapter createFrameSizeAdapter = painterFragment.frameSizeAdapter;
                    ArrayList frameSizes = createFrameSizeAdapter.frameSizes;
                    FrameSizeRepository.FrameSize frameSize;
                    String sizeName;
                    // The size name falls back to "" when the list, the selected entry or its name
                    // is null; selectedPosition must still be a valid index.
                    if (frameSizes == null || (frameSize = (FrameSizeRepository.FrameSize) frameSizes.get(createFrameSizeAdapter.selectedPosition)) == null || (sizeName = frameSize.name) == null) {
                        sizeName = "";
                    }
                    intent.putExtra("size_name", sizeName);
                    CreateStyleAdapter createStyleAdapter = painterFragment.styleAdapter;
                    String styleName = null;
                    // Unlike a submit, a missing style adapter does not throw here: style_name is
                    // then sent as null.
                    if (createStyleAdapter != null) {
                        styleName = createStyleAdapter.styles.get(createStyleAdapter.selectedPosition).getName();
                    }
                    intent.putExtra("style_name", styleName);
                    // The uploaded input image URL goes out under "ckt" as it stands and may be
                    // null when no image was uploaded.
                    intent.putExtra("ckt", painterFragment.inputImageUrl);
                    painterFragment.requireActivity().startActivity(intent);
                    return;
                }
                return;
            case 1:
                IntegralActivity integralActivity = (IntegralActivity) this.target;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(integralActivity, "this$0");
                if (list == null) {
                    ActivityIntegralBinding activityIntegralBinding = integralActivity.binding;
                    Intrinsics.checkNotNull(activityIntegralBinding);
                    // A null list shows the empty label and leaves the adapter's items as they
                    // were.
                    activityIntegralBinding.tvDataEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                ActivityIntegralBinding activityIntegralBinding2 = integralActivity.binding;
                Intrinsics.checkNotNull(activityIntegralBinding2);
                // An empty list shows the empty label too, while still replacing the adapter's
                // items.
                activityIntegralBinding2.tvDataEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                IntegralRecyclerViewAdapter integralRecyclerViewAdapter = integralActivity.adapter;
                Intrinsics.checkNotNull(integralRecyclerViewAdapter);
                integralRecyclerViewAdapter.items = list;
                RecyclerView.Adapter integralRecyclerViewAdapter2 = integralActivity.adapter;
                Intrinsics.checkNotNull(integralRecyclerViewAdapter2);
                // The new list may hold more or fewer groups than the old one, so every row is
                // rebound.
                integralRecyclerViewAdapter2.notifyDataSetChanged();
                return;
            case 2:
                MineInfoActivity mineInfoActivity = (MineInfoActivity) this.target;
                Normal normal = (Normal) value;
                Intrinsics.checkNotNullParameter(mineInfoActivity, "this$0");
                // A null value shows a toast with a null message, yet the user info is still
                // cleared and the screen still closes.
                ToastUtils.showToast(mineInfoActivity, normal == null ? null : normal.getMessage());
                AppLogStore.clearUserInfo();
                // MainActivity is started before finish so that the user lands there once this
                // activity closes.
                mineInfoActivity.startActivity(new Intent(mineInfoActivity, MainActivity.class));
                mineInfoActivity.finish();
                return;
            case 3:
                SearchPopupWindow searchPopupWindow = (SearchPopupWindow) this.target;
                Normal normal2 = (Normal) value;
                Intrinsics.checkNotNullParameter(searchPopupWindow, "this$0");
                Context context = searchPopupWindow.getContext();
                String message;
                if (normal2 == null) {
                    message = null;
                } else {
                    message = normal2.getMessage();
                }
                ToastUtils.showToast(context, message);
                return;
            case 4:
                SplashActivity splashActivity = (SplashActivity) this.target;
                AppParameter appParameter = (AppParameter) value;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // The fetched value, possibly null, becomes the global AppConfig.parameter that
                // PainterInputClickListener reads preset prompts from.
                AppConfig.parameter = appParameter;
                if (AppLogStore.kvStore == null) {
                    AppLogStore.kvStore = MMKV.defaultMMKV();
                }
                MMKV store = AppLogStore.kvStore;
                // A missing "is_first" key reads as 0, so a fresh install always gets the
                // permission popup.
                Integer isFirst = store != null ? store.getInt("is_first", 0) : null;
                Intrinsics.checkNotNull(isFirst);
                if (isFirst.intValue() == 0) {
                    PopupInfo popupInfo = new PopupInfo();
                    // The popup is destroyed when dismissed and cannot be closed by tapping
                    // outside; PermissionCallback decides what follows.
                    popupInfo.isDestroyOnDismiss = true;
                    popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
                    BasePopupView permissionPopup = new PermissionPopWindow(splashActivity, new PermissionCallback(splashActivity));
                    permissionPopup.popupInfo = popupInfo;
                    permissionPopup.show();
                    return;
                } else {
                    // Runs straight away only when is_first is already non-zero, skipping the
                    // permission popup.
                    splashActivity.registerDevice();
                    return;
                }
            default:
                VIPCenterActivity vipCenterActivity = (VIPCenterActivity) this.target;
                AliPayModel aliPayModel = (AliPayModel) value;
                int vipInitialValue = VIPCenterActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(vipCenterActivity, "this$0");
                Object payData = aliPayModel != null ? aliPayModel.getData() : null;
                // payData is null when no model arrived; the work runs on a new thread, not on the
                // main thread that delivers LiveData values.
                new Thread(new TaskRunnable(vipCenterActivity, payData, 7)).start();
                return;
        }
    }
}
