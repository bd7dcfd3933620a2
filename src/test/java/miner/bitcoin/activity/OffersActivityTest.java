/*
 * Tests for the offers screen, which reads the shared AwsApp offer list that HostTestCase clears
 * after each test. offer() appends an offer with a url and title unique by list index, and open()
 * builds the screen through resume and flushes the looper. The tests cover which offers are listed
 * and how show counts grow, what a tap does and the reward on return, the empty view, and the web
 * page that shows an offer url.
 */
package miner.bitcoin.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import java.util.*;
import miner.bitcoin.*;
import miner.bitcoin.helper.Constants;
import miner.bitcoin.ads.WebViewOfferActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.model.Offer;

/**
 * The tall screen lets every row lay out as a RecyclerView child, so getChildCount matches the
 * rows shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class OffersActivityTest extends HostTestCase {
    /**
     * Holds the list itself, so offers added here are the ones the screen reads.
     */
    List<Offer> offers = AwsApp.getOffers();
    ActivityController<OffersActivity> c;
    OffersActivity a;

    Offer offer(int shown, boolean clicked) {
        Offer o = new Offer();
        o.url = o.title = "http://o/" + offers.size();
        o.icon = "icon.png";
        o.shownCount = shown;
        o.isClicked = clicked;
        offers.add(o);
        return o;
    }

    void open() {
        c = Robolectric.buildActivity(OffersActivity.class).setup();
        a = c.get();
        idle();
    }

    View install(int row) {
        return a.rvItems.getChildAt(row).findViewById(R.id.btn_install);
    }

    @Test // only unclicked offers shown < 5 times, at most four; each shown one counted once
    public void showsFourFresh() {
        // One already clicked and one shown 5 times; neither should be listed or counted again.
        Offer clicked = offer(0, true), worn = offer(5, false);
        List<Offer> fresh = new ArrayList<>();
        for (int i = 0; i < 3; i++) fresh.add(offer(0, false));
        open();
        assertEquals(3, a.rvItems.getChildCount());
        for (Offer o : fresh) assertEquals(1, o.shownCount);
        assertEquals(GONE, a.emptyView.getVisibility());
        // Now five fresh offers exist, three of them shown once, so the cap of four comes into
        // play.
        offer(0, false);
        offer(0, false);
        open();
        assertEquals(4, a.rvItems.getChildCount());
        int n = 0;
        for (Offer o : offers) n += o.shownCount;
        // worn keeps 5, the first open counted 3, the second open counts 4: 12 in all, with
        // clicked still at 0.
        assertEquals(5 + 3 + 4, n);
        assertEquals(0, clicked.shownCount);
        assertEquals(5, worn.shownCount);
    }

    @Test // a tap (a quick second tap is ignored) opens the url and drops the row; reward only when back after 5 s
    public void tapAndReturn() throws Exception {
        offer(0, false);
        offer(0, false);
        open();
        install(0).performClick();
        // The second tap comes straight after the first, so only one activity start should be
        // recorded.
        install(0).performClick();
        idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        Offer o = null;
        // Finds which offer was opened by matching its url against the intent's data.
        for (Offer x : offers) if (x.url.equals(i.getDataString())) o = x;
        assertTrue(o.isClicked);
        assertEquals(1, a.rvItems.getAdapter().getItemCount());
        // Returning at once, well under 5 s after the tap, must pay nothing.
        c.pause().resume();
        assertEquals(0f, App.getCurrentUser().balance, 0);
        install(0).performClick();
        idle();
        // Sets the stored click time 5.1 s in the past, as if the user had been away that long,
        // without waiting.
        java.lang.reflect.Field f = OffersActivity.class.getDeclaredField("offerClickTime");
        f.setAccessible(true);
        f.setLong(a, System.currentTimeMillis() - 5100);
        c.pause().resume();
        double s = App.getCurrentUser().balance / Constants.satoshiToBtc;
        // The balance is converted back to satoshi; the check accepts 50 to 109 with slack for
        // float rounding.
        assertTrue(s > 49.99 && s < 109.01);
        // Both offers are now clicked, so the list is empty and the empty view shows.
        assertEquals(VISIBLE, a.emptyView.getVisibility());
    }

    @Test
    public void emptyWithoutOffers() {
        open();
        assertEquals(VISIBLE, a.emptyView.getVisibility());
    }

    @Test // the web page loads the intent's url, hides progress when done, back closes
    public void webPage() {
        String url = "http://example.com/offer";
        WebViewOfferActivity w = Robolectric.buildActivity(WebViewOfferActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get();
        WebView v = w.findViewById(R.id.webView);
        View pb = w.findViewById(R.id.pbProcessing);
        assertEquals(url, shadowOf(v).getLastLoadedUrl());
        assertEquals(VISIBLE, pb.getVisibility());
        // Called directly because the shadow WebView loads nothing; this is what should hide the
        // progress view.
        shadowOf(v).getWebViewClient().onPageFinished(v, url);
        assertEquals(GONE, pb.getVisibility());
        w.findViewById(R.id.ivBack).performClick();
        idle();
        assertTrue(w.isFinishing());
    }
}
