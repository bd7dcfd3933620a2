// Stand-in for the config-server client's version check; there is no server, so it does nothing.
package serverconfig.great.app.serverconfig.helper;

import android.app.Activity;

public class VersionUpdater {

    public static void check(Activity activity, String version, String appName) {
    }
}
