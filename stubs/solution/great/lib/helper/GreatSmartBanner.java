// Stand-in for the ad library's banner; the container stays empty, no ad is shown.
package solution.great.lib.helper;

import android.widget.FrameLayout;

public class GreatSmartBanner {

    public static GreatSmartBanner createBanner(FrameLayout container) {
        return new GreatSmartBanner();
    }

    public void onResume() {
    }
}
