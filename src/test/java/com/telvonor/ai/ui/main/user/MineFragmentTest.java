/*
 * Tests the mine tab in MainActivity, reached through the splash screen by the public mineTab
 * helper, which LoginTest also uses. They check that the tiles open no screen while logged out and
 * show the login popup instead, and that each tile starts its activity once logged in. They also
 * check that the agreement and policy links, both on the tab and in the login popup, open
 * BrowserActivity with the URLs from the app parameters. The last test holds the backend's lock
 * while the user enters and leaves the tab, then checks that the late profile answer doesn't bring
 * the tab's views back.
 */
package com.telvonor.ai.ui.main.user;

import static com.telvonor.ai.AppTestSupport.find;
import static com.telvonor.ai.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.telvonor.ai.AppTestSupport;
import com.telvonor.ai.R;
import com.telvonor.ai.ui.integral.IntegralActivity;
import com.telvonor.ai.ui.main.MainActivity;
import com.telvonor.ai.ui.mine.MineCreateActivity;
import com.telvonor.ai.ui.mine.MineInfoActivity;
import com.telvonor.ai.ui.splash.SplashActivity;
import com.telvonor.ai.ui.vip.VIPCenterActivity;
import com.telvonor.ai.ui.web.BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.storage.AppLogStore;
import backend.Backend;
import config.AppConfig;
import network.ApiClient;
import okhttp3.OkHttpClient;

/** The mine tab: its tiles behind the login gate and the links in the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
        AppLogStore.saveInt("is_first", 1);
    }

    /** Splash (which loads the app parameters), then the main screen switched to its mine tab. */
    public static MainActivity mineTab() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the main screen", splash::isFinishing);
        // The main screen is built from the intent the splash started, which is recorded but not
        // launched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        main.binding.bottomNavigation.userTab.performClick();
        // Both the fragment swap and the user_name view must be in place before callers look for
        // tiles.
        waitFor("the mine tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MineFragment
                && find(main, R.id.user_name) != null);
        return main;
    }

    private static String opened(MainActivity main, int tile) {
        find(main, tile).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Returns null when the click started no activity, which is how the logged-out gate shows.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void tilesAskALoggedOutUserToLogInAndOpenTheirScreensOnceLoggedIn() {
        MainActivity out = mineTab();
        assertNull(opened(out, R.id.my_integral_gp));
        assertNotNull(find(out, R.id.login_button));

        AppTestSupport.logIn(backend);
        // A new main screen is built after logIn so that the tab reads the logged-in state from
        // the start.
        MainActivity in = mineTab();
        assertEquals(IntegralActivity.class.getName(), opened(in, R.id.my_integral_gp));
        assertEquals(VIPCenterActivity.class.getName(), opened(in, R.id.vip_state_gp));
        assertEquals(MineCreateActivity.class.getName(), opened(in, R.id.my_create_gp));
        assertEquals(MineInfoActivity.class.getName(), opened(in, R.id.setting_icon));
        assertNull(find(in, R.id.login_button));
    }

    @Test
    public void aLinkTileOpensTheBrowserOnItsUrl() {
        MainActivity main = mineTab();
        find(main, R.id.agreement).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        String url = AppConfig.parameter.getLinks().getAgreement();
        // The agreement URL comes from the app parameters and points at the backend's
        // pages/agreement path.
        assertEquals(backend.baseUrl() + "pages/agreement", url);
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, next).setup().get();
        WebView web = find(browser, R.id.web_view);
        // BrowserActivity loads the URL it was given into its WebView.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // The login popup's two links take the same way.
        find(main, R.id.user_head_icon).performClick();
        waitFor("the login popup", () -> find(main, R.id.ysxy) != null);
        find(main, R.id.ysxy).performClick();
        // ysxy carries the policy link and yhxy the agreement link, each in the url extra.
        assertEquals(AppConfig.parameter.getLinks().getPolicy(), shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        find(main, R.id.yhxy).performClick();
        assertEquals(url, shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aProfileAnswerThatComesAfterLeavingTheMineTabIsLeftAlone() {
        AppTestSupport.logIn(backend);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the main screen", splash::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        waitFor("the home tab", () -> find(main, R.id.home_banner) != null);

        // The backend answers nothing while the user opens the mine tab and goes back home.
        synchronized (backend) {
            main.binding.bottomNavigation.userTab.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(find(main, R.id.user_name));
            main.binding.bottomNavigation.homeTab.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Retrofit's call factory is the app's OkHttpClient, whose dispatcher counts the calls
        // still running.
        OkHttpClient http = (OkHttpClient) ApiClient.INSTANCE.getRetrofit().callFactory();
        // Once the lock is released, the held profile request completes; the checks wait until no
        // call is still running.
        waitFor("the profile answers", () -> http.dispatcher().runningCallsCount() == 0);

        assertTrue(backend.requests().contains("GET /api/user"));
        // The answer arrived after the user switched back home, and the home screen still has no
        // user_name view.
        assertNull(find(main, R.id.user_name));
    }
}
