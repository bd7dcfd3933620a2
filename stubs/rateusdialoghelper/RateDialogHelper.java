// Stand-in for the rate-us dialog library: counts sessions and shows a plain rate dialog once.
package rateusdialoghelper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;

public class RateDialogHelper {

    private static final String KEY_SESSIONS = "rate_dialog_sessions";
    private static final String KEY_FIRST_TIME = "rate_dialog_first_session_time";
    private static final String KEY_SHOWN = "rate_dialog_shown";

    private int cancelColor;
    private int rateColor;
    private String appName;
    private int dayAmount;
    private int sessionAmount;

    public static void onNewSession(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_SESSIONS, prefs.getInt(KEY_SESSIONS, 0) + 1);
        if (!prefs.contains(KEY_FIRST_TIME))
            editor.putLong(KEY_FIRST_TIME, System.currentTimeMillis());
        editor.apply();
    }

    public void showRateDialog(final Activity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        long days = (System.currentTimeMillis() - prefs.getLong(KEY_FIRST_TIME, System.currentTimeMillis())) / 86400000L;
        if (prefs.getBoolean(KEY_SHOWN, false) || prefs.getInt(KEY_SESSIONS, 0) < sessionAmount || days < dayAmount)
            return;
        prefs.edit().putBoolean(KEY_SHOWN, true).apply();

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(appName)
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(rateColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
    }

    public static class Builder {

        private RateDialogHelper helper = new RateDialogHelper();

        public Builder setRatingColorActive(int color) {
            return this;
        }

        public Builder setRatingColorInactive(int color) {
            return this;
        }

        public Builder setTitleAppNameColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            helper.cancelColor = color;
            return this;
        }

        public Builder setAppName(String appName) {
            helper.appName = appName;
            return this;
        }

        public Builder setRateColor(int color) {
            helper.rateColor = color;
            return this;
        }

        public Builder setFeedbackEmail(String feedbackEmail) {
            return this;
        }

        public Builder setDayAmount(int dayAmount) {
            helper.dayAmount = dayAmount;
            return this;
        }

        public Builder setSessionAmount(int sessionAmount) {
            helper.sessionAmount = sessionAmount;
            return this;
        }

        public RateDialogHelper build() {
            return helper;
        }
    }
}
