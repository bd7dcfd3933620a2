/*
 * Wraps the app's default SharedPreferences as a lazily created singleton, with typed getters and
 * setters for first launch, tutorial, consent, the last shown text index and two timestamps. Some
 * keys come from string resources and others are literals. Every write uses apply, so the value is
 * visible in memory at once and saved to disk asynchronously.
 */
package miner.bitcoin.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import miner.bitcoin.App;
import miner.bitcoin.R;

public class AppPreferenceManager {

    /**
     * Created on the first getInstance call, so App.getContext must already return a context by
     * then.
     */
    private static AppPreferenceManager instance;
    private final SharedPreferences preferences;

    private AppPreferenceManager() {
        preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized AppPreferenceManager getInstance() {
        if (instance == null) {
            instance = new AppPreferenceManager();
        }
        return instance;
    }

    /**
     * Defaults to true until setNotFirstLaunch stores false under the same resource key.
     */
    public boolean getIsFirstLaunch() {
        return preferences.getBoolean(getAppContext().getString(R.string.is_first_launch), true);
    }

    /**
     * Reads and writes the default preferences of the passed context, which is the same store as
     * the cached preferences when that context belongs to this app. The getter returns 0 when
     * nothing was stored.
     */
    public void setLastTextShown(Context context, int index) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("text", index).apply();
    }

    public int getLastTextShown(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("text", 0);
    }

    /**
     * Timestamps default to 0 when never saved, so an elapsed-time check against the current time
     * treats them as long past.
     */
    public void setLastTimeNotification(long time) {
        PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit().putLong("notificationTime", time).apply();
    }

    public long getLastTimeNotification() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext()).getLong("notificationTime", 0);
    }

    public void setLastRateWidgetShownTime(long time) {
        PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit().putLong("jknfjernfewfk", time).apply();
    }

    public long getLastRateWidgetShownTime() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext()).getLong("jknfjernfewfk", 0);
    }

    public void setNotFirstLaunch() {
        saveBoolean(getAppContext().getString(R.string.is_first_launch), false);
    }

    public boolean getIsTutorialEveryTime() {

        return preferences.getBoolean(getAppContext().getString(R.string.sp_tutorail), false);
    }

    public void setTutorialEveryTime(boolean value) {
        saveBoolean(getAppContext().getString(R.string.sp_tutorail), value);
    }

    public void setConsent(boolean value) {
        saveBoolean("GDPR-Consent", value);
    }

    public boolean getConsent() {
        // Consent defaults to true when setConsent has never been called.
        return preferences.getBoolean("GDPR-Consent", true);
    }

    private Context getAppContext() {
        return App.getContext();
    }

    private void saveBoolean(@NonNull String name, boolean value) {
        preferences.edit().putBoolean(name, value).apply();
    }
}
