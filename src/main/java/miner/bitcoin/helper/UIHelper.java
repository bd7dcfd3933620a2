/*
 * Static UI helpers: a dp-to-pixel conversion using the screen density cached by init, and a
 * soft-keyboard hide.
 */
package miner.bitcoin.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class UIHelper {

    /**
     * Stays 1 until init runs, so getPixel(24) gives 24 before init and 72 after it on a density-3
     * screen.
     */
    private static float density = 1f;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token is used, which still belongs to the
        // activity's window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static float getPixel(float dp) {
        return dp * density;
    }
}
