/*
 * Configures and shows a rating dialog built by a third-party builder, colored with the app's
 * primary-dark and accent colors. The colors and app name come from the application context's
 * resources, while the dialog is attached to the passed activity. The day and session amounts are
 * handed to the library, which decides from them whether to show the dialog.
 */
package miner.bitcoin.helper;

import android.app.Activity;
import android.content.res.Resources;

import miner.bitcoin.App;
import miner.bitcoin.R;

import rateusdialoghelper.RateDialogHelper;

public class MyRateDialogHelper {

    public static void show(Activity context) {
        final Resources res = App.getContext().getResources();
        final int colorDarkBlue = res.getColor(R.color.colorPrimaryDark);
        final int colorAzure = res.getColor(R.color.colorAccent);
        new RateDialogHelper.Builder()
                .setRatingColorActive(colorAzure)
                .setRatingColorInactive(colorDarkBlue)
                .setTitleAppNameColor(colorAzure)
                .setCancelColor(colorDarkBlue)
                .setAppName(App.getContext().getResources().getString(R.string.app_name))
                .setRateColor(colorAzure)
                .setFeedbackEmail("youremail@gmail.com")
                .setDayAmount(0)
                .setSessionAmount(2)
                .build().showRateDialog(context);
    }

}
