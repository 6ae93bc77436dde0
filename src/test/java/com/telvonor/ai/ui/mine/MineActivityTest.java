/*
 * Checks the older MineActivity page: after a login it shows its four labels, each tile starts the
 * expected screen, and the settings screen built from the recorded intent shows the user's name
 * and id. The name is copied from the backend into AppLogStore first, because MineInfoActivity
 * reads it from there.
 */
package com.telvonor.ai.ui.mine;

import static com.telvonor.ai.AppTestSupport.find;
import static com.telvonor.ai.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telvonor.ai.AppTestSupport;
import com.telvonor.ai.R;
import com.telvonor.ai.ui.integral.IntegralActivity;
import com.telvonor.ai.ui.vip.VIPCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.storage.AppLogStore;
import backend.Backend;

/** The older profile page MineActivity: its tiles and where each one leads. */
@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    @Test
    public void itsTilesOpenTheirScreensAndSettingsShowsTheLoggedInUser() {
        Backend backend = AppTestSupport.backend();
        int id = AppTestSupport.logIn(backend);
        // The backend's user record holds the name as JSON; it is saved where the settings screen
        // reads it.
        AppLogStore.saveString("name", backend.user(id).get("name").getAsString());
        MineActivity mine = Robolectric.buildActivity(MineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineActivity.class)).setup().get();
        assertTrue(texts(mine).containsAll(Arrays.asList("我的", "会员中心", "我的积分", "我的创作")));

        assertEquals(IntegralActivity.class.getName(), opened(mine, R.id.my_integral_gp).getComponent().getClassName());
        assertEquals(VIPCenterActivity.class.getName(), opened(mine, R.id.vip_state_gp).getComponent().getClassName());
        Intent create = opened(mine, R.id.my_create_gp);
        assertEquals(MineCreateActivity.class.getName(), create.getComponent().getClassName());
        Intent settings = opened(mine, R.id.setting_icon);
        assertEquals(MineInfoActivity.class.getName(), settings.getComponent().getClassName());

        MineInfoActivity info = Robolectric.buildActivity(MineInfoActivity.class, settings).setup().get();
        // The settings screen shows the stored name and the numeric id as separate texts.
        assertTrue(texts(info).containsAll(Arrays.asList("用户0001", String.valueOf(id))));
    }

    private static Intent opened(MineActivity mine, int tile) {
        find(mine, tile).performClick();
        // Returns the recorded intent, which is null if the click started nothing.
        return shadowOf(mine).getNextStartedActivity();
    }
}
