/*
 * Robolectric test of the app's launch: it starts the stub balance server on the port from the
 * app's own server URL, opens the launcher activity and, if that finishes after starting another,
 * opens that one too. After queued services run and the main looper is idle, it prints every
 * visible text and draws the decor view into a PNG.
 */
package miner.bitcoin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import balanceserver.BalanceServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, as Android would do it, under Robolectric: the balance server from stubs/
 * runs, App comes from the manifest, the LAUNCHER activity opens (and the one it hands on to),
 * with the host's part done. Prints the texts that the screen shows and writes target/start.png.
 * Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends HostTestCase {

    @Test
    public void start() throws Exception {
        // The port is read from the same resource RestClient uses as its base URL, so the app's
        // requests reach this server.
        HttpServer server = BalanceServer.start(new URL(App.getStringById(R.string.balance_server_url)).getPort());
        try {
            // bindForegroundService, app, idle and deliverStartedServices are inherited from
            // HostTestCase.
            bindForegroundService();
            Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
            Activity activity = open(intent);
            // A launcher activity that finishes after starting another is followed once to that
            // activity; longer chains are not followed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (activity.isFinishing() && next != null) {
                activity = open(next);
            }
            // Services started during setup run once delivered, and idle then runs what they
            // posted, so the screen reflects them before it is read.
            deliverStartedServices();
            idle();
            View screen = activity.getWindow().getDecorView();
            System.out.println("=== " + activity.getClass().getSimpleName() + " shows:");
            printTexts(screen);
            // NATIVE graphics mode makes this drawing produce real pixels; the decor view is
            // already laid out by setup.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("=== screen saved to " + png.getAbsolutePath());
        } finally {
            // Stops the server even if a step fails, freeing the port.
            server.stop(0);
        }
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name its component explicitly; the class is loaded from that name.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the create, start, postCreate, resume and visible steps in order.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void printTexts(View view) {
        // A view not shown or wholly off screen is skipped along with its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
