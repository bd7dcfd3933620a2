/*
 * Abstract activity base that builds its screen through the subclass's inflateLayout during
 * onCreate and provides four bottom-navigation handlers. Each handler starts the target activity
 * unless the current instance already is one, so tapping the current tab does nothing.
 */
package miner.bitcoin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class BaseActivity extends AppCompatActivity {

    LinearLayout llOffers;
    LinearLayout llReferal;
    LinearLayout llHome;
    LinearLayout llWithdraw;
    ImageView ivOffers;
    ImageView ivReferral;
    ImageView ivHome;
    ImageView ivWithdraw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses set their content view here, after super.onCreate has run.
        inflateLayout();
    }

    protected abstract void inflateLayout();

    public void offersClicked() {
        // The instanceof test also matches subclasses of OffersActivity, so none of them start
        // another copy of it.
        if (this instanceof OffersActivity)
            return;
        startActivity(new Intent(this, OffersActivity.class));
    }

    public void referralClicked() {
        if (this instanceof ReferralActivity)
            return;
        startActivity(new Intent(this, ReferralActivity.class));
    }

    public void onHomeClicked() {
        if (this instanceof MainActivity)
            return;
        startActivity(new Intent(this, MainActivity.class));
    }

    public void withdrawClicked() {
        if (this instanceof PayoutActivity)
            return;
        startActivity(new Intent(this, PayoutActivity.class));
    }
}
