/*
 * Robolectric tests for the home screen's gallery, category tabs, banner and collapsing app bar,
 * run against the test backend. setUp creates one backend user whose id every test uses when
 * adding generations, and startHome launches the splash screen and then MainActivity from the
 * intent the splash started. The tests read the gallery through its HomeRvMoreAdapter and compare
 * the generation ids it holds with the order in which they were added. The last test drags the
 * list with synthetic touch events and checks where the app bar, banner and tabs end up.
 */
package com.telvonor.ai.ui.main.home;

import static com.telvonor.ai.AppTestSupport.find;
import static com.telvonor.ai.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telvonor.ai.AppTestSupport;
import com.telvonor.ai.R;
import com.telvonor.ai.data.home.Data;
import com.telvonor.ai.ui.detail.DetailActivity;
import com.telvonor.ai.ui.main.MainActivity;
import com.telvonor.ai.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.storage.AppLogStore;
import backend.Backend;
import config.AppConfig;
import report.ErrorReporter;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Backend backend;
    private int uid;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
        uid = backend.userFor("13900000002");
    }

    /** Starts the app as a later run does: the splash loads the app parameters, then the main screen. */
    private MainActivity startHome() {
        AppLogStore.saveInt("is_first", 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the main screen", splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static HomeRvMoreAdapter gallery(MainActivity main) {
        RecyclerView list = find(main, R.id.recycle_view);
        // The list may not be laid out yet, so this returns null rather than failing while a
        // waitFor polls it.
        return list == null ? null : (HomeRvMoreAdapter) list.getAdapter();
    }

    private static int shownHeight(View view) {
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is on screen, and the height
        // then counts as 0.
        return view.getGlobalVisibleRect(shown) ? shown.height() : 0;
    }

    private static List<Integer> generationIds(HomeRvMoreAdapter adapter) {
        List<Integer> ids = new ArrayList<>();
        for (Data d : adapter.getData()) {
            ids.add(d.getGeneration_id());
        }
        return ids;
    }

    @Test
    public void galleryPagesToTheLastPageAndATapOpensThePicture() {
        List<Integer> newestFirst = new ArrayList<>();
        // Each generation added here has four pictures, and each is put at the front four times,
        // so the list holds 24 ids with the newest generation first.
        for (int i = 0; i < 6; i++) {
            int g = backend.addGeneration(uid, "山水 " + i, 2, 1, 4);
            for (int k = 0; k < 4; k++) {
                newestFirst.add(0, g);
            }
        }
        MainActivity main = startHome();
        waitFor("the category tabs", () -> ((TabLayout) find(main, R.id.tab_layout)).getTabCount() == AppConfig.parameter.getCategories().size());
        // Backend.PER_PAGE items mark a full first page; the ids on it must match the newest ones
        // in order.
        waitFor("the first page", () -> gallery(main) != null && gallery(main).getData().size() >= Backend.PER_PAGE);
        assertEquals(newestFirst.subList(0, Backend.PER_PAGE), generationIds(gallery(main)).subList(0, Backend.PER_PAGE));

        RecyclerView list = find(main, R.id.recycle_view);
        waitFor("the last page", () -> {
            // Each poll scrolls to the last item, which triggers the next page load, until the
            // load-more module reports End.
            list.scrollToPosition(gallery(main).getItemCount() - 1);
            return gallery(main).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End;
        });
        // After all pages have loaded, the gallery must hold every picture once, in newest-first
        // order.
        assertEquals(newestFirst, generationIds(gallery(main)));

        Data first = gallery(main).getData().get(0);
        list.scrollToPosition(0);
        waitFor("the first row", () -> list.findViewHolderForAdapterPosition(0) != null);
        // The first row's tap starts DetailActivity with the generation id, the owner's id and the
        // picture's index as extras.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getGeneration_id(), detail.getIntExtra("generation_id", -1));
        assertEquals(uid, detail.getIntExtra("user_id", -1));
        assertEquals(first.getIndex(), detail.getIntExtra("index", -1));
    }

    @Test
    public void anotherTabListsOnlyItsCategory() {
        // The last argument is the number of pictures: the first tab lists 2 + 3 = 5 pictures, and
        // tab 1 lists only the two of the generation added with 1 as its third argument.
        int anime = backend.addGeneration(uid, "少女", 1, 1, 2);
        backend.addGeneration(uid, "城市", 2, 1, 3);
        MainActivity main = startHome();
        waitFor("the first category", () -> gallery(main) != null && gallery(main).getData().size() == 5);

        TabLayout tabs = find(main, R.id.tab_layout);
        assertEquals("动漫", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();

        waitFor("the anime category", () -> gallery(main).getData().size() == 2);
        assertEquals(List.of(anime, anime), generationIds(gallery(main)));
    }

    @Test
    public void aBannerPageOpensItsPicture() {
        int g = backend.addGeneration(uid, "星空", 2, 1, 1);
        MainActivity main = startHome();
        waitFor("the banner page", () -> find(main, R.id.home_banner) != null
                && ((View) find(main, R.id.home_banner)).findViewById(R.id.banner_image_view) != null);

        // The banner sits 40 px below the status bar.
        assertEquals(ErrorReporter.statusBarHeight + 40, ((View) find(main, R.id.home_banner)).getTop());
        View page = ((View) find(main, R.id.home_banner)).findViewById(R.id.banner_image_view);
        // Walks up from the banner's image to the page view whose parent is the banner's
        // RecyclerView, which is the view that takes the click.
        while (!(page.getParent() instanceof RecyclerView)) {
            page = (View) page.getParent();
        }
        page.performClick();

        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(g, detail.getIntExtra("generation_id", -1));
        assertEquals(uid, detail.getIntExtra("user_id", -1));
        // The default is true, so the check passes only if the banner sets progress to false
        // explicitly.
        assertTrue(!detail.getBooleanExtra("progress", true));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void draggingTheGalleryUpScrollsTheBannerAwayAndKeepsTheTabs() {
        for (int i = 0; i < 6; i++) {
            backend.addGeneration(uid, "山水 " + i, 2, 1, 4);
        }
        MainActivity main = startHome();
        waitFor("the first page", () -> gallery(main) != null && gallery(main).getData().size() >= Backend.PER_PAGE);
        RecyclerView list = find(main, R.id.recycle_view);
        int galleryShownBefore = shownHeight(list);

        long down = SystemClock.uptimeMillis();
        int x = list.getWidth() / 2;
        // A drag starts at y 50 and moves up in 50 px steps to -1500 before lifting, all with the
        // same down time, as one continuous gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 50, 0));
        for (int y = 0; y >= -1500; y -= 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, x, -1500, 0));
        // Idling the main looper lets the nested scroll and layout passes finish before positions
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        AppBarLayout appBar = find(main, R.id.app_bar);
        View banner = find(main, R.id.home_banner);
        View tabs = find(main, R.id.tab_layout);
        // The app bar is fully collapsed: the banner's bottom is at or above the screen top, the
        // tabs' top sits exactly at 0, and the gallery shows more than twice its first height.
        assertEquals(-appBar.getTotalScrollRange(), appBar.getTop());
        assertTrue(appBar.getTop() + banner.getBottom() <= 0);
        assertEquals(0, appBar.getTop() + tabs.getTop());
        assertTrue(shownHeight(list) > 2 * galleryShownBefore);
    }
}
