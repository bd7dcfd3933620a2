package miner.bitcoin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import miner.bitcoin.helper.AppPreferenceManager;
import miner.bitcoin.service.ForegroundService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import serverconfig.great.app.serverconfig.AwsApp;

/**
 * Does the host's part that Android does and Robolectric leaves out (the bound ForegroundService
 * and its started intents), and clears the app's and its libraries' static state after each test, since Robolectric
 * keeps static fields from one test to the next.
 */
public abstract class HostTestCase {

    protected ForegroundService service;

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** bindService then hands over the real service's LocalBinder, as Android would. */
    protected ForegroundService bindForegroundService() {
        service = Robolectric.setupService(ForegroundService.class);
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), ForegroundService.class), service.onBind(null));
        return service;
    }

    /** Intents passed to startService reach the service's onStartCommand. */
    protected void deliverStartedServices() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            service.onStartCommand(intent, 0, 1);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void resetStatics() throws Exception {
        setStatic(App.class, "currentUser", null);
        setStatic(AppPreferenceManager.class, "instance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        ForegroundService.isRunning = false;
        AwsApp.getCustomAds().clear();
        AwsApp.getOffers().clear();
        AwsApp.getServerConfig().customPropery = null;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
