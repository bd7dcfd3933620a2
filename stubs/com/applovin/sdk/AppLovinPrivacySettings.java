// Stand-in for the AppLovin ad SDK's privacy settings; the consent is kept, no ad is served.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {

    public static boolean hasUserConsent;

    public static void setHasUserConsent(boolean value, Context context) {
        hasUserConsent = value;
    }
}
