/*
 * Tests for the referral screen: it shows and copies the user's own code, and applying a friend's
 * code pays once and stays shown on later screens. @Before builds the screen after fetching the
 * user, so both tests see the same user object.
 */
package miner.bitcoin.activity;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import miner.bitcoin.*;
import miner.bitcoin.helper.Constants;
import miner.bitcoin.model.User;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferralActivityTest extends HostTestCase {
    User u;
    ReferralActivity a;

    @Before
    public void open() {
        u = App.getCurrentUser();
        a = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        idle();
    }

    @Test // own code shown, copy puts it on the clipboard
    public void showsAndCopies() {
        assertEquals(u.refCode, a.tvRefCode.getText().toString());
        a.ivCopy.performClick();
        idle();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(u.refCode, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test // only a 6-character code pays 500 satoshi, once; a new screen shows it applied
    public void applyOnce() {
        View apply = a.findViewById(R.id.tvApply);
        // Five characters is one short and must pay nothing.
        a.etRefCode.setText("ABC12");
        apply.performClick();
        idle();
        assertEquals(0, u.balance, 0);
        a.etRefCode.setText("ABC123");
        apply.performClick();
        idle();
        // 500 satoshi in BTC; the small tolerance covers float rounding.
        assertEquals(500 * Constants.satoshiToBtc, u.balance, 1e-11);
        // A repeat apply of the same code leaves the balance unchanged.
        apply.performClick();
        idle();
        assertEquals(500 * Constants.satoshiToBtc, u.balance, 1e-11);
        ReferralActivity b = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        // A fresh screen fills the field with the code already applied.
        assertEquals("ABC123", b.etRefCode.getText().toString());
    }
}
