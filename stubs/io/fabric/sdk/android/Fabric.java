// Stand-in for the Fabric SDK entry point; crash reporting is not started.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
