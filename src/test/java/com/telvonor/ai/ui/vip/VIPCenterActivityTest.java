/*
 * Exercises the membership screen against the test backend. Plans come from AppConfig.parameter,
 * which loadParameters fills the way the splash does, and paying creates orders on the backend.
 * The first test picks a plan, pays once through each pay type and checks that both orders stay
 * unpaid and the user is not made VIP. The second leaves the parameters null and checks that no
 * plan is listed and no order is sent.
 */
package com.telvonor.ai.ui.vip;

import static com.telvonor.ai.AppTestSupport.find;
import static com.telvonor.ai.AppTestSupport.logIn;
import static com.telvonor.ai.AppTestSupport.texts;
import static com.telvonor.ai.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.AppTestSupport;
import com.telvonor.ai.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import api.AppService;
import api.UserService;
import backend.Backend;
import config.AppConfig;
import network.ApiClient;
import report.ErrorReporter;

@RunWith(RobolectricTestRunner.class)
public class VIPCenterActivityTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
    }

    /** The app parameters as the splash screen loads them. */
    static void loadParameters() throws IOException {
        // Calls the app-parameter endpoint synchronously with execute() and stores the body;
        // without this call the field stays null, as in the second test.
        AppConfig.parameter = ApiClient.INSTANCE.getRetrofit().create(AppService.class).getAppParameter().execute().body();
    }

    @Test
    public void choosingAPlanAndPayingMakesUnpaidOrdersAndNoVip() throws IOException {
        int uid = logIn(backend);
        // Runs before the activity is built, since the plan list shows nothing when
        // AppConfig.parameter is null at that point.
        loadParameters();
        VIPCenterActivity vip = Robolectric.buildActivity(VIPCenterActivity.class).setup().get();
        waitFor("the plans", () -> texts(vip).contains("季度会员"));
        assertTrue(texts(vip).contains("已有 1024 位用户开通会员"));
        // The first plan starts selected, with price 30.
        assertEquals("30", ((TextView) find(vip, R.id.now_price)).getText().toString());
        // The title bar sits below the status bar that BaseActivity measured.
        assertTrue(ErrorReporter.statusBarHeight > 0);
        // The title bar's top margin is the measured status bar height plus 22.
        assertEquals(ErrorReporter.statusBarHeight + 22, ((ViewGroup.MarginLayoutParams) find(vip, R.id.title_bar).getLayoutParams()).topMargin);

        RecyclerView plans = find(vip, R.id.price_list);
        // Selecting the plan at adapter position 1 updates both prices: 68 now and 135 before.
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("68", ((TextView) find(vip, R.id.now_price)).getText().toString());
        assertEquals("135", ((TextView) find(vip, R.id.old_price)).getText().toString());

        find(vip, R.id.submit_button).performClick(); // WeChat is the pay type shown chosen
        // Each press sends one order; counting the user's orders confirms the second press adds a
        // new one rather than repeating.
        waitFor("the WeChat order", () -> backend.ordersOf(uid).size() == 1);
        find(vip, R.id.zfb_group).performClick();
        find(vip, R.id.submit_button).performClick();
        waitFor("the Alipay order", () -> backend.ordersOf(uid).size() == 2);

        List<Map<String, Object>> orders = backend.ordersOf(uid);
        assertEquals("wechat", orders.get(0).get("channel"));
        assertEquals("alipay", orders.get(1).get("channel"));
        for (Map<String, Object> order : orders) {
            // Both orders carry item_id 2, the plan chosen at position 1, and neither is marked
            // paid since no payment result came back.
            assertEquals(2, order.get("item_id"));
            assertEquals(false, order.get("paid"));
        }
        // is_vip() of freshly fetched user info is still 0, so creating orders alone grants
        // nothing.
        assertEquals(0, ApiClient.INSTANCE.getRetrofit().create(UserService.class)
                .getUserInfo(ApiClient.INSTANCE.getToken()).execute().body().is_vip());
    }

    @Test
    public void withoutAppParametersNoPlanIsChosenAndPayingSendsNothing() {
        int uid = logIn(backend); // AppConfig.parameter stays null, as when the splash's request failed
        VIPCenterActivity vip = Robolectric.buildActivity(VIPCenterActivity.class).setup().get();

        find(vip, R.id.submit_button).performClick();

        // A half-second poll gives any wrongly sent order time to reach the backend before
        // checking that none arrived.
        long end = System.currentTimeMillis() + 500;
        waitFor("a moment", () -> System.currentTimeMillis() > end);
        assertTrue(backend.ordersOf(uid).isEmpty());
        // No plan rows were laid out in the list.
        assertEquals(0, ((RecyclerView) find(vip, R.id.price_list)).getChildCount());
    }
}
