package miner.bitcoin.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import miner.bitcoin.App;
import miner.bitcoin.R;
import miner.bitcoin.adapter.OfferAdapter;
import miner.bitcoin.event.MineStartedEvent;
import miner.bitcoin.event.MineStoppedEvent;
import miner.bitcoin.event.MinedEvent;
import miner.bitcoin.helper.Constants;
import miner.bitcoin.helper.Utility;
import miner.bitcoin.model.User;
import miner.bitcoin.receiver.NetworkStateReceiver;
import miner.bitcoin.view.AppRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import serverconfig.great.app.serverconfig.model.Offer;
import serverconfig.great.app.serverconfig.model.modelhelper.OffersHelper;

import solution.great.lib.helper.GreatSmartBanner;

public class OffersActivity extends BaseActivity implements OfferAdapter.PayAdapterCallback, NetworkStateReceiver.NetworkStateReceiverListener {
    private OfferAdapter offerAdapter;
    @BindView(R.id.tvBalance)
    protected TextView tvBalance;
    @BindView(R.id.llNoInet)
    protected ViewGroup llNoInet;
    @BindView(R.id.rvItems)
    public AppRecyclerView rvItems;
    @BindView(R.id.emptyView)
    protected LinearLayout emptyView;
    @BindView(R.id.adView)
    public FrameLayout adView;
    protected GreatSmartBanner banner;
    @BindView(R.id.abBack)
    protected ImageView abBack;
    private long offerClickTime = -1;
    private int clickWaitSeconds = 5;
    private boolean rewardShowing = false;

    @Override
    protected void inflateLayout() {
        setContentView(R.layout.offrers_activity);
    }

    private NetworkStateReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        networkReceiver = new NetworkStateReceiver();
        networkReceiver.addListener(this);
        this.registerReceiver(networkReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        setupLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(networkReceiver);
        App.getUIHandler().removeCallbacks(balanceRefresher);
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
        if (!rewardShowing) refreshBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineStartedEvent event) {
        if (!rewardShowing) refreshBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineStoppedEvent event) {
        if (!rewardShowing) refreshBalance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        banner.onResume();
        // Reward the user when returning from an opened offer after the wait time
        if (offerClickTime != -1) {
            long offerClickTimeStop = System.currentTimeMillis();
            long timeElapsed = offerClickTimeStop - offerClickTime;
            if (timeElapsed > clickWaitSeconds * 1000) {
                double realReward = Constants.getReward();
                double balanceRewardInCrypt = realReward * Constants.satoshiToBtc;
                User user = App.getCurrentUser();
                float prb = user.balance;
                user.increaseBalance(balanceRewardInCrypt);
                App.setCurrentUser(user);
                showRewardBalance(prb, (int) realReward);
            }
            offerClickTime = -1;
        }
    }

    private void setupLayout() {
        Utility.setDrawableColor(abBack, getResources().getColor(R.color.white));
        refreshBalance();
        offerAdapter = new OfferAdapter(this);
        LinearLayoutManager llmCards = new LinearLayoutManager(rvItems.getContext(), LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(llmCards);
        rvItems.setHasFixedSize(true);
        rvItems.setAdapter(offerAdapter);
        offerAdapter.networkAvailable(Utility.hasInternet(this));
        setNoInternetVisible(!Utility.hasInternet(this));
        rvItems.setEmptyView(emptyView);
        banner = GreatSmartBanner.createBanner(adView);
    }

    private void setNoInternetVisible(boolean isVisible) {
        if (isVisible)
            llNoInet.setVisibility(View.VISIBLE);
        else llNoInet.setVisibility(View.GONE);
    }

    private Runnable balanceRefresher = new Runnable() {
        @Override
        public void run() {
            refreshBalance();
        }
    };

    private void refreshBalance() {
        float prb = App.getCurrentUser().balance;
        tvBalance.setText(Utility.formatBalance(prb) + " BTC");
    }

    private void showRewardBalance(float prb, int real) {
        tvBalance.setText(Utility.formatBalance(prb) + " + " + real + " satoshi");
        rewardShowing = true;
        App.getUIHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rewardShowing = false;
                refreshBalance();
            }
        }, 3000);
    }

    @Override
    public void networkAvailable() {
        offerAdapter.networkAvailable(true);
        setNoInternetVisible(false);
    }

    @Override
    public void networkUnavailable() {
        offerAdapter.networkAvailable(false);
        setNoInternetVisible(true);
    }

    @OnClick(R.id.abBack)
    public void abBackClick() {
        onBackPressed();
    }

    @Override
    public void onOfferClicked(Offer offer) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(offer.url));
        startActivity(intent);
        try {
            offer.setIsClicked(true);
            OffersHelper.update(offer);
        } catch (Throwable t) {
        }
        clickWaitSeconds = 5;
        offerClickTime = System.currentTimeMillis();
    }
}
