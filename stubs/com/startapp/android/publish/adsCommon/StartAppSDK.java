// Stand-in for the StartApp ad SDK's consent call; the consent is kept, no ad is served.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static boolean userConsent;

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        userConsent = enabled;
    }
}
