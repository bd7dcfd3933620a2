/*
 * Robolectric tests for syncing the user's balance with the stub balance server on port 8089. Each
 * test sets the shared App user's token, seeds or reads the server through the app's own
 * RestService, and waits with await, which polls while idling the main looper so replies get
 * delivered. pull puts -1 in the stored balance before App.pullUserBalance, so a finished pull
 * shows up as that preference changing.
 */
package miner.bitcoin;

import static org.junit.Assert.*;

import android.preference.PreferenceManager;
import balanceserver.BalanceServer;
import com.sun.net.httpserver.HttpServer;
import java.util.function.BooleanSupplier;
import miner.bitcoin.activity.MainActivity;
import miner.bitcoin.model.User;
import miner.bitcoin.rest.RestService;
import miner.bitcoin.rest.body.PullBalanceBody;
import miner.bitcoin.rest.body.PushExactBalanceBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BalanceSyncTest extends HostTestCase {
    HttpServer server;
    RestService rs;
    /**
     * The same User object App holds, so edits here are what App pushes.
     */
    User u;

    @Before
    public void setUp() throws Exception {
        server = BalanceServer.start(8089);
        rs = App.getRestClient().getRestService();
        u = App.getCurrentUser();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    static boolean await(BooleanSupplier done, int ms) throws Exception {
        // Polls every 20 ms for at most ms / 20 rounds: 250 rounds for 5000, 25 for 500.
        for (int i = 0; i < ms / 20 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // A last check, so a condition met during the final sleep is still seen.
        return done.getAsBoolean();
    }

    double server(String token) {
        try {
            return rs.getBalance(new PullBalanceBody(app().getPackageName(), token)).execute().body().result.money;
        } catch (Exception e) {
            // Any failed call gives -1, which keeps server(...) > 0 false while waiting.
            return -1;
        }
    }

    void seed(String token, float b) throws Exception {
        // spins is always sent as 0.
        rs.setExactBalance(new PushExactBalanceBody(app().getPackageName(), token, b, 0)).execute();
    }

    boolean pull(int ms) throws Exception {
        // commit writes synchronously, so the -1 marker is in place before the pull starts.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putFloat(User.BALANCE, -1).commit();
        App.pullUserBalance();
        // Done once the stored balance is anything but -1; a removed key reads as 0 and counts as
        // done too.
        return await(() -> PreferenceManager.getDefaultSharedPreferences(app()).getFloat(User.BALANCE, 0) != -1, ms);
    }

    @Test // MainActivity pushes on pause, pulls on resume: a reset local balance comes back
    public void roundTrip() throws Exception {
        u.token = "trip";
        bindForegroundService();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // A local rise that the pause must push.
        u.increaseBalance(0.0042);
        c.pause();
        assertTrue(await(() -> server("trip") > 0, 5000));
        // Clearing the local balance shows that the value after resume came from the server.
        u.balance = 0;
        c.resume();
        assertTrue(await(() -> u.balance > 0, 5000));
        // The float 0.0042 must come back unchanged, within 1e-9.
        assertEquals(0.0042f, u.balance, 1e-9);
    }

    @Test // push stores the balance under the app's package and the user's token
    public void pushStores() throws Exception {
        u.token = "push";
        u.balance = 0.0042f;
        App.pushUserBalance();
        assertTrue(await(() -> server("push") > 0, 5000));
        // The server returns the pushed 0.0042 under the token "push".
        assertEquals(0.0042, server("push"), 1e-9);
    }

    @Test // pull raises a lower local balance to the server's, keeps a higher one
    public void pullKeepsHigher() throws Exception {
        u.token = "pull";
        u.balance = 0.001f;
        seed("pull", 0.0042f);
        assertTrue(pull(5000));
        assertEquals(0.0042f, u.balance, 1e-9);
        // A lower server value must leave the local 0.0042 as it is.
        seed("pull", 0.002f);
        assertTrue(pull(5000));
        assertEquals(0.0042f, u.balance, 1e-9);
    }

    @Test // without a token no pull is sent (the server holds a balance for the empty one)
    public void noTokenNoPull() throws Exception {
        u.token = "";
        seed("", 0.0042f);
        // The -1 marker must survive the whole 500 ms wait.
        assertFalse(pull(500));
        // The balance stays 0, so the 0.0042 seeded for the empty token never reached it.
        assertEquals(0f, u.balance, 0);
    }
}
