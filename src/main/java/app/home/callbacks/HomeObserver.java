/*
 * One Observer class serves two home-fragment LiveData streams, chosen by kind. Kind 0 takes a
 * banner list and wires up the banner view: a page listener, an adapter and a click callback, all
 * over the same list. Any other kind takes a gallery page and hands its data to the fragment's
 * adapter. A null value is ignored in both cases.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvonor.ai.data.home.HomeGalleryModel;
import com.telvonor.ai.databinding.FragmentHomeLayoutBinding;
import com.telvonor.ai.ui.main.home.HomeBannerAdapter;
import com.telvonor.ai.ui.main.home.HomeFragment;

import java.util.List;

import app.task.UiCallback;
import kotlin.jvm.internal.Intrinsics;

public final class HomeObserver implements Observer {
    // 0 handles the banner list, any other value a gallery page
    public final int kind;
    public final HomeFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        BaseQuickAdapter baseQuickAdapter;
        // kind decides how value is cast, so observing a stream with the wrong kind ends in a
        // ClassCastException.
        switch (this.kind) {
            case 0:
                HomeFragment fragment = this.fragment;
                List banners = (List) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (banners != null) {
                    FragmentHomeLayoutBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The listener and the adapter below get the same banners list, so a scroll
                    // position indexes both alike.
                    binding.homeBanner.addOnPageChangeListener(new BannerPageListener(fragment, banners));
                    FragmentHomeLayoutBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.homeBanner.setAdapter(new HomeBannerAdapter(banners));
                    FragmentHomeLayoutBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.homeBanner.setOnBannerListener(new UiCallback(fragment, 4));
                    return;
                }
                return;
            default:
                HomeFragment fragment2 = this.fragment;
                HomeGalleryModel galleryModel = (HomeGalleryModel) value;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // The page is dropped if the fragment's adapter has not been created yet.
                if (galleryModel != null && (baseQuickAdapter = fragment2.adapter) != null) {
                    // setList replaces the adapter's whole list, so each emitted page overwrites
                    // what is shown rather than appending to it.
                    baseQuickAdapter.setList(galleryModel.getData());
                    return;
                }
                return;
        }
    }

    public HomeObserver(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }
}
