/*
 * Drives the profile screen under Robolectric against the in-process test backend from
 * AppTestSupport. Each test logs a user in and copies the backend's name and avatar into
 * AppLogStore. It then starts MineInfoActivity and clicks its views. Popup views are found by view
 * tag on the decor view, and waitFor polls because uploads, renames and deletion finish after the
 * click returns. Results are checked on both sides: the backend's stored objects, users and
 * request log, and what the screen and AppLogStore hold afterwards.
 */
package com.telvonor.ai.ui.mine;

import static com.telvonor.ai.AppTestSupport.find;
import static com.telvonor.ai.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.telvonor.ai.AppTestSupport;
import com.telvonor.ai.R;
import com.telvonor.ai.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.storage.AppLogStore;
import backend.Backend;

/** The profile screen: avatar upload, nickname, copying the ID, log out, delete account. */
@RunWith(RobolectricTestRunner.class)
public class MineInfoTest {
    /**
     * Fresh for each test from AppTestSupport.backend(); the logged-in user's id is kept in id.
     */
    private Backend backend;
    private int id;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
        id = AppTestSupport.logIn(backend);
        // The screen reads its nickname and avatar from AppLogStore, so both are seeded from the
        // backend's user before start(); the rename test's first check on the shown name relies on
        // this.
        AppLogStore.saveString("name", backend.user(id).get("name").getAsString());
        AppLogStore.saveString("avatar", backend.user(id).get("avatar").getAsString());
    }

    private MineInfoActivity start() {
        // setup() runs create, start and resume, so the views exist and are laid out before the
        // returned activity is used.
        return Robolectric.buildActivity(MineInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineInfoActivity.class)).setup().get();
    }

    private static <T extends View> T tagged(MineInfoActivity activity, String tag) {
        // Searches the whole decor view, so views of popups shown in the activity's window are
        // found too; it returns null while no such view exists, which confirm and the rename test
        // wait on.
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    private static void confirm(MineInfoActivity activity) {
        // The dialog can appear after the click returns, so confirm waits for its tv_confirm view
        // before clicking; a popup that never shows fails through waitFor.
        waitFor("the popup", () -> tagged(activity, "tv_confirm") != null);
        tagged(activity, "tv_confirm").performClick();
    }

    private static void pause(long millis) {
        // Built on waitFor, so the pause ends once the clock passes end, e.g. 500 ms after the
        // call.
        long end = System.currentTimeMillis() + millis;
        waitFor("a pause", () -> System.currentTimeMillis() > end);
    }

    @Test
    public void choosingAnImageUploadsItsBytesAndTheProfileTakesTheNewAvatarUrl() throws IOException {
        MineInfoActivity info = start();
        // Tapping the avatar must open the image-selector library's picker activity before a pick
        // is simulated.
        find(info, R.id.user_im).performClick();
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // The picked file's content; it is compared byte for byte with what the backend stored, so
        // the upload must send the bytes unchanged.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4, 5, 6, 7, 8};
        AppTestSupport.pickImage(info, "face.png", bytes);

        waitFor("the upload", () -> backend.objectKeys().size() == 1);
        String key = backend.objectKeys().get(0);
        // The key is uploads/, the user id, then the file's base name, digits and extension, e.g.
        // uploads/7/face123.png for id 7; the digits are matched loosely with \d+.
        assertTrue(key, key.matches("uploads/" + id + "/face\\d+\\.png"));
        assertArrayEquals(bytes, backend.objectBytes(key));
        // The avatar becomes a URL ending in /key; it must then equal the backend user's avatar,
        // so the backend and the local profile agree.
        waitFor("the new avatar in the profile", () -> AppLogStore.getString("avatar").endsWith("/" + key));
        assertEquals(AppLogStore.getString("avatar"), backend.user(id).get("avatar").getAsString());
        // The profile's avatar is an address the picture loads from.
        assertTrue(AppLogStore.getString("avatar").startsWith(backend.baseUrl()));

        // A file name with no dot goes up as well, under a key with no extension.
        find(info, R.id.user_im).performClick();
        AppTestSupport.pickImage(info, "camera", bytes);
        waitFor("the second upload", () -> backend.objectKeys().size() == 2);
        // Two keys now exist; the one that differs from the first upload's key is the dotless
        // upload.
        String plain = backend.objectKeys().stream().filter(k -> !k.equals(key)).findFirst().get();
        assertTrue(plain, plain.matches("uploads/" + id + "/camera\\d+"));
        waitFor("the second avatar in the profile", () -> AppLogStore.getString("avatar").endsWith("/" + plain));
    }

    @Test
    public void renamingChangesTheNameOnBackendAndScreenButAnEmptyNameIsNotSent() {
        MineInfoActivity info = start();
        TextView nickName = find(info, R.id.user_nick_name);
        assertEquals("用户0001", nickName.getText().toString());

        // The popup's input must come prefilled with the current name.
        nickName.performClick();
        waitFor("the name popup", () -> tagged(info, "et_input") != null);
        EditText input = tagged(info, "et_input");
        assertEquals("用户0001", input.getText().toString());
        input.setText("小画家");
        confirm(info);
        waitFor("the new name", () -> "小画家".equals(nickName.getText().toString()));
        assertEquals("小画家", backend.user(id).get("name").getAsString());
        assertEquals("小画家", AppLogStore.getString("name"));

        nickName.performClick();
        waitFor("the name popup", () -> tagged(info, "et_input") != null);
        ((EditText) tagged(info, "et_input")).setText("");
        confirm(info);
        // There is no event to wait for when a request should not happen, so a half-second pause
        // gives a wrongly sent one time to arrive before counting.
        pause(500);
        // Exactly one POST /api/user in the backend's log, the first rename: the empty name sent
        // nothing and the shown name stays.
        assertEquals(1, backend.requests().stream().filter("POST /api/user"::equals).count());
        assertEquals("小画家", nickName.getText().toString());
    }

    @Test
    public void theIdIsCopied() {
        MineInfoActivity info = start();
        find(info, R.id.copy_button).performClick();

        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the user id as decimal text, e.g. "42" for id 42.
        assertEquals(String.valueOf(id), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutLeavesTheAppLoggedOut() {
        MineInfoActivity info = start();
        find(info, R.id.log_out).performClick();
        confirm(info);

        // Checked right after confirm with no waiting, so log-out finishes the screen and starts
        // MainActivity within the click.
        assertTrue(info.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // The stored login is reset: id reads back as -101 from getIntOrNeg101 and the token as
        // empty.
        assertEquals(-101, AppLogStore.getIntOrNeg101("id"));
        assertEquals("", AppLogStore.getString("token"));
        // Log-out only clears local state; the user still exists on the backend.
        assertNotNull(backend.user(id));
    }

    @Test
    public void deletingTheAccountRemovesTheUserAndLeavesTheAppLoggedOut() {
        MineInfoActivity info = start();
        find(info, R.id.log_off).performClick();
        confirm(info);

        // Unlike log-out this waits for the screen to finish, since it closes only after the user
        // is removed from the backend.
        waitFor("the screen to close", info::isFinishing);
        assertNull(backend.user(id));
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertEquals(-101, AppLogStore.getIntOrNeg101("id"));
        assertEquals("", AppLogStore.getString("token"));
    }
}
