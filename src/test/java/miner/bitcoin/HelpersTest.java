/*
 * Robolectric tests for the reward timer controls, the animation factory and the code generator,
 * all driven by moving the paused main looper's clock so posted ticks and animator frames run on
 * demand. setUp builds fresh views and a GetMoneyTimerControl whose callback reports the time
 * passed only after saveAdTime has run, and -1 before that. A test therefore picks the timer
 * branch or the cover branch by whether it clicks reward before reading the views. The run and
 * views helpers are shared by the timer tests: one advances the clock, the other checks the three
 * visibilities together.
 */
package miner.bitcoin;

import static android.graphics.Color.BLUE;
import static android.graphics.Color.RED;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static java.time.Duration.ofMillis;
import static miner.bitcoin.helper.AnimationFactory.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import miner.bitcoin.control.GetMoneyTimerControl;
import miner.bitcoin.control.PureTimerControl;
import miner.bitcoin.helper.RefCodeGenerator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest extends HostTestCase {

    TextView timer, text;
    View info, cover, v;
    boolean saved;
    /**
     * 125 000 ms is 2 min 5 s, which is why the reward test expects "02 : 05".
     */
    long passed = 125_000;
    GetMoneyTimerControl money;

    @Before
    public void setUp() {
        timer = new TextView(app());
        text = new TextView(app());
        info = new View(app());
        cover = new View(app());
        v = new View(app());
        // Until saveAdTime flips saved, getTimePassed returns -1, so calling start() without a
        // reward click takes the negative-time path.
        money = new GetMoneyTimerControl(timer, info, cover, new GetMoneyTimerControl.GetMoneyCallback() {
            public void saveAdTime() { saved = true; }
            public long getTimePassed() { return saved ? passed : -1; }
        });
    }

    /**
     * Advances the main looper's clock by ms, running every task and animator frame that falls due
     * in that span.
     */
    static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ofMillis(ms));
    }

    /**
     * t is expected on both timer and info, c on cover, so one call checks the whole layout state.
     */
    void views(int t, int c) {
        assertEquals(t, timer.getVisibility());
        assertEquals(t, info.getVisibility());
        assertEquals(c, cover.getVisibility());
    }

    // Reward click saves the ad time first, shows timer/info counting "MM : SS", then the cover.
    @Test
    public void rewardTimerCountsDownThenCovers() {
        // The display then follows the 125 000 ms passed, not the 200 000 set here.
        money.setTimer(200_000);
        money.onGetRewardClicked();
        assertTrue(saved);
        views(VISIBLE, GONE);
        // Runs the first posted tick so the text is filled before it is read.
        idle();
        assertEquals("02 : 05", timer.getText().toString());
        run(1000);
        assertEquals("02 : 04", timer.getText().toString());
        // 125 s more runs past the remaining count, after which timer and info hide and the cover
        // shows.
        run(125_000);
        views(GONE, VISIBLE);
    }

    // Negative time passed: cover only, no timer runs, stop() is safe.
    @Test
    public void negativePassedShowsCoverAndNoTimer() {
        // saved is still false here, so the control sees -1 as time passed.
        money.start();
        views(GONE, VISIBLE);
        run(20_000);
        // Text still empty after 20 s proves no tick was ever posted.
        assertEquals("", timer.getText().toString());
        money.stop();
    }

    // The count is the smaller of duration (15 s default) and time passed.
    @Test
    public void pureTimerCountsSmallerValue() {
        // With 125 s passed, the expected "00 : 15" shows the 15 s duration winning as the smaller
        // value.
        new PureTimerControl(timer, new PureTimerControl.TimerCallback() {
            public long getTimePassed() { return passed; }
            public void onShowCoverView() { text.setText("cover"); }
            public void onShowTimerView() { text.setText("timer"); }
            public void onFinished() { }
        }).start();
        assertEquals("timer", text.getText().toString());
        idle();
        assertEquals("00 : 15", timer.getText().toString());
        // 100 ms beyond the 15 s gives the last tick and the finish room to run.
        run(15_100);
        assertEquals("cover", text.getText().toString());
    }

    // fillProgress sets max 200, progress 2x the end value and "N%".
    @Test
    public void fillProgressFillsBarAndText() {
        // The horizontal style gives a determinate bar, so max and progress are meaningful to
        // read.
        ProgressBar bar = new ProgressBar(app(), null, android.R.attr.progressBarStyleHorizontal);
        fillProgress(bar, text, 0, 75).start();
        run(FILL_BAR_DURATION + 100);
        assertEquals(200, bar.getMax());
        // End value 75 times 2 is 150 on a max of 200.
        assertEquals(150, bar.getProgress());
        assertEquals("75%", text.getText().toString());
    }

    // Colour and view animators end at their targets.
    @Test
    public void animatorsEndAtTargets() {
        // Each animator sets a different property, so they can all run on the same view at once.
        Animator[] all = {changeBackgroundColor(v, RED, BLUE), changeTextColor(text, RED, BLUE),
                scaleView(v, 0, 2), rotate(v, 0, 90), slideRight(v, 30), slideUp(v, 20), fadeOut(v)};
        for (Animator a : all) a.start();
        // Waits the fade-out duration plus 100 ms; the asserts below need every animator in the
        // array finished by then.
        run(FADE_OUT_DURATION + 100);
        assertEquals(BLUE, ((ColorDrawable) v.getBackground()).getColor());
        assertEquals(BLUE, text.getCurrentTextColor());
        assertEquals(2f, v.getScaleX(), .01);
        assertEquals(2f, v.getScaleY(), .01);
        assertEquals(90f, v.getRotation(), 0);
        assertEquals(30f, v.getTranslationX(), 0);
        assertEquals(-20f, v.getTranslationY(), 0);
        assertEquals(0f, v.getAlpha(), 0);
    }

    // A new status bar animation cancels the running one.
    @Test
    public void statusBarAnimationCancelsRunningOne() {
        // setup() takes the activity through to resumed, so it has a window whose status bar
        // colour can be read.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // Lengthened to 5000 ms so it is still running when the second starts; had it not been
        // cancelled it would finish last and leave RED instead of BLUE.
        Animator first = changeStatusBarColor(a, 0, RED).setDuration(5000);
        first.start();
        changeStatusBarColor(a, 0, BLUE).start();
        run(6000);
        assertFalse(first.isStarted());
        assertEquals(BLUE, a.getWindow().getStatusBarColor());
    }

    // Ref code, user id and transaction id have their lengths, forms and capital letters/digits.
    @Test
    public void codesHaveTheirForms() {
        // 50 rounds because the codes are random and one sample could match by chance.
        for (int i = 0; i < 50; i++) {
            assertTrue(RefCodeGenerator.generate().matches("[A-Z0-9]{6}"));
            // Four characters, then four groups of a dash and three characters: 20 characters in
            // all.
            assertTrue(RefCodeGenerator.generateUserId().matches("[A-Z0-9]{4}(-[A-Z0-9]{3}){4}"));
            assertTrue(RefCodeGenerator.generateTxs().matches("[A-Z0-9]{25}"));
        }
    }
}
