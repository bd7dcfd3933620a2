/*
 * Tests for the payout screen: the withdraw button and explanation depend on the balance, a
 * withdraw needs a wallet and moves the balance to pending, and the typed wallet survives pause.
 * Each test sets the user's balance before open() so the screen reads it at creation.
 */
package miner.bitcoin.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;

import android.widget.TextView;
import miner.bitcoin.*;
import miner.bitcoin.model.User;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayoutActivityTest extends HostTestCase {
    /**
     * Filled when JUnit creates the test instance, before each test; HostTestCase clears
     * currentUser afterwards, so each test gets a fresh user.
     */
    User u = App.getCurrentUser();

    PayoutActivity open() {
        PayoutActivity a = Robolectric.buildActivity(PayoutActivity.class).setup().get();
        idle();
        return a;
    }

    @Test // below the minimum: button off, explanation shown, a tap does nothing
    public void belowMinimum() {
        // 0.0049 BTC is expected below the minimum, 0.006 in the next test above it.
        u.balance = 0.0049f;
        PayoutActivity a = open();
        assertFalse(a.btnGetBtc.isEnabled());
        assertEquals(VISIBLE, a.llExplanations.getVisibility());
        a.btnGetBtc.performClick();
        idle();
        // No toast at all shows the tap was ignored, not rejected with a message.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test // enough balance: no wallet only warns; with one the balance goes pending
    public void withdraw() {
        u.balance = 0.006f;
        PayoutActivity a = open();
        assertTrue(a.btnGetBtc.isEnabled());
        assertEquals(GONE, a.llExplanations.getVisibility());
        a.btnGetBtc.performClick();
        idle();
        assertEquals("Enter wallet address", ShadowToast.getTextOfLatestToast());
        // The warning alone leaves the balance untouched.
        assertEquals(0.006f, u.balance, 0);
        a.etWallet.setText("1BoatSLRHtKNngkdXEeobR76b53LETtpyT");
        a.btnGetBtc.performClick();
        idle();
        assertEquals(0f, u.balance, 0);
        assertEquals(0.006f, u.balanceUserTryToWithdraw, 0);
        // The newest withdrawal is the last row and carries the pending amount.
        TextView last = (TextView) a.llWithdrawals.getChildAt(a.llWithdrawals.getChildCount() - 1);
        assertTrue(last.getText().toString().contains("Pending: 0.00600"));
    }

    @Test // the typed wallet is saved on pause and shown by a later screen
    public void walletKept() throws Exception {
        ActivityController<PayoutActivity> c = Robolectric.buildActivity(PayoutActivity.class).setup();
        c.get().etWallet.setText("1abc");
        c.pause();
        // Clearing currentUser stops the next screen reusing the in-memory user; the wallet must
        // come back from what pause stored.
        java.lang.reflect.Field f = App.class.getDeclaredField("currentUser");
        f.setAccessible(true);
        f.set(null, null);
        assertEquals("1abc", open().etWallet.getText().toString());
    }
}
