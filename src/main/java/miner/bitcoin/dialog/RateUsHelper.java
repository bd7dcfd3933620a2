/*
 * Shows a rate-us dialog whose agree button notifies the callback and then closes the dialog. Like
 * PrivacyDialog, it shows itself from the constructor, and callback is assigned only after the
 * dialog is up. The nested PrivacyDialogCallback is not used within this class.
 */
package miner.bitcoin.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import miner.bitcoin.R;

public class RateUsHelper extends BaseDialogHelper {

    public static void show(Context context, RateUsHelperCallback callback) {
        new RateUsHelper(context, callback);
    }

    private RateUsHelperCallback callback;

    private RateUsHelper(Context context, RateUsHelperCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected View onCreateView() {
        View container = LayoutInflater.from(getContext()).inflate(R.layout.rate_on_gp, null);

        // Binding here attaches the agree-button click handler; no fields are bound.
        ButterKnife.bind(this, container);

        return container;
    }


    @OnClick(R.id.btnAgree)
    public void onbtnAgreeClick() {
        // The callback runs before dismiss, while the dialog is still showing.
        callback.onGoneToGooglePlay();
        dismiss();
    }

    public interface RateUsHelperCallback {
        void onGoneToGooglePlay();
    }
    public interface PrivacyDialogCallback{
        void onOpenPrivacy(String url);
    }
}
