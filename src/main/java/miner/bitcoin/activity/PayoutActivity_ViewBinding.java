package miner.bitcoin.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import miner.bitcoin.R;

public class PayoutActivity_ViewBinding<T extends PayoutActivity> extends BaseActivity_ViewBinding<T> {
    private View viewBtnGetBtc;

    @UiThread
    public PayoutActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.etWallet = Utils.findRequiredViewAsType(source, R.id.etWallet, "field 'etWallet'", EditText.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.llWallet = Utils.findRequiredViewAsType(source, R.id.llWallet, "field 'llWallet'", LinearLayout.class);
        target.llWithdrawals = Utils.findRequiredViewAsType(source, R.id.llWithdrawals, "field 'llWithdrawals'", LinearLayout.class);
        target.ivWarning = Utils.findRequiredViewAsType(source, R.id.ivWarning, "field 'ivWarning'", ImageView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        target.tvExplanation = Utils.findRequiredViewAsType(source, R.id.tvExplanation, "field 'tvExplanation'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnGetBtc, "field 'btnGetBtc' and method 'clickPayout'");
        target.btnGetBtc = Utils.castView(view, R.id.btnGetBtc, "field 'btnGetBtc'", Button.class);
        viewBtnGetBtc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPayout();
            }
        });
        target.llExplanations = Utils.findRequiredViewAsType(source, R.id.llExplanations, "field 'llExplanations'", LinearLayout.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.etWallet = null;
        target.ivIcon = null;
        target.llWallet = null;
        target.llWithdrawals = null;
        target.ivWarning = null;
        target.tvBalance = null;
        target.tvExplanation = null;
        target.btnGetBtc = null;
        target.llExplanations = null;
        target.adView = null;

        viewBtnGetBtc.setOnClickListener(null);
        viewBtnGetBtc = null;
    }
}
