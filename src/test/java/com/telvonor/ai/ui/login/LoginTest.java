/*
 * Drives the login popup that opens from the mine tab, which MineFragmentTest.mineTab builds
 * through the splash screen. The first test feeds it a too-short phone number, a too-short code
 * and an unticked agreement, and checks each toast. It then checks that no login request reached
 * the backend and that no user id was stored. The second test reads the sent code from the
 * backend, first submits a different code and then the right one, and checks the stored id, token
 * and name and the mine tab's profile text.
 */
package com.telvonor.ai.ui.login;

import static com.telvonor.ai.AppTestSupport.PHONE;
import static com.telvonor.ai.AppTestSupport.find;
import static com.telvonor.ai.AppTestSupport.texts;
import static com.telvonor.ai.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.telvonor.ai.AppTestSupport;
import com.telvonor.ai.R;
import com.telvonor.ai.ui.main.MainActivity;
import com.telvonor.ai.ui.main.user.MineFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.storage.AppLogStore;
import backend.Backend;

/** The login popup, opened from the mine tab: its input rules and a real login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
        // Stores the same is_first value that HomeTest saves before starting the app as a later
        // run does.
        AppLogStore.saveInt("is_first", 1);
    }

    private static void type(MainActivity main, int id, String text) {
        // setText replaces any earlier text, so one helper serves both the first entry and a
        // retyped value.
        EditText field = find(main, id);
        field.setText(text);
    }

    @Test
    public void shortPhoneOrShortCodeShowsItsToastAndSendsNothing() {
        MainActivity main = MineFragmentTest.mineTab();
        find(main, R.id.user_head_icon).performClick();
        // The popup's views exist only after the click has opened it, so the test polls for the
        // login button.
        waitFor("the login popup", () -> find(main, R.id.login_button) != null);

        // Ten digits; both getting a code and logging in answer with the wrong-phone toast.
        type(main, R.id.phone_et, "1380000000");
        find(main, R.id.get_code_tv).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        find(main, R.id.login_button).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(main, R.id.phone_et, PHONE);
        // A five-digit code is refused before any request, with the wrong-code toast.
        type(main, R.id.code_et, "12345");
        find(main, R.id.login_button).performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        // The popup opens with the agreement ticked; unticked, no code is sent.
        find(main, R.id.agree_im).performClick();
        find(main, R.id.get_code_tv).performClick();
        assertEquals("请先同意勾选《用户协议》和《隐私证明》", ShadowToast.getTextOfLatestToast());

        long end = System.currentTimeMillis() + 500;
        waitFor("a moment for any request", () -> System.currentTimeMillis() > end);
        // Only requests whose path starts with POST /api/login count, so the failed code requests
        // above don't affect the check.
        assertTrue(backend.requests().stream().noneMatch(r -> r.startsWith("POST /api/login")));
        // getIntOrNeg101 returns -101 when no id is stored, so this shows that nothing was saved.
        assertEquals(-101, AppLogStore.getIntOrNeg101("id"));
        assertEquals("请登录", main.<android.widget.TextView>findViewById(R.id.user_name).getText().toString());
    }

    @Test
    public void loggingInWithTheSentCodeStoresTheUserAndTheMineTabShowsIt() {
        MainActivity main = MineFragmentTest.mineTab();
        find(main, R.id.user_head_icon).performClick();
        waitFor("the login popup", () -> find(main, R.id.login_button) != null);
        type(main, R.id.phone_et, PHONE);
        find(main, R.id.get_code_tv).performClick();
        waitFor("the code toast", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = backend.codeFor(PHONE);

        // A wrong code is refused by the backend: nothing is stored and the popup stays.
        type(main, R.id.code_et, code.equals("000000") ? "111111" : "000000");
        find(main, R.id.login_button).performClick();
        waitFor("the refused login", () -> backend.requests().contains("POST /api/login"));
        // The backend has seen the request; idling the main looper runs the main-thread work
        // queued so far before the stored values are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", AppLogStore.getString("token"));
        assertTrue(find(main, R.id.login_button) != null);

        type(main, R.id.code_et, code);
        find(main, R.id.login_button).performClick();
        // userFor gives the backend's id for this phone, which the app should store once the login
        // succeeds.
        int id = backend.userFor(PHONE);
        waitFor("the popup to close", () -> find(main, R.id.login_button) == null);
        assertEquals(id, AppLogStore.getIntOrNeg101("id"));
        // The token stored on success is 40 characters long.
        assertEquals(40, AppLogStore.getString("token").length());
        assertEquals("用户0001", AppLogStore.getString("name"));
        // The profile reaches the mine tab asynchronously; it shows the id with an ID: prefix and
        // the user name in place of 请登录.
        waitFor("the profile on the mine tab", () -> texts(main).contains("ID:" + id));
        assertTrue(texts(main).contains("用户0001"));
        assertFalse(texts(main).contains("请登录"));
    }
}
