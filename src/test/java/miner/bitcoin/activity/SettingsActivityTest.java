/*
 * Tests for the settings screen and the dialogs and FAQ screen it leads to. setUp stores consent
 * as false before building the screen, so the switch's starting state is known. tap() clicks a row
 * and returns the next started activity, and click() returns its dialog so a test can check
 * whether it closed. The privacy and rate-us dialogs are shown directly rather than through their
 * rows.
 */
package miner.bitcoin.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import java.util.List;

import miner.bitcoin.App;
import miner.bitcoin.HostTestCase;
import miner.bitcoin.R;
import miner.bitcoin.dialog.PrivacyDialog;
import miner.bitcoin.dialog.RateUsHelper;
import miner.bitcoin.helper.AppPreferenceManager;
import miner.bitcoin.provider.FaqProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends HostTestCase {
    SettingsActivity a;

    @Before
    public void setUp() {
        // Set before the screen is built so the switch reads false on creation.
        AppPreferenceManager.getInstance().setConsent(false);
        a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
    }

    Intent tap(int id) {
        a.findViewById(id).performClick();
        idle();
        // null when the click started no activity, as for the privacy row.
        return shadowOf(a).getNextStartedActivity();
    }

    Dialog click(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
        return d;
    }

    @Test // user id shown; switch shows the stored consent and stores a change
    public void userAndConsent() {
        assertEquals(App.getCurrentUser().userId, a.tvUser.getText().toString());
        Switch s = a.findViewById(R.id.switch1);
        assertFalse(s.isChecked());
        // Each click toggles the switch and stores the new value at once.
        s.performClick();
        assertTrue(AppPreferenceManager.getInstance().getConsent());
        s.performClick();
        assertFalse(AppPreferenceManager.getInstance().getConsent());
    }

    @Test // rows open FAQ, plans, site, mail and the privacy dialog
    public void rows() {
        assertEquals(FaqActivity.class.getName(), tap(R.id.faq).getComponent().getClassName());
        assertEquals(PlanActivity.class.getName(), tap(R.id.upgradePlan).getComponent().getClassName());
        Intent i = tap(R.id.site);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(a.getString(R.string.site_url), i.getDataString());
        i = tap(R.id.support);
        assertEquals(Intent.ACTION_SENDTO, i.getAction());
        assertEquals("mailto:" + a.getString(R.string.support_email), i.getDataString());
        tap(R.id.privacy);
        // The privacy row opens a dialog rather than an activity, so the latest dialog is checked
        // instead.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertNotNull(d.findViewById(R.id.cbPrivacy));
    }

    boolean agree(boolean checked) {
        // Shown with a null callback; the result is read from the user's stored flag.
        PrivacyDialog.show(a, null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((CheckBox) d.findViewById(R.id.cbPrivacy)).setChecked(checked);
        // Agree closes the dialog whether or not the box is checked.
        assertFalse(click(d, R.id.btnAgree).isShowing());
        return App.getCurrentUser().privacyAgreed;
    }

    @Test // agree with the box checked records consent and closes
    public void privacyAgree() {
        assertTrue(agree(true));
    }

    @Test // agree with the box unchecked only closes
    public void privacyUnchecked() {
        assertFalse(agree(false));
    }

    @Test // agree calls back and closes
    public void rateUs() {
        boolean[] called = {false};
        // A one-element array lets the lambda record the call.
        RateUsHelper.show(a, () -> called[0] = true);
        assertFalse(click(ShadowDialog.getLatestDialog(), R.id.btnAgree).isShowing());
        assertTrue(called[0]);
    }

    @Test // one row per FAQ entry with its texts
    public void faq() {
        FaqActivity f = Robolectric.buildActivity(FaqActivity.class).setup().get();
        idle();
        List<FaqProvider.FaqModel> l = FaqProvider.provide();
        ViewGroup c = f.llContent;
        // Guards against the loop passing vacuously on an empty list.
        assertTrue(l.size() > 0);
        assertEquals(l.size(), c.getChildCount());
        for (int n = 0; n < l.size(); n++) {
            // Rows follow the provider's order, question as title and answer as description.
            assertEquals(l.get(n).question, ((TextView) c.getChildAt(n).findViewById(R.id.tvTitle)).getText().toString());
            assertEquals(l.get(n).answer, ((TextView) c.getChildAt(n).findViewById(R.id.tvDescr)).getText().toString());
        }
        f.findViewById(R.id.btnInstall).performClick();
        idle();
        // The install button opens the store page for FaqActivity.PACK.
        assertEquals("market://details?id=" + FaqActivity.PACK, shadowOf(f).getNextStartedActivity().getDataString());
    }
}
