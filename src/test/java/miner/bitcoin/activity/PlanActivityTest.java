/*
 * Tests for the plan screen: which check mark shows for the current plan, the one-time premium
 * demo and its 10 h expiry, buying plans out of the balance, refusal on too low a balance, and the
 * back button. A result of RESULT_OK is checked after each successful change.
 */
package miner.bitcoin.activity;

import static android.app.Activity.RESULT_OK;
import static android.view.View.VISIBLE;
import static miner.bitcoin.helper.Constants.*;
import static miner.bitcoin.model.User.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import miner.bitcoin.App;
import miner.bitcoin.HostTestCase;
import miner.bitcoin.R;
import miner.bitcoin.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlanActivityTest extends HostTestCase {
    User u;
    PlanActivity a;

    @Before
    public void setUp() {
        u = App.getCurrentUser();
    }

    void open() {
        a = Robolectric.buildActivity(PlanActivity.class).setup().get();
        idle();
    }

    void tap(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    @Test // current plan's check is the only one shown
    public void marksPlan() {
        // The platinum plan is expected to show ivCheckFreePlan3 and hide the other three marks.
        u.plan = PLAN_PLATINUM;
        open();
        assertEquals(VISIBLE, a.ivCheckFreePlan3.getVisibility());
        assertNotEquals(VISIBLE, a.ivCheckFreePlan.getVisibility());
        assertNotEquals(VISIBLE, a.ivCheckFreePlan2.getVisibility());
        assertNotEquals(VISIBLE, a.ivCheckFreePlanMark.getVisibility());
    }

    @Test // demo runs once at premium reward, falls back after 10 h
    public void demoOnce() {
        open();
        tap(R.id.btnBuyPremiumMark);
        assertEquals(PLAN_PREMIUM_DEMO, u.plan);
        assertEquals(PREMIUM_PLAN_REW, u.getPlanReward(), 0);
        assertEquals(VISIBLE, a.ivCheckFreePlanMark.getVisibility());
        assertEquals(RESULT_OK, shadowOf(a).getResultCode());
        // 36 000 001 ms is 10 h plus 1 ms, just past the demo window.
        long past = System.currentTimeMillis() - 36000001L;
        u.timeDemoPremiumStart = past;
        tap(R.id.btnBuyPremiumMark);
        // The second tap must not restart the demo: its start time stays where the test put it.
        assertEquals(past, u.timeDemoPremiumStart);
        assertEquals(PLAN_PREMIUM_DEMO, u.plan);
        // Order matters: the plan still reads the demo before getPlanReward and the default after
        // it, so reading the reward is where an expired demo falls back.
        assertEquals(DEF_PLAN_REW, u.getPlanReward(), 0);
        assertEquals(PLAN_DEF, u.plan);
    }

    @Test // each plan takes its price and sets the plan
    public void buy() {
        // 0.005 BTC is enough for premium and then platinum in turn.
        u.balance = 0.005f;
        open();
        tap(R.id.btnBuyPremium);
        assertEquals(PLAN_PREMIUM, u.plan);
        // Float subtraction leaves rounding error, hence the 1e-7 tolerance.
        assertEquals(0.005f - PREMIUM_PRICE, u.balance, 1e-7);
        assertEquals(VISIBLE, a.ivCheckFreePlan2.getVisibility());
        assertEquals(RESULT_OK, shadowOf(a).getResultCode());
        tap(R.id.btnBuyPlatinum);
        assertEquals(PLAN_PLATINUM, u.plan);
        assertEquals(0.005f - PREMIUM_PRICE - PLATINUM_PRICE, u.balance, 1e-7);
    }

    @Test // too low a balance: nothing changes, a toast says so
    public void lowBalance() {
        u.balance = 0.002f;
        open();
        tap(R.id.btnBuyPlatinum);
        assertEquals(PLAN_DEF, u.plan);
        assertEquals(0.002f, u.balance, 0);
        // The screen must not report a change to its caller when nothing was bought.
        assertNotEquals(RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(a.getString(R.string.plan_low_balance), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backCloses() {
        open();
        tap(R.id.abBack);
        assertTrue(a.isFinishing());
    }
}
