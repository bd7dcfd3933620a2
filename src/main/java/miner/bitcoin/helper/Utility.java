/*
 * Static helpers shared by the screens and views: balance formatting, a connectivity check, a
 * share intent carrying the store link, time and date formatting, image tinting and a checkbox
 * drawable built from two colored squares.
 */
package miner.bitcoin.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import miner.bitcoin.App;

public class Utility {

    public static String formatBalance(double balance) {
        return String.format(Constants.FORMAT_BALANCE, balance);
    }

    public static boolean hasInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }

    public static void share(Activity activity, boolean withRefCode) {
        String text = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        if (withRefCode) {
            // The referral code goes on its own line after the store link.
            text = text + "\nMy referral code: " + App.getCurrentUser().refCode;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }

    public static void setDrawableColor(ImageView imageView, int color) {
        // SRC_IN keeps the image's shape and replaces all its colors with the given one.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static String getDate(long millis) {
        // Locale.US keeps the digits Western whatever the device language; the time is shown in
        // the default time zone.
        return new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US).format(new Date(millis));
    }

    public static Drawable getCheckBoxDrawable() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, createSquare(Color.parseColor("#FFA000")));
        // State sets are matched in order, so the empty set must come last as the fallback for
        // unchecked.
        drawable.addState(new int[]{}, createSquare(Color.parseColor("#90A4AE")));
        return drawable;
    }

    private static Drawable createSquare(int color) {
        GradientDrawable square = new GradientDrawable();
        square.setColor(color);
        // 24 dp in pixels; it depends on UIHelper.init having run, otherwise it is 24 pixels.
        int size = (int) UIHelper.getPixel(24);
        square.setSize(size, size);
        return square;
    }
}
