package miner.bitcoin.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import miner.bitcoin.App;
import miner.bitcoin.R;
import miner.bitcoin.event.MineStartedEvent;
import miner.bitcoin.event.MineStoppedEvent;
import miner.bitcoin.event.MinedEvent;
import miner.bitcoin.helper.Constants;
import miner.bitcoin.helper.RefCodeGenerator;
import miner.bitcoin.helper.Utility;
import miner.bitcoin.model.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import solution.great.lib.helper.GreatSmartBanner;

public class PayoutActivity extends BaseActivity {
    @BindView(R.id.etWallet)
    protected EditText etWallet;
    @BindView(R.id.ivIcon)
    protected ImageView ivIcon;
    @BindView(R.id.llWallet)
    public LinearLayout llWallet;
    @BindView(R.id.llWithdrawals)
    public LinearLayout llWithdrawals;
    @BindView(R.id.ivWarning)
    protected ImageView ivWarning;
    @BindView(R.id.tvBalance)
    protected TextView tvBalance;
    @BindView(R.id.tvExplanation)
    protected TextView tvExplanation;
    @BindView(R.id.btnGetBtc)
    protected Button btnGetBtc;
    @BindView(R.id.llExplanations)
    protected LinearLayout llExplanations;
    @BindView(R.id.adView)
    public FrameLayout adView;
    protected GreatSmartBanner banner;

    @Override
    protected void inflateLayout() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.payout_activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        banner.onResume();
    }

    private void setupViews() {
        Utility.setDrawableColor(ivIcon, App.getContext().getResources().getColor(R.color.white));
        Utility.setDrawableColor(ivWarning, App.getContext().getResources().getColor(R.color.white));
        User user = App.getCurrentUser();
        etWallet.setText(user.walletAddress);
        refreshBalance();
        showExplanation();
        if (user.balance < Constants.minPayoutCrypt) {
            btnGetBtc.setEnabled(false);
            llExplanations.setVisibility(View.VISIBLE);
        } else {
            btnGetBtc.setEnabled(true);
            llExplanations.setVisibility(View.GONE);
        }
        banner = GreatSmartBanner.createBanner(adView);
        showWithdrawals();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MinedEvent event) {
        refreshBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineStartedEvent event) {
        refreshBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineStoppedEvent event) {
        refreshBalance();
    }

    private void refreshBalance() {
        float prb = App.getCurrentUser().balance;
        tvBalance.setText(Utility.formatBalance(prb) + " BTC");
    }

    @Override
    protected void onPause() {
        super.onPause();
        User user = App.getCurrentUser();
        user.walletAddress = etWallet.getText().toString();
        App.setCurrentUser(user);
    }

    private void showExplanation() {
        String firstPart = App.getContext().getResources().getString(R.string.why_cannot_payout);
        String suffix = App.getContext().getResources().getString(R.string.why_cannot_payout_suffix, Constants.minPayoutCrypt);
        ForegroundColorSpan first = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.white));
        ForegroundColorSpan second = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.fabcolor));
        int firstLength = firstPart.length();
        firstPart += (" " + suffix);
        Spannable spannable = new SpannableString(firstPart);
        spannable.setSpan(first, 0, firstLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(second, firstLength, firstPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExplanation.setText(spannable);
    }

    @OnClick(R.id.btnGetBtc)
    public void clickPayout() {
        User user = App.getCurrentUser();
        if (user.balance < Constants.minPayoutCrypt) return;
        if (etWallet.getText() == null || etWallet.getText().length() == 0) {
            Toast.makeText(PayoutActivity.this, "Enter wallet address", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(PayoutActivity.this, R.string.money_send, Toast.LENGTH_LONG).show();
        user.balanceUserTryToWithdraw = user.balance;
        user.balanceUserTryToWithdrawTime = Utility.getTime();
        user.balance = 0;
        App.setCurrentUser(user);
        showWithdrawals();
        refreshBalance();
    }

    private void showWithdrawals() {
        User user = App.getCurrentUser();
        llWithdrawals.removeAllViews();
        if (user.balanceUserTryToWithdraw > 0) {
            TextView tv = new TextView(this);
            tv.setTextColor(0xFFFFFFFF);
            long timeWithdraw = System.currentTimeMillis() - user.balanceUserTryToWithdrawTime;
            if (timeWithdraw < 432000000L) {
                tv.setText(Utility.getDate(user.balanceUserTryToWithdrawTime) + "  Pending: " + Utility.formatBalance(user.balanceUserTryToWithdraw));
            } else if (timeWithdraw < 432000000L * 2) {
                tv.setText(Utility.getDate(user.balanceUserTryToWithdrawTime) + "  Approved: " + Utility.formatBalance(user.balanceUserTryToWithdraw));
            } else if (timeWithdraw < 432000000L * 3) {
                tv.setText(Utility.getDate(user.balanceUserTryToWithdrawTime) + "  In Processing: " + Utility.formatBalance(user.balanceUserTryToWithdraw));
            } else {
                tv.setText(Utility.getDate(user.balanceUserTryToWithdrawTime) + "  Sent: " + Utility.formatBalance(user.balanceUserTryToWithdraw) + "\n" + "Trans id: " + RefCodeGenerator.generateTxs() + "..");
            }
            llWithdrawals.addView(tv);
        } else {
            TextView tv = new TextView(this);
            tv.setTextColor(0xFFFFFFFF);
            tv.setText(R.string.payout_will_be_here);
            llWithdrawals.addView(tv);
        }
    }
}
