/*
 * Reacts to LiveData results for several screens. kind selects the case, owner is cast to that
 * case's screen type, and value is cast to the model that case expects. Each case turns a result
 * into UI work: opening or refreshing a detail screen, filling an adapter, adding rows, showing a
 * toast, or ending a page load. Cases 0 and 2 read the stored user id from the shared MMKV store
 * and create the store on first use. Kinds 0 to 4 each have their own case, and every other kind
 * is handled as a home gallery page result.
 */
package app.painter;


import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.oss.GradientTextUtil;
import config.AppConfig;
import app.storage.AppLogStore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.telvonor.ai.R;
import com.telvonor.ai.data.create.generration.GenerationModel;
import com.telvonor.ai.data.detail.CreatorStyleAndParameterModel;
import com.telvonor.ai.data.detail.de.DetailInfoModel;
import com.telvonor.ai.data.home.Data;
import com.telvonor.ai.data.home.HomeGalleryModel;
import com.telvonor.ai.data.integral.IntegralChildModel;
import com.telvonor.ai.data.login.LoginCodeModel;
import com.telvonor.ai.databinding.FragmentPainterBinding;
import com.telvonor.ai.ui.create.CreateStyleAdapter;
import com.telvonor.ai.ui.create.fragment.FreeFragment;
import com.telvonor.ai.ui.create.fragment.PainterFragment;
import com.telvonor.ai.ui.detail.DetailActivity;
import com.telvonor.ai.ui.integral.IntegralGroupHolder;
import com.telvonor.ai.ui.login.LoginPopWindow;
import com.telvonor.ai.ui.main.home.HomeFragment;
import com.luck.picture.lib.utils.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

public final class ModelObserver implements Observer {
    /**
     * Chooses the switch case and does not change after construction.
     */
    public final int kind;
    public final Object owner;

    @Override
    public final void onChanged(Object value) {
        List<Data> data;
        switch (this.kind) {
            case 0:
                FreeFragment freeFragment = (FreeFragment) this.owner;
                GenerationModel generationModel = (GenerationModel) value;
                Intrinsics.checkNotNullParameter(freeFragment, "this$0");
                // A null result or any status other than 0 opens nothing.
                if (generationModel == null || generationModel.getStatus() != 0) {
                    return;
                }
                Intent intent = new Intent(freeFragment.requireActivity(), DetailActivity.class);
                if (AppLogStore.kvStore == null) {
                    AppLogStore.kvStore = MMKV.defaultMMKV();
                }
                MMKV mmkv = AppLogStore.kvStore;
                // A missing "id" key reads as -101, so the detail screen then receives -101.
                // checkNotNull throws only when the MMKV store itself is null.
                Integer userId = mmkv != null ? Integer.valueOf(mmkv.getInt("id", -101)) : null;
                Intrinsics.checkNotNull(userId);
                intent.putExtra("user_id", userId.intValue());
                intent.putExtra("progress", true);
                intent.putExtra("generation_id", generationModel.getId());
                CreateStyleAdapter createStyleAdapter = freeFragment.adapter;
                // style_name is taken from the style at the adapter's selectedPosition, so that
                // position must be a valid index into styles. With no adapter, the extra is null.
                intent.putExtra("style_name", createStyleAdapter != null ? createStyleAdapter.styles.get(createStyleAdapter.selectedPosition).getName() : null);
                freeFragment.requireActivity().startActivity(intent);
                return;
            case 1:
                PainterFragment painterFragment = (PainterFragment) this.owner;
                CreatorStyleAndParameterModel creatorStyleAndParameterModel = (CreatorStyleAndParameterModel) value;
                Intrinsics.checkNotNullParameter(painterFragment, "this$0");
                // The model is stored in AppConfig even when it is null, so a failed fetch also
                // replaces the shared parameters held there.
                AppConfig.parameterModel = creatorStyleAndParameterModel;
                if (creatorStyleAndParameterModel != null) {
                    CreateStyleAdapter styleAdapter = painterFragment.styleAdapter;
                    Intrinsics.checkNotNull(styleAdapter);
                    styleAdapter.setData(creatorStyleAndParameterModel.getStyles());
                    FragmentPainterBinding fragmentPainterBinding = painterFragment.binding;
                    if (fragmentPainterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View createStyleControl = fragmentPainterBinding.createStyleControl;
                    int size = creatorStyleAndParameterModel.getStyles().size();
                    CreateStyleAdapter styleAdapter2 = painterFragment.styleAdapter;
                    // visibleCount must be set on the adapter; if it is null, or the adapter is
                    // null, checkNotNull throws.
                    Integer visibleCount = styleAdapter2 != null ? styleAdapter2.visibleCount : null;
                    Intrinsics.checkNotNull(visibleCount);
                    // The style control shows only when there are more styles than visibleCount.
                    // For example, 6 styles with visibleCount 8 gives GONE, while 10 styles gives
                    // VISIBLE.
                    createStyleControl.setVisibility(size <= visibleCount.intValue() ? View.GONE : View.VISIBLE);
                }
                return;
            case 2:
                DetailActivity detailActivity = (DetailActivity) this.owner;
                DetailInfoModel detailInfoModel = (DetailInfoModel) value;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                if (detailInfoModel != null) {
                    // generationId and the extras are written into the activity's own Intent
                    // before bindDetail runs, so bindDetail and any later getIntent() reads see
                    // the new generation.
                    detailActivity.generationId = String.valueOf(detailInfoModel.getId());
                    Intent intent2 = detailActivity.getIntent();
                    if (AppLogStore.kvStore == null) {
                        AppLogStore.kvStore = MMKV.defaultMMKV();
                    }
                    MMKV mmkv2 = AppLogStore.kvStore;
                    Integer storedUserId = mmkv2 != null ? Integer.valueOf(mmkv2.getInt("id", -101)) : null;
                    Intrinsics.checkNotNull(storedUserId);
                    intent2.putExtra("user_id", storedUserId.intValue());
                    detailActivity.getIntent().putExtra("generation_id", detailInfoModel.getId());
                    detailActivity.getIntent().putExtra("progress", true);
                    // index keeps the value the activity already holds.
                    detailActivity.getIntent().putExtra("index", detailActivity.index);
                    detailActivity.bindDetail();
                    return;
                }
                return;
            case 3:
                IntegralGroupHolder integralGroupHolder = (IntegralGroupHolder) this.owner;
                List<IntegralChildModel> list = (List) value;
                Intrinsics.checkNotNullParameter(integralGroupHolder, "$holder");
                if (list != null) {
                    // Rows are added to itemGroup without removing the ones already there, so a
                    // second delivery adds the whole list again.
                    for (IntegralChildModel integralChildModel : list) {
                        View inflate = LayoutInflater.from(integralGroupHolder.itemView.getContext()).inflate(R.layout.integral_item_layout, integralGroupHolder.itemGroup, false);
                        ((TextView) inflate.findViewById(R.id.integral_item_info)).setText(integralChildModel.getDescription());
                        ((TextView) inflate.findViewById(R.id.integral_item_time)).setText(integralChildModel.getCreated_at());
                        TextView textView = (TextView) inflate.findViewById(R.id.integral_item_number);
                        textView.setText(String.valueOf(integralChildModel.getAmount()));
                        // The amount text is drawn with a gradient between the price_start and
                        // price_end colours.
                        GradientTextUtil.apply(textView, R.color.price_start, R.color.price_end);
                        integralGroupHolder.itemGroup.addView(inflate);
                    }
                    return;
                }
                return;
            case 4:
                LoginPopWindow loginPopWindow = (LoginPopWindow) this.owner;
                Intrinsics.checkNotNullParameter(loginPopWindow, "this$0");
                // A non-null result shows its message as a toast; a null result shows nothing.
                if (value != null) {
                    ToastUtils.showToast(loginPopWindow.getContext(), ((LoginCodeModel) value).getMessage());
                    return;
                }
                return;
            default:
                // A null page ends paging. A page with a next_page_url adds its items and lets
                // paging continue. A page without one adds its items and then ends paging.
                HomeFragment homeFragment = (HomeFragment) this.owner;
                HomeGalleryModel homeGalleryModel = (HomeGalleryModel) value;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                BaseLoadMoreModule loadMoreModule = null;
                BaseQuickAdapter homeAdapter;
                if (homeGalleryModel == null) {
                    homeAdapter = homeFragment.adapter;
                    if (homeAdapter != null) {
                        loadMoreModule = homeAdapter.getLoadMoreModule();
                    }
                } else {
                    // Items are appended, so pages build up in the order they arrive.
                    data = homeGalleryModel.getData();
                    BaseQuickAdapter homeAdapter2 = homeFragment.adapter;
                    if (homeAdapter2 != null) {
                        homeAdapter2.addData(data);
                    }
                    String nextPageUrl = homeGalleryModel.getNext_page_url();
                    homeAdapter = homeFragment.adapter;
                    if (nextPageUrl != null) {
                        if (homeAdapter != null) {
                            loadMoreModule = homeAdapter.getLoadMoreModule();
                        }
                        Intrinsics.checkNotNull(loadMoreModule);
                        // loadMoreComplete marks this load as finished so the adapter can request
                        // the next page. A null adapter makes checkNotNull throw first.
                        loadMoreModule.loadMoreComplete();
                        return;
                    }
                    if (homeAdapter != null) {
                        loadMoreModule = homeAdapter.getLoadMoreModule();
                    }
                }
                Intrinsics.checkNotNull(loadMoreModule);
                // loadMoreEnd(true) stops further load requests. With a null adapter, checkNotNull
                // throws here.
                loadMoreModule.loadMoreEnd(true);
                return;
        }
    }

    /**
     * Takes owner first and kind second.
     */
    public ModelObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
