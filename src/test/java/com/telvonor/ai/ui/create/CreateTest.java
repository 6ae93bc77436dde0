/*
 * Exercises the create screen from end to end against the in-process backend: the painter and free
 * pages, the parameter screen, the style grid, uploading a reference image, and the guards for
 * logged-out users and empty prompts. setUp resets the backend and loads the app parameters the
 * way the splash does, so the pages have styles to show. The tests click real views and move
 * between screens by building each target activity from the intent the previous screen started.
 * They then check what the backend recorded. The helpers keep the main looper running while they
 * wait, because lists and network replies fill in asynchronously.
 */
package com.telvonor.ai.ui.create;

import static com.telvonor.ai.AppTestSupport.find;
import static com.telvonor.ai.AppTestSupport.logIn;
import static com.telvonor.ai.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.telvonor.ai.AppTestSupport;
import com.telvonor.ai.R;
import com.telvonor.ai.data.detail.Style;
import com.telvonor.ai.ui.create.fragment.FreeFragment;
import com.telvonor.ai.ui.create.fragment.PainterFragment;
import com.telvonor.ai.ui.detail.DetailActivity;
import com.telvonor.ai.ui.parame.ParameterActivity;
import com.telvonor.ai.ui.parame.fragment.ParameterFragment;
import com.telvonor.ai.ui.parame.fragment.ParameterViewPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import api.AppService;
import backend.Backend;
import config.AppConfig;
import network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class CreateTest {
    /**
     * A fresh instance is set for each test. AppTestSupport reuses one backend across tests but
     * empties it every time.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // backend() must run first because it clears AppConfig.parameter. The next statement then
        // fills it synchronously with execute(), so the parameters are in place before any
        // activity is built.
        backend = AppTestSupport.backend();
        // What the splash screen loads before anything else.
        AppConfig.parameter = ApiClient.INSTANCE.getRetrofit().create(AppService.class).getAppParameter().execute().body();
    }

    /**
     * setup() runs the activity through create, start and resume, so its fragments exist when the
     * controller is returned.
     */
    private static ActivityController<CreateActivity> openCreate() {
        return Robolectric.buildActivity(CreateActivity.class).setup();
    }

    /**
     * The first entry of create.fragments is the painter page. The helper waits until its style
     * adapter has items, so later clicks on the style list find the parameters already loaded.
     */
    private static PainterFragment painter(CreateActivity create) {
        PainterFragment painter = (PainterFragment) create.fragments.get(0);
        waitFor("the painter's styles", () -> painter.styleAdapter != null && painter.styleAdapter.getItemCount() > 0);
        return painter;
    }

    /**
     * Only a bound view holder can be clicked, so the helper waits until the list has bound that
     * position. A position that never binds fails the wait after 10 s.
     */
    private static void clickItem(RecyclerView list, int position) {
        waitFor("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void painterCreateSendsItsChoicesAndDetailFollowsTheGeneration() {
        int me = logIn(backend);
        ActivityController<CreateActivity> controller = openCreate();
        CreateActivity create = controller.get();
        PainterFragment painter = painter(create);

        // The prompt, style position 2, size position 1 and one press of the add button (shown as
        // 2) are the choices checked later against the backend's record.
        painter.binding.createInputEt.setText("月光下的古城");
        clickItem(painter.binding.frameStyleRv, 2);
        clickItem(painter.binding.frameSizeRv, 1);
        painter.binding.createAddButton.performClick();
        assertEquals("2", painter.binding.createNumberTv.getText().toString());

        // Parameters: one from the first group, one from the second, then back to the painter.
        painter.binding.parameterSetButton.performClick();
        // The parameter screen is reached through the intent the painter started and is built by
        // hand from it.
        Intent toParameters = shadowOf(create).getNextStartedActivity();
        assertEquals(ParameterActivity.class.getName(), toParameters.getComponent().getClassName());
        // The create screen is paused and stopped as if the parameter screen covered it. The
        // painter's label is checked only after restart().resume() brings it back.
        controller.pause().stop();
        ParameterActivity parameters = Robolectric.buildActivity(ParameterActivity.class, toParameters).setup().get();
        // One choice from the first group and one from the second give a count of 2 and two chips
        // in flowLayout. They reach the backend as parameters 1 and 5.
        clickItem(parameters.binding.viewPager, 0);
        clickItem(parameters.binding.parameterTabRv, 1);
        clickItem(parameters.binding.viewPager, 1);
        assertEquals("2", parameters.binding.chooseNumberTv.getText().toString());
        assertEquals(2, parameters.binding.flowLayout.getChildCount());
        // endChoice closes the parameter screen, as the isFinishing check confirms.
        parameters.binding.endChoice.performClick();
        assertTrue(parameters.isFinishing());
        controller.restart().resume();
        assertEquals("参数设置（2）", painter.binding.parameterSetButton.getText().toString());

        painter.binding.createButton.performClick();

        // The detail screen is started only after the create request answers.
        // peekNextStartedActivity looks without consuming, so the same intent can then be taken.
        waitFor("the detail screen", () -> shadowOf(create).peekNextStartedActivity() != null);
        Intent toDetail = shadowOf(create).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), toDetail.getComponent().getClassName());
        // The backend's record is what is checked: style position 2 became style_id 3 and size
        // position 1 became size_id 2 for these seeded parameters.
        List<Map<String, Object>> mine = backend.generationsOf(me);
        assertEquals(1, mine.size());
        Map<String, Object> g = mine.get(0);
        assertEquals("月光下的古城", g.get("prompt"));
        assertEquals(3, g.get("style_id"));
        assertEquals(2, g.get("size_id"));
        assertEquals(2, g.get("count"));
        assertEquals(Arrays.asList(1, 5), g.get("parameters"));

        // The prompt, style name and size name are checked right after setup. The banner is waited
        // for until it holds the two pictures that match the count of 2.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, toDetail).setup().get();
        assertEquals("月光下的古城", detail.binding.proTv.getText().toString());
        assertEquals("国风", detail.binding.styleName.getText().toString());
        assertEquals("3:4", detail.binding.sizeName.getText().toString());
        waitFor("the generated pictures", () -> detail.binding.detailBanner.getRealCount() == 2);
    }

    /**
     * After two items are picked, deleteAll removes both. The count and chips go back to 0, and
     * the generation is sent with an empty parameter list rather than the earlier picks.
     */
    @Test
    public void deleteAllLeavesThePainterNoParameters() {
        int me = logIn(backend);
        ActivityController<CreateActivity> controller = openCreate();
        CreateActivity create = controller.get();
        PainterFragment painter = painter(create);
        painter.binding.createInputEt.setText("清晨的森林");
        painter.binding.parameterSetButton.performClick();
        controller.pause().stop();
        ParameterActivity parameters = Robolectric.buildActivity(ParameterActivity.class,
                shadowOf(create).getNextStartedActivity()).setup().get();
        clickItem(parameters.binding.viewPager, 0);
        clickItem(parameters.binding.viewPager, 2);

        parameters.binding.deleteAll.performClick();

        assertEquals("0", parameters.binding.chooseNumberTv.getText().toString());
        assertEquals(0, parameters.binding.flowLayout.getChildCount());
        parameters.binding.endChoice.performClick();
        controller.restart().resume();
        assertEquals("参数设置（0）", painter.binding.parameterSetButton.getText().toString());
        painter.binding.createButton.performClick();
        // No detail screen is waited for here; the test waits directly on the backend record.
        waitFor("the generation", () -> backend.generationsOf(me).size() == 1);
        assertEquals(Arrays.asList(), backend.generationsOf(me).get(0).get("parameters"));
    }

    /**
     * The toast shows that the empty-prompt check ran. The absence of a request cannot be waited
     * for, so a short sleep comes before the request log is checked.
     */
    @Test
    public void anEmptyPromptIsNotSent() throws InterruptedException {
        logIn(backend);
        CreateActivity create = openCreate().get();
        PainterFragment painter = painter(create);

        painter.binding.createButton.performClick();
        waitFor("the toast", () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("请输入描述语句", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300); // time for a request, were one sent
        assertFalse(backend.requests().contains("POST /api/generations"));
        assertNull(shadowOf(create).getNextStartedActivity());
    }

    /**
     * This test never calls logIn, so pressing create shows the login popup, found by its phone
     * field. Neither a request nor a screen change follows.
     */
    @Test
    public void loggedOutCreateShowsTheLoginPopupAndSendsNothing() throws InterruptedException {
        CreateActivity create = openCreate().get();
        PainterFragment painter = painter(create);
        painter.binding.createInputEt.setText("一只会飞的鲸鱼");

        painter.binding.createButton.performClick();
        waitFor("the login popup", () -> find(create, R.id.phone_et) != null);

        Thread.sleep(300); // time for a request, were one sent
        assertFalse(backend.requests().contains("POST /api/generations"));
        assertNull(shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void freeCreateFromARandomPresetReachesTheDetail() {
        int me = logIn(backend);
        CreateActivity create = openCreate().get();
        // painter(create) waits for the first page before the tab changes to the free page at
        // index 1.
        painter(create);
        create.binding.paintTab.getTabAt(1).select();
        FreeFragment free = (FreeFragment) create.fragments.get(1);
        waitFor("the free styles", () -> free.adapter != null && free.adapter.getItemCount() > 0);

        // The random button fills the input with a preset. The preset is read back because which
        // one appears is not fixed in the test.
        free.binding.randomInputButton.performClick();
        String preset = free.binding.createInputEt.getText().toString();
        clickItem(free.binding.frameStyleRv, 1);
        free.binding.createButton.performClick();

        waitFor("the detail screen", () -> shadowOf(create).peekNextStartedActivity() != null);
        Intent toDetail = shadowOf(create).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), toDetail.getComponent().getClassName());
        Map<String, Object> g = backend.generationsOf(me).get(0);
        assertEquals(preset, g.get("prompt"));
        // style_id is compared with the free style at position 1 of the loaded parameters, not
        // with a fixed number.
        assertEquals(AppConfig.parameter.getFree_styles().get(1).getId(), g.get("style_id"));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, toDetail).setup().get();
        waitFor("the generated picture", () -> detail.binding.detailBanner.getRealCount() == 1);
    }

    @Test
    public void withNoAppParametersBothCreatePagesStillOpen() {
        AppConfig.parameter = null; // the splash screen's request for them failed
        CreateActivity create = openCreate().get();
        PainterFragment painter = painter(create);
        assertEquals(9, painter.binding.frameStyleRv.getAdapter().getItemCount());

        create.binding.paintTab.getTabAt(1).select();

        FreeFragment free = (FreeFragment) create.fragments.get(1);
        waitFor("the free page", () -> free.adapter != null);
        assertTrue(free.binding.createButton.hasOnClickListeners());
    }

    @Test
    public void theParameterPagerShowsOnePagePerFragment() {
        // The adapter is tested on its own: a new ViewPager2 added to the content view attaches
        // its fragment pages. The second page is waited for after setCurrentItem(1, false) moves
        // there without animation.
        PainterFragment painter = painter(openCreate().get());
        List<Fragment> pages = Arrays.asList(new ParameterFragment(), new ParameterFragment());
        ViewPager2 pager = new ViewPager2(painter.requireContext());
        pager.setAdapter(new ParameterViewPagerAdapter(painter, pages));
        ((ViewGroup) painter.requireActivity().findViewById(android.R.id.content)).addView(pager);

        waitFor("the first page", () -> pages.get(0).isResumed());
        assertEquals(2, pager.getAdapter().getItemCount());
        pager.setCurrentItem(1, false);
        waitFor("the second page", () -> pages.get(1).isResumed());
        assertTrue(((ParameterFragment) pages.get(1)).binding.getRoot().isAttachedToWindow());
    }

    /**
     * The seeded parameters hold 12 styles. The grid shows 9 while collapsed, all 12 after the
     * control is pressed, and 9 again after a second press.
     */
    @Test
    public void theStyleGridShowsNineStylesAndExpandsToAllWithNewTagsOnTheNewOnes() {
        PainterFragment painter = painter(openCreate().get());
        RecyclerView grid = painter.binding.frameStyleRv;
        List<Style> styles = AppConfig.parameter.getStyles();
        assertEquals(12, styles.size());
        assertEquals(9, grid.getAdapter().getItemCount());

        painter.binding.createStyleControl.performClick();

        assertEquals(12, grid.getAdapter().getItemCount());
        for (int i = 0; i < styles.size(); i++) {
            int position = i;
            // The lambda needs an effectively final copy of i. Each holder's new tag must be
            // VISIBLE exactly when that style's new_tag is true, and the style's name is used as
            // the failure message.
            waitFor("style " + i, () -> grid.findViewHolderForAdapterPosition(position) != null);
            CreateStyleHolder holder = (CreateStyleHolder) grid.findViewHolderForAdapterPosition(i);
            assertEquals(styles.get(i).getName(), holder.name.getText().toString());
            assertEquals(styles.get(i).getName(), styles.get(i).getNew_tag() ? View.VISIBLE : View.GONE,
                    holder.newTag.getVisibility());
        }
        painter.binding.createStyleControl.performClick();
        assertEquals(9, grid.getAdapter().getItemCount());
    }

    @Test
    public void aPickedReferenceImageIsUploadedAndSentUntilItIsDeleted() throws IOException {
        int me = logIn(backend);
        CreateActivity create = openCreate().get();
        PainterFragment painter = painter(create);
        painter.binding.chooseConsultGp.performClick();
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(create).getNextStartedActivity().getComponent().getClassName());

        // These bytes must arrive at the backend unchanged; the test compares them byte for byte
        // and never decodes them as an image.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 9, 8, 7, 6, 5, 4, 3, 2};
        // pickImage passes the file straight to the result listener the app registered with the
        // picker, so no picker screen is driven.
        AppTestSupport.pickImage(create, "ref.png", bytes);

        assertEquals(View.GONE, painter.binding.chooseResultTip.getVisibility());
        assertEquals(View.VISIBLE, painter.binding.deleteUpload.getVisibility());
        waitFor("the upload", () -> backend.objectKeys().size() == 1);
        String key = backend.objectKeys().get(0);
        assertArrayEquals(bytes, backend.objectBytes(key));
        // The upload and its URL arrive asynchronously after the pick, so create is pressed only
        // once inputImageUrl is set.
        waitFor("the image's URL", () -> painter.inputImageUrl != null);
        painter.binding.createInputEt.setText("照片里的小猫");
        painter.binding.createButton.performClick();
        waitFor("the generation", () -> backend.generationsOf(me).size() == 1);
        String sent = (String) backend.generationsOf(me).get(0).get("input_image");
        // The sent input_image must end with the stored object's key; the full value is given as
        // the failure message.
        assertTrue(sent, sent.endsWith("/" + key));

        // Deleting the upload brings the tip back and hides the delete button. The next generation
        // is sent with no input_image.
        painter.binding.deleteUpload.performClick();

        assertEquals(View.VISIBLE, painter.binding.chooseResultTip.getVisibility());
        assertEquals(View.GONE, painter.binding.deleteUpload.getVisibility());
        painter.binding.createButton.performClick();
        waitFor("the second generation", () -> backend.generationsOf(me).size() == 2);
        assertNull(backend.generationsOf(me).get(1).get("input_image"));
    }
}
