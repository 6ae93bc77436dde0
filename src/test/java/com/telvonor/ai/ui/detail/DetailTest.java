/*
 * Exercises the picture detail screen against the in-process backend. It covers showing finished
 * and in-progress generations, the "make the same" and "one more" actions, reporting, the VIP
 * download to the gallery, and a failed download. setUp resets Glide and the backend, logs in one
 * user and creates a second, so each test can seed generations for either owner. open then builds
 * the detail screen from intent extras. Each test waits on the main looper until the screen shows
 * the backend's data, then checks backend records, toasts and started intents.
 */
package com.telvonor.ai.ui.detail;

import static com.telvonor.ai.AppTestSupport.logIn;
import static com.telvonor.ai.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvonor.ai.AppTestSupport;
import com.telvonor.ai.R;
import com.telvonor.ai.data.detail.de.Image;
import com.telvonor.ai.ui.create.CreateActivity;
import com.telvonor.ai.ui.vip.VIPCenterActivity;
import com.youth.banner.Banner;
import com.youth.banner.util.BannerUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.storage.AppLogStore;
import backend.Backend;
import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    private Backend backend;
    private int me;
    private int other;

    @Before
    public void setUp() {
        // The backend numbers pictures from 1 again after each reset, so Glide's caches from an
        // earlier test would hand out that test's picture for the same URL.
        Glide.tearDown();
        backend = AppTestSupport.backend();
        // Only this user's token is stored; the user made at `other` has none, so that user's
        // pictures open as someone else's and show the "make the same" button.
        me = logIn(backend);
        other = backend.userFor("13900000002");
    }

    /**
     * index is the picture to start on, counted from 1 as the indicator shows: index 2 of 3
     * displays "2/3", which is banner position 1.
     */
    private DetailActivity open(int generationId, int userId, int index, boolean progress) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("generation_id", generationId).putExtra("user_id", userId)
                .putExtra("index", index).putExtra("progress", progress);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void finishedPictureShowsItsImagesPromptAndChosenPage() {
        // The last argument is the picture count, which matches the banner's 3.
        int id = backend.addGeneration(other, "雪山下的湖泊", 1, 1, 3);

        DetailActivity detail = open(id, other, 2, false);
        waitFor("the detail", () -> text(detail.binding.proTv).equals("雪山下的湖泊"));

        assertEquals(3, detail.binding.detailBanner.getRealCount());
        Banner<?, ?> banner = detail.binding.detailBanner;
        // getRealPosition maps the banner's current item back into the range 0 to count-1, since
        // that item is offset when the banner loops.
        assertEquals("the picture opened is the second of three", 1,
                BannerUtils.getRealPosition(banner.isInfiniteLoop(), banner.getCurrentItem(), banner.getRealCount()));
        assertEquals("2/3", text(detail.binding.detailIndicator));
        assertEquals("一键同款", text(detail.binding.buttonText));
        // Not VIP: the parameters stay locked and there is no download.
        assertEquals(View.VISIBLE, detail.binding.openVip.getVisibility());
        assertEquals(View.GONE, detail.binding.downloadButton.getVisibility());
        // The screen keeps the loaded generation in AppConfig.detailInfo, and leaving through the
        // back button sets it back to null.
        assertEquals(id, AppConfig.detailInfo.getId());

        // The title bar's back button runs the screen's own back action.
        AppTestSupport.find(detail, R.id.back_icon).performClick();
        assertTrue(detail.isFinishing());
        assertNull(AppConfig.detailInfo);
    }

    @Test
    public void ownPictureInProgressIsPolledUntilDone() {
        // The generation starts out pending. The intent carries the prompt and size name, so the
        // prompt shows before any reply and the own-picture label appears at once.
        int id = backend.addPendingGeneration(me, "赛博朋克城市", 1, 2, 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("generation_id", id).putExtra("user_id", me).putExtra("progress", true)
                .putExtra("prompt", "赛博朋克城市").putExtra("size_name", "3:4");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("赛博朋克城市", text(detail.binding.proTv));
        assertEquals("再来一张", text(detail.binding.buttonText));

        // The screen keeps fetching until the backend reports the two finished pictures. The
        // progress group is then hidden, with 100% as its last text.
        waitFor("the finished pictures", () -> detail.binding.detailBanner.getRealCount() == 2);
        assertEquals(View.GONE, detail.binding.progressGroup.getVisibility());
        assertEquals("100%", text(detail.binding.progressTv));
        assertEquals(2, ((List<?>) backend.generationsOf(me).get(0).get("images")).size());
    }

    @Test
    public void makeTheSameStartsAGenerationForMeAndFollowsIt() {
        int id = backend.addGeneration(other, "水墨山水", 1, 3, 2);
        DetailActivity detail = open(id, other, 1, false);
        waitFor("the detail", () -> detail.binding.detailBanner.getRealCount() == 2);

        // On another user's picture, submit starts a generation for the logged-in user. The same
        // screen then follows it: generationId changes to the new id, and the banner refills once
        // the progress group is hidden.
        detail.binding.submitButton.performClick();

        waitFor("the same-style generation", () -> backend.generationsOf(me).size() == 1);
        Map<String, Object> mine = backend.generationsOf(me).get(0);
        assertEquals("水墨山水", mine.get("prompt"));
        // generationId is a String, so the backend's numeric id is compared as text.
        waitFor("the new generation's pictures", () -> detail.generationId.equals(String.valueOf(mine.get("id")))
                && detail.binding.detailBanner.getRealCount() == 2 && detail.binding.progressGroup.getVisibility() == View.GONE);
        assertEquals("再来一张", text(detail.binding.buttonText));
    }

    @Test
    public void openVipAndAiPaintAndOneMoreOpenTheirScreens() {
        int theirs = backend.addGeneration(other, "星空", 1, 1, 1);
        DetailActivity detail = open(theirs, other, 1, false);
        waitFor("the detail", () -> text(detail.binding.proTv).equals("星空"));

        // Each click's started intent is consumed right away, so each check sees only the screen
        // that click opened.
        detail.binding.openVip.performClick();
        assertEquals(VIPCenterActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.binding.aiPaint.performClick();
        assertEquals(CreateActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // "One more" on my own picture opens the painter prefilled from it.
        int mine = backend.addGeneration(me, "一只橘猫", 1, 1, 1);
        DetailActivity own = open(mine, me, 1, false);
        // The first detail has already set AppConfig.detailInfo, so this wait checks the id to
        // know that the own picture has loaded.
        waitFor("my detail", () -> AppConfig.detailInfo != null && AppConfig.detailInfo.getId() == mine);
        own.binding.submitButton.performClick();
        Intent next = shadowOf(own).getNextStartedActivity();
        assertEquals(CreateActivity.class.getName(), next.getComponent().getClassName());
        CreateActivity create = Robolectric.buildActivity(CreateActivity.class, next).setup().get();
        waitFor("the prefilled prompt", () -> {
            // The input is searched for in the whole activity window, which includes the painter
            // page's views.
            EditText input = create.findViewById(com.telvonor.ai.R.id.create_input_et);
            return input != null && text(input).equals("一只橘猫");
        });
    }

    @Test
    public void reportWithTextIsSentAndAnsweredAnEmptyOneIsNot() throws InterruptedException {
        int id = backend.addGeneration(other, "海边日落", 1, 1, 1);
        DetailActivity detail = open(id, other, 1, false);
        waitFor("the detail", () -> text(detail.binding.proTv).equals("海边日落"));

        detail.binding.reportButton.performClick();
        // The popup's views are found by tag. A confirm with an empty input sends no report and
        // shows no toast.
        waitFor("the report popup", () -> detail.getWindow().getDecorView().findViewWithTag("et_input") != null);
        detail.getWindow().getDecorView().findViewWithTag("tv_confirm").performClick();
        Thread.sleep(300); // time for a request, were one sent
        assertFalse(backend.requests().contains("POST /api/reports"));
        assertNull(ShadowToast.getTextOfLatestToast());

        detail.binding.reportButton.performClick();
        waitFor("the report popup", () -> detail.getWindow().getDecorView().findViewWithTag("et_input") != null);
        ((EditText) detail.getWindow().getDecorView().findViewWithTag("et_input")).setText("内容不当");
        detail.getWindow().getDecorView().findViewWithTag("tv_confirm").performClick();

        // Only a confirm with text makes the backend store one report holding that text and this
        // generation's id.
        waitFor("the answer", () -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.reports().size());
        assertEquals("内容不当", backend.reports().get(0).get("text"));
        assertEquals(id, backend.reports().get(0).get("generation_id"));
    }

    @Test
    public void vipSeesTheParametersAndDownloadsEveryImageToTheGallery() throws Exception {
        // The stored is_vip flag makes the detail screen show the download button.
        AppLogStore.saveInt("is_vip", 1);
        int id = backend.addGeneration(other, "森林小屋", 1, 2, 2);
        DetailActivity detail = open(id, other, 1, false);
        waitFor("the detail", () -> text(detail.binding.proTv).equals("森林小屋"));
        assertEquals(View.VISIBLE, detail.binding.downloadButton.getVisibility());
        assertEquals("3:4", text(detail.binding.sizeName));

        detail.binding.downloadButton.performClick();

        waitFor("the download", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        List<String> expected = new ArrayList<>();
        // The expected digests come from fetching each image URL the backend recorded. They are
        // sorted because galleryPictures sorts its list too. Each digest is the length plus
        // SHA-256, so equal lists mean the saved files have the same bytes.
        for (Object url : (List<?>) backend.generationsOf(other).get(0).get("images")) {
            expected.add(AppTestSupport.digest(read((String) url)));
        }
        Collections.sort(expected);
        // Only the last picture's save reports the end, so an earlier one may still be finishing.
        waitFor("both pictures in the gallery", () -> expected.equals(AppTestSupport.galleryPictures(detail)));
    }

    /**
     * Fetches a URL's whole body with plain java.net, outside the app and Glide.
     */
    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void aPictureThatCannotBeHadEndsTheDownloadWithAnError() throws Exception {
        AppLogStore.saveInt("is_vip", 1);
        int id = backend.addGeneration(me, "旧照片", 1, 1, 2);
        DetailActivity detail = open(id, me, 1, false);
        waitFor("the detail", () -> detail.binding.downloadButton.getVisibility() == View.VISIBLE);
        // The pictures are deleted while the page is open, and no cache keeps them.
        List<Integer> ids = new ArrayList<>();
        // The ids come from detail.images, the pictures the screen has loaded.
        for (Image image : detail.images) {
            ids.add(image.getId());
        }
        // deletePictures removes the pictures through the app's own delete call and clears Glide's
        // memory and disk caches. Nothing is left for the download to fetch, so it fails.
        AppTestSupport.deletePictures(detail, ids);

        detail.binding.downloadButton.performClick();

        waitFor("the error", () -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the error, the loading popup is no longer showing.
        assertFalse(detail.loadingPopup.isShow());
    }
}
