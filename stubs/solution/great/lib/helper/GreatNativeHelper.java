// Stand-in for the ad library's native ad loader; there is no ad network, so loading fails.
package solution.great.lib.helper;

import android.app.Activity;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;

public class GreatNativeHelper {

    public static void addStartApp(Activity activity, StartappNativeLoadedCallback callback) {
        callback.onFailure();
    }

    public interface StartappNativeLoadedCallback {
        void onLoaded(NativeAdDetails nad);

        void onFailure();
    }
}
