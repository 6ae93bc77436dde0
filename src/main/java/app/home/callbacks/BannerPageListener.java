/*
 * Re-blurs the home screen background while the banner pager scrolls. Only onPageScrolled acts.
 * While the fragment is visible, it loads the image of the banner at the reported position through
 * Glide, blurs it and shows it in the fragment's background view. Selection and scroll-state
 * events do nothing.
 */
package app.home.callbacks;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.telvonor.ai.base.CQApplication;
import com.telvonor.ai.data.home.HomeBannerItem;
import com.telvonor.ai.databinding.FragmentHomeLayoutBinding;
import com.telvonor.ai.ui.main.home.HomeFragment;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import app.image.BlurTransformation;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;

public final class BannerPageListener implements OnPageChangeListener {
    public final List<HomeBannerItem> banners;
    public final HomeFragment fragment;

    public BannerPageListener(HomeFragment homeFragment, List<HomeBannerItem> banners) {
        this.fragment = homeFragment;
        this.banners = banners;
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public final void onPageSelected(int position) {
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll events are ignored while the fragment is not visible, so no image loads start for
        // a hidden screen.
        if (this.fragment.isVisible()) {
            // Glide is bound to the application, so the request does not follow the fragment's
            // lifecycle.
            CQApplication cQApplication = CQApplication.instance;
            Intrinsics.checkNotNull(cQApplication);
            RequestManager requestManager = Glide.with(cQApplication);
            // The position must be a valid index; HomeObserver gives this listener the same list it
            // gives the banner adapter.
            HomeBannerItem banner = this.banners.get(position);
            Intrinsics.checkNotNull(banner);
            // Every scroll callback builds a fresh blurred request. Glide's into() on the same
            // view replaces any earlier request still pending for it.
            RequestBuilder<Drawable> builder = requestManager.load(banner.getUrl()).apply(new RequestOptions().transform(new BlurTransformation(25, 1)));
            FragmentHomeLayoutBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            builder.into(binding.bgIm);
        }
    }
}
