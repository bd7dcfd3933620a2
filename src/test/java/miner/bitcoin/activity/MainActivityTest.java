package miner.bitcoin.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import miner.bitcoin.App;
import miner.bitcoin.HostTestCase;
import miner.bitcoin.R;
import miner.bitcoin.helper.Utility;
import miner.bitcoin.model.User;
import miner.bitcoin.service.ForegroundService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import rateusdialoghelper.RateDialogHelper;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.model.CustomAd;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends HostTestCase {
    MainActivity a;
    User u;
    float b0;

    @Before
    public void setUp() {
        bindForegroundService();
        u = App.getCurrentUser();
        b0 = u.balance;
    }

    void open() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    void tap() {
        a.ivStartStop.performClick();
        idle();
        deliverStartedServices();
    }

    // A second at a time: the tick reposts 1 s after a run that the looper may start a few ms late.
    static void secs(int n) {
        for (int k = 0; k < n; k++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    void offline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // Start adds one plan reward a second and shows it; a second tap stops mining and rewards.
    @Test
    public void minesAndStops() {
        open();
        assertNull(ShadowDialog.getLatestDialog());
        tap();
        assertTrue(service.isRunning());
        secs(5);
        assertEquals(b0 + 5 * u.getPlanReward(), u.balance, 1e-12);
        assertEquals(Utility.formatBalance(u.balance) + " BTC", text(R.id.tvBalance));
        assertEquals(a.getString(R.string.miner_is_running), text(R.id.tvMiningLeftTime));
        tap();
        assertFalse(service.isRunning());
        float b = u.balance;
        secs(3);
        assertEquals(b, u.balance, 0);
        assertEquals(a.getString(R.string.miner_is_stopped), text(R.id.tvMiningLeftTime));
    }

    // A second start intent keeps one tick a second; once the system destroys the service, no more rewards.
    @Test
    public void oneTickChain() {
        open();
        tap();
        service.onStartCommand(ForegroundService.createIntent(ForegroundService.ACTION_START_MINING), 0, 2);
        secs(4);
        assertEquals(b0 + 4 * u.getPlanReward(), u.balance, 1e-12);
        service.onDestroy();
        float b = u.balance;
        secs(3);
        assertEquals(b, u.balance, 0);
    }

    // Offline at start: the panel shows and running mining adds nothing.
    @Test
    public void offlineNoReward() {
        offline();
        open();
        assertEquals(View.VISIBLE, a.llNoInet.getVisibility());
        tap();
        assertTrue(service.isRunning());
        secs(3);
        assertEquals(b0, u.balance, 0);
    }

    // Network lost while mining: the broadcast shows the panel and rewards stop.
    @Test
    public void networkGoesWhileMining() {
        open();
        assertEquals(View.GONE, a.llNoInet.getVisibility());
        tap();
        secs(1);
        offline();
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(View.VISIBLE, a.llNoInet.getVisibility());
        float b = u.balance;
        secs(3);
        assertEquals(b, u.balance, 0);
    }

    // More than 3 hours since the last restart: the service stops itself, no reward.
    @Test
    public void stopsAfterThreeHours() {
        open();
        tap();
        u.timeLastRestart = Utility.getTime() - ForegroundService.TIME_RESTART_NEEDED - 60000;
        secs(2);
        assertFalse(service.isRunning());
        assertEquals(b0, u.balance, 0);
        assertEquals(a.getString(R.string.miner_is_stopped), text(R.id.tvMiningLeftTime));
    }

    // A server custom ad is listed after the plan card and opens its store page.
    @Test
    @Config(qualifiers = "h1000dp")
    public void customAdOpensStore() {
        CustomAd ad = new CustomAd();
        ad.packageName = "com.x.y";
        ad.title = "T1";
        ad.descr = "D1";
        AwsApp.getCustomAds().add(ad);
        open();
        assertNotNull(a.rvItems.getChildAt(0).findViewById(R.id.tvUpgrade));
        View card = a.rvItems.getChildAt(1);
        assertEquals("T1", ((TextView) card.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("D1", ((TextView) card.findViewById(R.id.tvDescr)).getText().toString());
        card.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=com.x.y", i.getDataString());
    }

    // Rate dialog from the second session; share sends the store link and own code; settings opens.
    @Test
    public void rateShareSettings() {
        RateDialogHelper.onNewSession(app());
        open();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.abShare).performClick();
        idle();
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String t = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(t.contains("details?id=" + app().getPackageName()) && t.contains(u.refCode));
        a.findViewById(R.id.abSettings).performClick();
        idle();
        assertEquals(SettingsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // Upgrade on the plan card opens PlanActivity for result 324.
    @Test
    public void upgradeOpensPlan() {
        open();
        a.rvItems.getChildAt(0).findViewById(R.id.tvUpgrade).performClick();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(324, r.requestCode);
        assertEquals(PlanActivity.class.getName(), r.intent.getComponent().getClassName());
    }

    // Nav rows open their screens; the own tab opens nothing (Home here, Withdraw on Payout).
    @Test
    public void bottomNav() {
        open();
        nav(a, R.id.llOffers, OffersActivity.class);
        nav(a, R.id.llReferal, ReferralActivity.class);
        nav(a, R.id.llWithdraw, PayoutActivity.class);
        nav(a, R.id.llHome, null);
        Activity p = Robolectric.buildActivity(PayoutActivity.class).setup().get();
        idle();
        nav(p, R.id.llHome, MainActivity.class);
        nav(p, R.id.llWithdraw, null);
    }

    static void nav(Activity act, int row, Class<?> to) {
        act.findViewById(row).performClick();
        idle();
        Intent i = shadowOf(act).getNextStartedActivity();
        if (to == null) assertNull(i);
        else assertEquals(to.getName(), i.getComponent().getClassName());
    }
}
