/*
 * Base for dialogs built from a custom view: the constructor gets the view from the subclass
 * through onCreateView, wraps it in an AlertDialog and shows it at once. Because onCreateView runs
 * inside this constructor, fields that a subclass assigns in its own constructor are still unset
 * when it runs.
 */
package miner.bitcoin.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public abstract class BaseDialogHelper {

    private Context context;
    protected AlertDialog alertDialog;

    protected BaseDialogHelper(Context context) {
        this.context = context;
        View container = onCreateView();
        initDialog(container);

    }

    protected void initDialog(View container) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setView(container);

        alertDialog = alert.create();

        alertDialog.show();
    }

    public void dismiss() {
        // Safe to call more than once: it only dismisses a dialog that is still showing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    protected Context getContext() {
        return context;
    }

    /**
     * The view starts transparent at half size and grows to full size over 200 ms after the given
     * delay in ms, overshooting slightly before settling.
     */
    protected void initAnimation(View view, int delay){
        view.setAlpha(0);
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);
        view.animate().
                setStartDelay(delay).
                setDuration(200).
                setInterpolator(new OvershootInterpolator()).
                alpha(1).scaleX(1).scaleY(1);
    }

    protected abstract View onCreateView();
}
