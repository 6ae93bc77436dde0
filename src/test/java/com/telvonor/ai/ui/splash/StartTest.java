/*
 * Checks SplashActivity's first-run flow under Robolectric. On a first launch a notice card with
 * confirm and cancel buttons appears and nothing else starts until the user answers; AppLogStore's
 * is_first value decides whether later launches skip it. Confirming stores is_first as 1, starts
 * MainActivity, finishes the splash and uploads the device to the test backend. Cancelling
 * finishes without starting anything or storing the flag.
 */
package com.telvonor.ai.ui.splash;

import static com.telvonor.ai.AppTestSupport.find;
import static com.telvonor.ai.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.telvonor.ai.AppTestSupport;
import com.telvonor.ai.R;
import com.telvonor.ai.ui.main.MainActivity;
import com.telvonor.ai.ui.main.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.storage.AppLogStore;
import backend.Backend;
import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
    }

    @Test
    public void firstRunConfirmsTheNoticeThenShowsHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the first-run notice", () -> find(splash, R.id.tv_confirm) != null);
        // The app parameters are already loaded by the time the notice shows.
        assertNotNull(AppConfig.parameter);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The card is the confirm button's grandparent; its visible width must equal its full
        // width, so no part is cut off at the screen edge.
        View card = (View) find(splash, R.id.tv_confirm).getParent().getParent();
        Rect shown = new Rect();
        assertTrue(card.getGlobalVisibleRect(shown));
        assertEquals("the notice card shows whole", card.getWidth(), shown.width());

        find(splash, R.id.tv_confirm).performClick();

        assertEquals(1, AppLogStore.getIntOrZero("is_first"));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The device upload completes after the click, so it is awaited until the backend counts
        // one device.
        waitFor("the device upload", () -> backend.devicesCount() == 1);

        // Builds MainActivity from the very intent the splash started and waits for HomeFragment
        // in fragment_container as the first tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor("the home tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
    }

    @Test
    public void laterRunsGoStraightToMain() {
        // Seeding is_first as 1 makes this a later launch; the splash then finishes without ever
        // showing the notice's confirm view.
        AppLogStore.saveInt("is_first", 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the main screen", splash::isFinishing);

        assertNull(find(splash, R.id.tv_confirm));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingTheNoticeClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the first-run notice", () -> find(splash, R.id.tv_cancel) != null);

        find(splash, R.id.tv_cancel).performClick();

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Cancelling leaves is_first at 0, so the notice shows again on the next launch.
        assertEquals(0, AppLogStore.getIntOrZero("is_first"));
    }
}
