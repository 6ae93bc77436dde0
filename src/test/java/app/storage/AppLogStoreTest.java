/*
 * Checks under Robolectric, against a real MMKV store, that clearUserInfo drops the id, name,
 * token and score while is_first and vip_forever survive.
 */
package app.storage;

import static org.junit.Assert.assertEquals;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLogStoreTest {

    @Test
    public void clearUserInfoRemovesTheUserAndKeepsTheDeviceFlags() {
        // MMKV must be initialised with a context before any read or write; Robolectric's
        // application supplies one.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AppLogStore.saveInt("id", 7);
        AppLogStore.saveString("name", "Ann");
        AppLogStore.saveString("token", "t-1");
        AppLogStore.saveInt("score", 30);
        AppLogStore.saveInt("is_first", 1);
        AppLogStore.saveInt("vip_forever", 1);

        AppLogStore.clearUserInfo();

        // The cleared keys read back as the getters' fallbacks: -101 for id, empty strings, and 0
        // for score.
        assertEquals(-101, AppLogStore.getIntOrNeg101("id"));
        assertEquals("", AppLogStore.getString("name"));
        assertEquals("", AppLogStore.getString("token"));
        assertEquals(0, AppLogStore.getIntOrZero("score"));
        assertEquals(1, AppLogStore.getIntOrZero("is_first"));
        assertEquals(1, AppLogStore.getIntOrZero("vip_forever"));
    }
}
