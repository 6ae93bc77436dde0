/*
 * Handles two LiveData streams for the detail screen, and the constructor's kind picks which one.
 * Kind 0 takes a DetailInfoModel and fills the activity: the banner pages, the input image, the
 * prompt and the creation time, plus the size, style and parameters when isVip is set. Any other
 * kind treats the value as a Report and shows its message as a toast. The observer writes the
 * shared AppConfig.detailInfo and the activity's images and bannerAdapter fields, and reads its
 * isVip and index fields.
 */
package app.detail.callbacks;


import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telvonor.ai.bean.DetailBean;
import com.telvonor.ai.data.create.Report;
import com.telvonor.ai.data.detail.de.DetailInfoModel;
import com.telvonor.ai.data.detail.de.Image;
import com.telvonor.ai.data.detail.de.User;
import com.telvonor.ai.ui.detail.DetailActivity;
import com.telvonor.ai.ui.detail.DetailBannerAdapter;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import android.text.TextUtils;

public final class DetailObserver implements Observer {
    /**
     * 0 selects the detail-rendering branch; every other value selects the toast branch.
     */
    public final int kind;
    public final DetailActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        String parameterText = null;
        switch (this.kind) {
            case 0: {
                DetailActivity detailActivity = this.activity;
                DetailInfoModel model = (DetailInfoModel) value;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                // The global is overwritten on every change, including with null after a failed
                // request.
                AppConfig.detailInfo = model;
                Iterable<Image> images = model != null ? model.getImages() : null;
                User user = model != null ? model.getUser() : null;
                // The list stays empty when the model or its images are null, so the banner is
                // reset to no pages.
                ArrayList<DetailBean> list = new ArrayList<>();
                detailActivity.images = model != null ? model.getImages() : null;
                if (images != null) {
                    for (Image image : images) {
                        // Each banner entry pairs one image's id, URL and size with the same
                        // author name and avatar.
                        list.add(new DetailBean(image.getId(), image.getUrl(), user.getName(), user.getAvatar(),
                                image.getWidth(), image.getHeight()));
                    }
                }
                // A new adapter is built on every change rather than updating the old one.
                detailActivity.bannerAdapter = new DetailBannerAdapter(list, detailActivity);
                detailActivity.binding.detailBanner.setAdapter(detailActivity.bannerAdapter);
                Object inputImage = model != null ? model.getInput_image() : null;
                // The input image is loaded straight into the ckt view, and its placeholder label
                // is hidden below.
                RequestBuilder<Drawable> request = Glide.with(detailActivity.binding.ckt).asDrawable().load(inputImage);
                request.into(detailActivity.binding.ckt);
                detailActivity.binding.cktTv.setVisibility(View.GONE);
                detailActivity.binding.proTv.setText(model != null ? model.getPrompt() : null);
                // The creation time is appended after a fixed prefix; a null model gives the text
                // "null" after the prefix.
                detailActivity.binding.createTime.setText(new StringBuilder("编辑于：")
                        .append(model != null ? model.getCreated_at() : null).toString());
                // Unlocked details: hide the VIP overlay and show the full generation info
                if (detailActivity.isVip) {
                    detailActivity.binding.blurView.setVisibility(View.GONE);
                    detailActivity.binding.openVip.setVisibility(View.GONE);
                    detailActivity.binding.downloadButton.setVisibility(View.VISIBLE);
                    detailActivity.binding.sizeName.setText(model != null ? model.getSize_name() : null);
                    detailActivity.binding.styleName.setText(model != null ? model.getStyle_name() : null);
                    TextView modelTv = detailActivity.binding.modelTv;
                    if (model != null) {
                        List<String> parametersName = model.getParameters_name();
                        if (parametersName != null) {
                            // The parameter names are joined with a comma and a space, e.g. ["hd",
                            // "fast"] becomes "hd, fast"; a missing list leaves parameterText
                            // null, which clears the text view.
                            parameterText = TextUtils.join(", ", parametersName);
                        }
                    }
                    modelTv.setText(parameterText);
                }
                // index is 1-based while the banner is 0-based, e.g. index 3 selects page 2, with
                // no scroll animation.
                detailActivity.binding.detailBanner.setCurrentItem(detailActivity.index - 1, false);
                // The indicator is told separately so that it matches the jumped-to page.
                detailActivity.binding.detailBanner.getIndicator().onPageSelected(detailActivity.index - 1);
                return;
            }
            default: {
                DetailActivity detailActivity = this.activity;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                // A null Report shows a toast with null text.
                ToastUtils.showToast(detailActivity, value != null ? ((Report) value).getMessage() : null);
                return;
            }
        }
    }

    public DetailObserver(DetailActivity detailActivity, int kind) {
        this.kind = kind;
        this.activity = detailActivity;
    }
}
