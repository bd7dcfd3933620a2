/*
 * Forwards a single consent flag to both ad SDKs, so one call keeps them in agreement. StartApp
 * also receives a fixed consent-type label and the current time as the moment consent was given.
 */
package miner.bitcoin.helper;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import miner.bitcoin.App;

public class GDPRHelper {

    public static void sendUserConsent(boolean value) {
        //adStart
        sendStartAppConsent(value);
        //applovin
        sendAppLovinConsent(value);
    }

    private static void sendStartAppConsent(boolean value) {
        StartAppSDK.setUserConsent(App.getContext(),
                "EULA",
                System.currentTimeMillis(),
                value);
    }

    private static void sendAppLovinConsent(boolean value) {
        AppLovinPrivacySettings.setHasUserConsent(value, App.getContext());
    }
}
