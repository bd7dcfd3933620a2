// Stand-in for the config-server client's update call; there is no server, so it does nothing.
package serverconfig.great.app.serverconfig.helper;

public class AwsApiHelper {

    public static void checkUpdate() {
    }
}
