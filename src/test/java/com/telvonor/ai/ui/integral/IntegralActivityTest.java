/*
 * Robolectric tests for the points screen and its recharge screen, run against the test backend.
 * setUp reads the app parameters from that backend through the app's Retrofit client into
 * AppConfig.parameter, which the recharge screen reads. It also registers the test on the default
 * EventBus so that onRecharge collects every RechargeEvent posted during a test. The main test
 * logs in, places a WeChat order and an Alipay order, and checks that both stay unpaid. It then
 * marks one order paid and checks the month's rows in a fresh points screen. The other tests cover
 * the logged-out empty label, a pay click with no package chosen, the cap on the typed amount, and
 * missing parameters.
 */
package com.telvonor.ai.ui.integral;

import static com.telvonor.ai.AppTestSupport.find;
import static com.telvonor.ai.AppTestSupport.logIn;
import static com.telvonor.ai.AppTestSupport.texts;
import static com.telvonor.ai.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.ai.AppTestSupport;
import com.telvonor.ai.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import api.AppService;
import app.event.RechargeEvent;
import backend.Backend;
import config.AppConfig;
import network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class IntegralActivityTest {
    private Backend backend;
    /**
     * EventBus calls onRecharge on whichever thread posts the event, while the test thread reads
     * this list, so a copy-on-write list lets both use it without a lock.
     */
    private final List<RechargeEvent> recharged = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws IOException {
        backend = AppTestSupport.backend();
        // The app parameters as the splash screen loads them.
        AppConfig.parameter = ApiClient.INSTANCE.getRetrofit().create(AppService.class).getAppParameter().execute().body();
        // The EventBus instance is shared by all tests, so tearDown must unregister this object or
        // a finished test would keep collecting events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRecharge(RechargeEvent event) {
        recharged.add(event);
    }

    @Test
    public void rechargeOrdersStayUnpaidAndATestPaidOneShowsInTheHistory() {
        int uid = logIn(backend);
        IntegralActivity integral = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        find(integral, R.id.recharge_button).performClick();
        // Robolectric only records the started intent, so the test builds RechargeActivity itself
        // from that intent.
        Intent next = shadowOf(integral).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());

        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, next).setup().get();
        waitFor("the packages", () -> texts(recharge).contains("211积分"));
        ((RecyclerView) find(recharge, R.id.recharge_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        find(recharge, R.id.submit_button).performClick(); // WeChat is the pay type shown chosen
        // Orders are counted rather than read at once, because the submit returns before the
        // backend has stored the order; ordersOf keeps them in the order they were placed.
        waitFor("the WeChat order", () -> backend.ordersOf(uid).size() == 1);
        find(recharge, R.id.zfb_group).performClick();
        find(recharge, R.id.submit_button).performClick();
        waitFor("the Alipay order", () -> backend.ordersOf(uid).size() == 2);
        List<Map<String, Object>> orders = backend.ordersOf(uid);
        assertEquals("211积分", orders.get(0).get("name"));
        assertEquals("alipay", orders.get(1).get("channel"));
        assertEquals(false, orders.get(0).get("paid"));
        assertEquals(false, orders.get(1).get("paid"));
        // waitFor is used here as a fixed 500 ms pause, giving the Alipay call time to post a
        // RechargeEvent if it were going to.
        long end = System.currentTimeMillis() + 500;
        waitFor("Alipay's answer", () -> System.currentTimeMillis() > end);
        assertTrue("an unpaid recharge tells no one", recharged.isEmpty());

        // Only the Alipay order is marked paid, and a new points screen is built so that the
        // history is loaded again from the backend.
        backend.markPaid((String) orders.get(1).get("id"));
        IntegralActivity later = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        // The group header shows the current month as a four-digit year and a two-digit month with
        // Chinese suffixes, in the same pattern as this formatter.
        String month = new SimpleDateFormat("yyyy年MM月").format(new Date());
        waitFor("the month", () -> texts(later).contains(month));
        // Adapter position 0 is the current month's group; clicking its group_view expands the
        // month and a second click collapses it again.
        View monthView = ((RecyclerView) find(later, R.id.integral_recycle_view)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.group_view);
        monthView.performClick();
        waitFor("the month's rows", () -> texts(later).contains("充值211积分"));
        List<String> shown = texts(later);
        // The expanded month shows the paid package's amount and the backend's new-user grant row
        // next to the recharge row.
        assertTrue(shown.toString(), shown.contains("211"));
        assertTrue(shown.toString(), shown.contains("新用户赠送积分"));
        monthView.performClick();
        assertTrue(texts(later).contains(month));
        assertTrue(!texts(later).contains("充值211积分"));
    }

    @Test
    public void loggedOutTheHistoryShowsTheEmptyLabel() {
        // With no logIn call there is no user, so the history request yields no rows.
        IntegralActivity integral = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        waitFor("the empty label", () -> find(integral, R.id.tv_data_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) find(integral, R.id.integral_recycle_view)).getChildCount());
    }

    @Test
    public void payingWithNoPackageChosenSendsNothing() {
        int uid = logIn(backend);
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // The screen chooses the first package itself; this is the state ClickHandler case 3 guards.
        recharge.selectedScore = null;

        // Because selectedScore is null, this click must not create an order; the fixed 500 ms
        // wait that follows leaves time for any request to arrive before the check.
        find(recharge, R.id.submit_button).performClick();

        long end = System.currentTimeMillis() + 500;
        waitFor("a moment", () -> System.currentTimeMillis() > end);
        assertTrue(backend.ordersOf(uid).isEmpty());
    }

    @Test
    public void aLongTypedAmountStopsAtSixDigitsAndTheLabelFollowsIt() {
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        EditText amount = find(recharge, R.id.recharge_et);
        // The field is cleared first so that the eleven typed digits are the whole input.
        amount.setText("");
        amount.append("12345678901");

        assertEquals("123456", amount.getText().toString());
        // The label follows the clipped amount at ten points per unit: 123456 × 10 = 1234560.
        assertEquals("充值1234560积分", ((TextView) find(recharge, R.id.recharge_tv)).getText().toString());
    }

    @Test
    public void withoutTheAppParametersTheRechargePageClosesInsteadOfCrashing() {
        // As after a process restore: the splash screen has not loaded them.
        AppConfig.parameter = null;
        // setup runs onCreate with the parameters null; the screen ends up finishing instead of
        // throwing.
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();

        assertTrue(recharge.isFinishing());
    }
}
