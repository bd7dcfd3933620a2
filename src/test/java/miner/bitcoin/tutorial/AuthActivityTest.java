/*
 * Robolectric tests of AuthActivity's first-launch tutorial: each test builds the activity through
 * open(), then drives its ViewPager, arrows, Done and page buttons and checks where it navigates
 * and what it stores. exited() is the shared check for leaving the tutorial, and zero() and
 * touchable() read page 0 and the pager's touch handling. Tests that need another starting state
 * set a singleton (AppPreferenceManager, App.getCurrentUser() or AwsApp's server config) before
 * open(), so the activity sees it while it is created.
 */
package miner.bitcoin.tutorial;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static android.os.Looper.getMainLooper;
import static java.time.Duration.ofSeconds;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import miner.bitcoin.App;
import miner.bitcoin.HostTestCase;
import miner.bitcoin.R;
import miner.bitcoin.activity.MainActivity;
import miner.bitcoin.helper.AppPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import serverconfig.great.app.serverconfig.AwsApp;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest extends HostTestCase {

    /**
     * Assigned only by open(); zero(), exited() and touchable() all read it, so every test must
     * call open() before using them.
     */
    private AuthActivity a;

    private AuthActivity open() {
        // setup() runs the lifecycle through resume and makes the activity visible, so the pager
        // has laid out its pages before any assertion runs.
        a = Robolectric.buildActivity(AuthActivity.class).setup().get();
        idle();
        return a;
    }

    private TutorialZeroItem zero() {
        // Page 0 comes from the adapter rather than from the pager's children; the cast only holds
        // while position 0 is a TutorialZeroItem.
        return (TutorialZeroItem) a.mViewPager.getAdapter().instantiateItem(a.mViewPager, 0);
    }

    private void exited() {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Flags are compared whole, so any flag besides FLAG_ACTIVITY_CLEAR_TOP on the intent
        // fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertFalse(AppPreferenceManager.getInstance().getIsFirstLaunch());
        assertTrue(a.isFinishing());
    }

    private boolean touchable() {
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (10, 10) with no meta state.
        MotionEvent e = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // The non-short-circuit | makes both handlers run; the pager counts as touchable if either
        // one consumes or intercepts the press.
        return a.mViewPager.onTouchEvent(e) | a.mViewPager.onInterceptTouchEvent(e);
    }

    // First launch: the tutorial stays up with its four pages attached, paging open.
    @Test
    public void firstLaunchShowsTutorial() {
        open();
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(4, a.mViewPager.getAdapter().getCount());
        assertEquals(4, a.mViewPager.getChildCount());
        assertEquals(0, a.mViewPager.getCurrentItem());
        assertTrue(a.ivRight.isEnabled());
        // The user is left at its default here, and the button is expected to be hidden;
        // signInSetsToken clears signIn before open() to get the visible case.
        assertEquals(View.GONE, zero().sign_in_button.getVisibility());
    }

    @Test
    public void doneExits() {
        // Done is clicked while still on page 0; performClick ignores visibility, so this tests
        // the listener, not whether Done is shown.
        open().tvDone.performClick();
        idle();
        exited();
    }

    // ivRight walks to page 3, where Done replaces the arrow and btnNext exits.
    @Test
    public void lastPageNextExits() {
        open();
        // Three clicks move the pager from page 0 to page 3.
        for (int i = 0; i < 3; i++) {
            a.ivRight.performClick();
            // Idling one second lets the scroll work posted on the main looper run before the next
            // click.
            shadowOf(getMainLooper()).idleFor(ofSeconds(1));
            a.mViewPager.computeScroll(); // the frame Robolectric does not draw ends the smooth scroll
        }
        assertEquals(3, a.mViewPager.getCurrentItem());
        assertEquals(View.VISIBLE, a.tvDone.getVisibility());
        assertEquals(View.GONE, a.ivRight.getVisibility());
        assertEquals(View.VISIBLE, a.ivLeft.getVisibility());
        ((TutorialThirdFragment) a.mViewPager.getAdapter().instantiateItem(a.mViewPager, 3))
                .getRootView().findViewById(R.id.btnNext).performClick();
        idle();
        exited();
    }

    // Page 3's Install opens the store listing of the package the server config names.
    @Test
    public void installOpensStore() {
        AwsApp.getServerConfig().customPropery = "com.x.y";
        open();
        ((TutorialThirdFragment) a.mViewPager.getAdapter().instantiateItem(a.mViewPager, 3)).btnInstall.performClick();
        idle();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.x.y", store.getDataString());
    }

    @Test
    public void laterLaunchGoesToMain() {
        // With the flag cleared beforehand, creating the activity alone must exit to MainActivity
        // without any click.
        AppPreferenceManager.getInstance().setNotFirstLaunch();
        open();
        exited();
    }

    // Unchecking privacy locks arrow (grey) and touch paging; checking again frees both.
    @Test
    public void privacyLocksPaging() {
        open();
        // The privacy box starts checked, so paging by touch is open at first.
        assertTrue(touchable());
        zero().cbPrivacy.performClick();
        idle();
        assertFalse(zero().cbPrivacy.isChecked());
        assertFalse(a.ivRight.isEnabled());
        assertFalse(touchable());
        // Layer 0 of the arrow's LayerDrawable must carry an SRC_IN filter in disabled_color;
        // PorterDuffColorFilter compares by colour and mode.
        assertEquals(new PorterDuffColorFilter(a.getResources().getColor(R.color.disabled_color), PorterDuff.Mode.SRC_IN),
                ((android.graphics.drawable.LayerDrawable) a.ivRight.getDrawable()).getDrawable(0).getColorFilter());
        zero().cbPrivacy.performClick();
        idle();
        assertTrue(a.ivRight.isEnabled());
        assertTrue(touchable());
    }

    // Not signed in: button shows, paging locked; its tap asks for sign-in (20), the account's id becomes the token.
    @Test
    public void signInSetsToken() throws Exception {
        // Cleared before open() so page 0 shows the sign-in button and paging starts locked.
        App.getCurrentUser().signIn = false;
        open();
        View button = zero().sign_in_button;
        assertEquals(View.VISIBLE, button.getVisibility());
        assertFalse(a.ivRight.isEnabled());
        ((ViewGroup) button).getChildAt(0).performClick();
        idle();
        IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(20, req.requestCode);
        // The account is built from JSON and returned under the extra googleSignInAccount; only
        // its id, 4242, is checked below.
        Intent data = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(
                "{\"id\":\"4242\",\"email\":\"a@b.c\",\"expirationTime\":\"9999999999\","
                        + "\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[]}"));
        // Robolectric delivers the result to onActivityResult with request code 20, matched
        // through req.intent.
        shadowOf(a).receiveResult(req.intent, RESULT_OK, data);
        idle();
        assertEquals("4242", App.getCurrentUser().token);
        assertTrue(App.getCurrentUser().signIn);
        assertTrue(a.ivRight.isEnabled());
        assertEquals(View.GONE, button.getVisibility());
    }

    // A cancelled sign-in, with no data or an empty Intent, leaves user and lock as they were.
    @Test
    public void cancelledSignInChangesNothing() {
        App.getCurrentUser().signIn = false;
        open();
        // Both a null Intent and an empty one are sent with code 20, and neither may change the
        // user or unlock paging.
        a.onActivityResult(20, RESULT_CANCELED, null);
        a.onActivityResult(20, RESULT_CANCELED, new Intent());
        idle();
        assertEquals("", App.getCurrentUser().token);
        assertFalse(App.getCurrentUser().signIn);
        assertFalse(a.ivRight.isEnabled());
        assertEquals(View.VISIBLE, zero().sign_in_button.getVisibility());
    }
}
