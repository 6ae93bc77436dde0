/*
 * Robolectric tests for MineCreateActivity, the list of the logged-in user's own pictures, run
 * against the test backend. setUp logs in and clears Glide, and open builds the screen and pages
 * through until the load-more module reports End. From there the tests search by keyword, tick
 * rows in choice mode (toggled with right_text) and then delete or download the ticked pictures.
 * Downloads are checked by comparing digests of the bytes fetched straight from each picture URL
 * with the digests read from the gallery. The last two tests drive SearchPopupWindow and
 * SearchAdapter directly on top of the opened activity.
 */
package com.telvonor.ai.ui.mine;

import static com.telvonor.ai.AppTestSupport.find;
import static com.telvonor.ai.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.telvonor.ai.AppTestSupport;
import com.telvonor.ai.R;
import com.telvonor.ai.data.create.search.Data;
import com.telvonor.ai.ui.detail.DetailActivity;
import com.telvonor.ai.ui.search.SearchAdapter;
import com.telvonor.ai.ui.search.SearchHolder;
import com.telvonor.ai.ui.search.SearchPopupWindow;
import com.telvonor.ai.ui.search.SearchRvMoreAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MineCreateTest {
    private Backend backend;
    private int uid;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
        uid = AppTestSupport.logIn(backend);
        // The reset backend hands out picture addresses again; Glide's caches must not answer them.
        Glide.tearDown();
    }

    private MineCreateActivity open() {
        MineCreateActivity activity = Robolectric.buildActivity(MineCreateActivity.class).setup().get();
        loadAll(activity);
        return activity;
    }

    /** Scrolls to the end until the list has loaded its last page. */
    private static void loadAll(MineCreateActivity activity) {
        RecyclerView list = find(activity, R.id.search_result_rv);
        waitFor("the last page", () -> {
            list.scrollToPosition(activity.adapter.getItemCount() - 1);
            return activity.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End;
        });
        // Scrolling back to the top lets later row lookups find holders for the first positions.
        list.scrollToPosition(0);
    }

    private static List<Integer> generationIds(SearchRvMoreAdapter adapter) {
        List<Integer> ids = new ArrayList<>();
        for (Data d : adapter.getData()) {
            ids.add(d.getGeneration_id());
        }
        return ids;
    }

    private static View row(MineCreateActivity activity, int position) {
        RecyclerView list = find(activity, R.id.search_result_rv);
        // A holder exists only once its row has been laid out, so the helper polls before
        // returning it.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void search(MineCreateActivity activity, String keyword) {
        EditText edit = find(activity, R.id.edit_view);
        edit.setText(keyword);
        // Triggering the IME search action starts the search for the text just set.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void listsEveryPageOfTheUsersPicturesAndATapOpensOne() {
        // Another user's pictures must not appear, so the list should equal exactly this user's 24
        // ids.
        backend.addGeneration(backend.userFor("13900000009"), "别人的画", 1, 1, 4);
        List<Integer> newestFirst = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            int g = backend.addGeneration(uid, "画 " + i, 1, 1, 4);
            for (int k = 0; k < 4; k++) {
                newestFirst.add(0, g);
            }
        }
        MineCreateActivity activity = open();
        assertEquals(newestFirst, generationIds(activity.adapter));

        Data first = activity.adapter.getData().get(0);
        row(activity, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getGeneration_id(), detail.getIntExtra("generation_id", -1));
        assertEquals(uid, detail.getIntExtra("user_id", -1));
        assertEquals(first.getIndex(), detail.getIntExtra("index", -1));
    }

    @Test
    public void aKeywordPagesThroughItsMatchesOnlyAndNoMatchShowsTheEmptyView() {
        List<Integer> cats = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            int g = backend.addGeneration(uid, "一只橘猫 " + i, 1, 1, 4);
            for (int k = 0; k < 4; k++) {
                cats.add(0, g);
            }
            backend.addGeneration(uid, "海边的狗 " + i, 1, 1, 1);
        }
        MineCreateActivity activity = open();
        // Three cat generations of four pictures and three dog generations of one picture make 12
        // + 3 = 15 rows.
        assertEquals(15, activity.adapter.getData().size());

        search(activity, "猫");
        // Until the search answer arrives the adapter still holds the old list, so the wait also
        // requires every id to be a cat id.
        waitFor("the matches", () -> activity.adapter.getData().size() >= Backend.PER_PAGE
                && cats.containsAll(generationIds(activity.adapter)));
        loadAll(activity);
        assertEquals(cats, generationIds(activity.adapter));

        search(activity, "鲸鱼");
        // A keyword with no match empties the adapter, and the empty view must then be shown.
        waitFor("no match", () -> activity.adapter.getData().isEmpty());
        waitFor("the empty view", () -> {
            TextView empty = find(activity, R.id.tv_data_empty);
            return empty != null && empty.isShown();
        });

        search(activity, "");
        waitFor("the whole list again", () -> activity.adapter.getData().size() >= Backend.PER_PAGE);
    }

    @Test
    public void deleteRemovesTheTickedPicturesFromTheBackend() {
        // Newest first, rows 0 and 1 are the two pictures of the later generation, so ticking them
        // leaves only the kept one.
        int kept = backend.addGeneration(uid, "留下", 1, 1, 1);
        backend.addGeneration(uid, "删掉", 1, 1, 2);
        MineCreateActivity activity = open();

        find(activity, R.id.right_text).performClick();
        assertTrue(activity.adapter.getChoiceMode());
        row(activity, 0).performClick();
        row(activity, 1).performClick();
        assertEquals("已选 2 项", ((TextView) find(activity, R.id.choice_number_tv)).getText().toString());
        find(activity, R.id.delete_button).performClick();

        // The rows are removed locally before the backend answers; choice mode ends and the
        // success toast appears with the answer.
        assertEquals(List.of(kept), generationIds(activity.adapter));
        waitFor("the delete answer", () -> !activity.adapter.getChoiceMode());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Reopening reloads from the backend, which shows that the delete reached it.
        MineCreateActivity reopened = open();
        assertEquals(List.of(kept), generationIds(reopened.adapter));
    }

    @Test
    public void downloadSavesTheTickedPicturesToTheGallery() throws Exception {
        backend.addGeneration(uid, "风景", 1, 1, 3);
        MineCreateActivity activity = open();
        // The URLs of rows 0 and 2 are taken before ticking, to fetch the expected bytes below.
        List<String> ticked = List.of(activity.adapter.getData().get(0).getUrl(), activity.adapter.getData().get(2).getUrl());

        find(activity, R.id.right_text).performClick();
        row(activity, 0).performClick();
        row(activity, 2).performClick();
        find(activity, R.id.download_button).performClick();

        waitFor("the download", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.adapter.getChoiceMode());
        List<String> expected = new ArrayList<>();
        for (String url : ticked) {
            try (InputStream in = new URL(url).openStream()) {
                expected.add(AppTestSupport.digest(in.readAllBytes()));
            }
        }
        // Sorted before being compared with the gallery's digests, since the two saves may finish
        // in either order.
        Collections.sort(expected);
        // Only the last picture's save reports the end, so an earlier one may still be finishing.
        waitFor("both pictures in the gallery", () -> expected.equals(AppTestSupport.galleryPictures(activity)));
    }

    @Test
    public void aPictureThatCannotBeHadEndsTheDownloadWithAnError() throws Exception {
        backend.addGeneration(uid, "旧照片", 1, 1, 2);
        MineCreateActivity activity = open();
        find(activity, R.id.right_text).performClick();
        row(activity, 0).performClick();
        // The ticked picture is deleted elsewhere while the list is open, and no cache keeps it.
        AppTestSupport.deletePictures(activity, List.of(activity.adapter.getData().get(0).getId()));

        find(activity, R.id.download_button).performClick();

        waitFor("the error", () -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the loading view is hidden again.
        assertFalse(activity.loadView.isShow());
    }

    @Test
    public void aTickedPictureScrolledOutOfSightIsStillDownloadedAndDeleted() throws Exception {
        // Ten generations of four pictures give 40 rows, enough that row 0 leaves the screen when
        // the list scrolls to its end.
        for (int i = 0; i < 10; i++) {
            backend.addGeneration(uid, "画 " + i, 1, 1, 4);
        }
        MineCreateActivity activity = open();
        RecyclerView list = find(activity, R.id.search_result_rv);
        Data first = activity.adapter.getData().get(0);
        String expected;
        // The expected digest is taken from the first picture's URL before it is downloaded.
        try (InputStream in = new URL(first.getUrl()).openStream()) {
            expected = AppTestSupport.digest(in.readAllBytes());
        }

        // The first row's holder is recycled once the list has scrolled to its far end.
        find(activity, R.id.right_text).performClick();
        row(activity, 0).performClick();
        list.scrollToPosition(activity.adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        find(activity, R.id.download_button).performClick();
        waitFor("the download", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the picture in the gallery", () -> List.of(expected).equals(AppTestSupport.galleryPictures(activity)));

        // A second click on right_text starts a new choice round, this time for deleting the same
        // first picture after scrolling it away.
        find(activity, R.id.right_text).performClick();
        list.scrollToPosition(0);
        row(activity, 0).performClick();
        list.scrollToPosition(activity.adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        find(activity, R.id.delete_button).performClick();
        assertFalse(activity.adapter.getData().contains(first));
        waitFor("the delete answer", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reopened list comes from the backend, so the first picture must be gone there too.
        assertFalse(open().adapter.getData().contains(first));
    }

    @Test
    public void theSearchPopupOpensAndSavesTheTickedPicture() throws Exception {
        backend.addGeneration(uid, "风景", 1, 1, 2);
        MineCreateActivity activity = open();
        SearchPopupWindow popup = new SearchPopupWindow(activity);
        popup.show();
        assertTrue(popup.isShow());

        // The popup gets its own copy of the activity's rows, and onRightClick puts it into choice
        // mode before row 1 is ticked.
        popup.adapter.setList(new ArrayList<>(activity.adapter.getData()));
        popup.onRightClick();
        waitFor("the popup's rows", () -> popup.searchResultRv.findViewHolderForAdapterPosition(1) != null);
        popup.searchResultRv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("已选 1 项", popup.choiceNumberTv.getText().toString());
        popup.downloadButton.performClick();
        // The expected bytes are those of row 1, the only picture ticked in the popup.
        String expected;
        try (InputStream in = new URL(activity.adapter.getData().get(1).getUrl()).openStream()) {
            expected = AppTestSupport.digest(in.readAllBytes());
        }
        waitFor("the picture in the gallery", () -> List.of(expected).equals(AppTestSupport.galleryPictures(activity)));
    }

    @Test
    public void aTapInTheSearchAdaptersListOpensTheDetail() {
        MineCreateActivity activity = Robolectric.buildActivity(MineCreateActivity.class).setup().get();
        SearchAdapter adapter = new SearchAdapter();
        // The holder is created with the activity's list as its parent and bound at position 0;
        // only the class of the started activity is checked.
        SearchHolder holder = adapter.onCreateViewHolder(find(activity, R.id.search_result_rv), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        assertEquals(DetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
