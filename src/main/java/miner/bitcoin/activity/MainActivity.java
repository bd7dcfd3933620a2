/*
 * Main screen showing the balance, the mining state, a start/stop control and a list of a plan
 * card plus ad entries. Between onStart and onStop it is bound to ForegroundService and registered
 * on the EventBus, so mining events refresh the labels on the main thread. On connect, the
 * service's isRunning sets the icon. The start/stop tap sends an action intent to the service. A
 * NetworkStateReceiver registered in setupViews and removed in onDestroy toggles the no-internet
 * view. The balance is pushed on pause and pulled on resume.
 */
package miner.bitcoin.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import miner.bitcoin.App;
import miner.bitcoin.R;
import miner.bitcoin.adapter.MainAdapter;
import miner.bitcoin.adapter.MainAdapter.MainModel;
import miner.bitcoin.event.MineStartedEvent;
import miner.bitcoin.event.MineStoppedEvent;
import miner.bitcoin.event.MinedEvent;
import miner.bitcoin.helper.MyRateDialogHelper;
import miner.bitcoin.helper.Utility;
import miner.bitcoin.receiver.NetworkStateReceiver;
import miner.bitcoin.service.ForegroundService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.helper.AwsApiHelper;
import serverconfig.great.app.serverconfig.helper.VersionUpdater;
import serverconfig.great.app.serverconfig.model.CustomAd;

import solution.great.lib.ads.InterstitialAdLogicControl;
import solution.great.lib.helper.GreatNativeHelper;
import solution.great.lib.helper.GreatSmartBanner;

public class MainActivity extends BaseActivity implements MainAdapter.MainAdapterCallback,
										NetworkStateReceiver.NetworkStateReceiverListener {
	/**
	 * Both fields are static, so the last chosen ad index carries over between getRandomCustomAd
	 * calls and across MainActivity instances in the same process.
	 */
	private static Random random = new Random();
	private static int lastAdIndex = -1;

	@BindView(R.id.tvMiningLeftTime)
	protected TextView tvMiningLeftTime;

	@BindView(R.id.tvBalance)
	protected TextView tvBalance;

	@BindView(R.id.rvItems)
	public RecyclerView rvItems;

	@BindView(R.id.llNoInet)
	protected ViewGroup llNoInet;

	@BindView(R.id.adView)
	public FrameLayout adView;

	@BindView(R.id.ivStartStop)
	public ImageView ivStartStop;

	protected GreatSmartBanner banner;
	/**
	 * Set true on connect and false on disconnect or onStop. The service field itself is not reset
	 * in either place, so it keeps the last instance received.
	 */
	private boolean serviceBound = false;
	private ForegroundService service;
	private MainAdapter adapter;
	private Drawable playIcon, pauseIcon;
	private NetworkStateReceiver networkReceiver;

	/*
	* Handler for service binding
	* */
	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			// The cast holds only when the service hands back its LocalBinder from onBind; any
			// other binder would throw ClassCastException.
			ForegroundService.LocalBinder binder = (ForegroundService.LocalBinder) service;
			MainActivity.this.service = binder.getService();
			serviceBound = true;
			// Binding completes asynchronously, so this is the first point after bindService where
			// the icon and label reflect the service's real state.
			setMiningState(MainActivity.this.service.isRunning());
		}

		@Override
		public void onServiceDisconnected(ComponentName arg0) {
			serviceBound = false;
		}
	};

	@Override
	protected void inflateLayout() {
		setContentView(R.layout.activity_main);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// setupViews uses rvItems, adView and llNoInet, so views must be bound first.
		ButterKnife.bind(this);
		setupViews();
		VersionUpdater.check(this, "2.1", getString(R.string.app_name));
	}

	/*
	* Inbox for mined event
	* */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MinedEvent event){
		updateBalance();
	}

	/**
	 * ThreadMode.MAIN lets these handlers touch views directly. They only receive events while
	 * registered between onStart and onStop.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MineStartedEvent event){
		setMiningState(true);
		updateBalance();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MineStoppedEvent event){
		setMiningState(false);
		updateBalance();
	}

	@Override
	public void tvUpgradeCLicked() {
		Intent i = new Intent(this, PlanActivity.class);
		// Request code 324 is matched in onActivityResult, where only RESULT_OK refreshes the plan
		// item.
		startActivityForResult(i, 324);
		overridePendingTransition(R.anim.fade_in_at_once, R.anim.fade_out_at_once);
	}

	@Override
	protected void onStart() {
		super.onStart();
		EventBus.getDefault().register(this);
		Intent intent = new Intent(this, ForegroundService.class);

		// BIND_AUTO_CREATE creates the service if needed; the connection callback arrives later.
		bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

		// Non-null here only from an earlier binding, giving an immediate refresh before the new
		// connection reports.
		if (service != null)
			setMiningState(service.isRunning());
	}

	@Override
	protected void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
		// A normal unbind does not trigger onServiceDisconnected, so serviceBound is cleared by
		// hand.
		unbindService(serviceConnection);
		serviceBound = false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 324 && resultCode == RESULT_OK) {
			updatePlan();
		}
	}

	/**
	 * Running shows the pause icon and stopped shows the play icon, so the icon offers the
	 * opposite action.
	 */
	private void setMiningState(boolean isRunnning) {
		if (isRunnning) {
			tvMiningLeftTime.setText(R.string.miner_is_running);
			ivStartStop.setImageDrawable(pauseIcon);
		} else {
			tvMiningLeftTime.setText(R.string.miner_is_stopped);
			ivStartStop.setImageDrawable(playIcon);
		}

		updateBalance();
	}

	private void updateBalance() {
		// Read fresh from the current user on each call and shown as the formatted value with a "
		// BTC" suffix.
		final float balance = App.getCurrentUser().balance;
		tvBalance.setText(Utility.formatBalance(balance) + " BTC");
	}

	private void updatePlan() {
		adapter.updatePlan();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in setupViews, which runs once from onCreate.
		unregisterReceiver(networkReceiver);
	}

	private void setupViews() {
		setupRecycler();
		banner = GreatSmartBanner.createBanner(adView);

		AwsApiHelper.checkUpdate();

		// Show rate me dialog
		if (App.getCurrentUser().isDemoPremiumUsed == false)
			MyRateDialogHelper.show(this);

		// init play/pause icons
		playIcon = getResources().getDrawable(R.drawable.baseline_play_arrow_white_36);
		pauseIcon = getResources().getDrawable(R.drawable.baseline_pause_white_36);

		// init network state receiver to show the no internet view
		networkReceiver = new NetworkStateReceiver();
		networkReceiver.addListener(this);
		// The receiver reports connectivity broadcasts back through networkAvailable and
		// networkUnavailable on this activity.
		registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

		// Sets the starting visibility from a direct connectivity check without waiting for a
		// broadcast.
		setNoInternetVisible(!Utility.hasInternet(this));
	}


	private void setupRecycler() {
		// The list starts as the plan card plus up to two custom ads. The AdMob native entry is
		// appended at once. The StartApp entry is appended only when its load callback fires, so
		// its position relative to the AdMob entry depends on when loading completes. A failed
		// load adds nothing.
		adapter = new MainAdapter(this);
		adapter.setItems(buildItems());
		GreatNativeHelper.addStartApp(this, new GreatNativeHelper.StartappNativeLoadedCallback() {

			@Override
			public void onLoaded(NativeAdDetails nad) {
				adapter.addItem(MainModel.createStartapp(nad));
			}

			@Override
			public void onFailure() {

			}
		});

		adapter.addItem(MainModel.createAdMobNative());

		LinearLayoutManager layoutManager = new LinearLayoutManager(rvItems.getContext(),
			LinearLayoutManager.VERTICAL, false);
		rvItems.setLayoutManager(layoutManager);
		rvItems.setHasFixedSize(true);
		rvItems.setAdapter(adapter);
	}

	public static CustomAd getRandomCustomAd() {
		// Chooses the list by size: with 0 or 1 crypto ads the full list is used; with 2 or 3 a
		// coin flip picks the full list half the time; with 4 or more the crypto list is kept.
		// lastAdIndex is compared as a position only, even when the chosen list differs from the
		// previous call.
		List<CustomAd> ads = AwsApp.getCustomAds("crypto"); // Try to load crypto applications only

		if (ads.size() <= 1)
			ads = AwsApp.getCustomAds();
		else if (ads.size() <= 3)
			if (new Random().nextInt(2) == 0)
				ads = AwsApp.getCustomAds();

		if (ads.size() > 0) {
			int size = ads.size();
			// Steps back by one, wrapping to the last entry, when the pick is this app or repeats
			// lastAdIndex, and once more when that step lands on this app. For example, with size 5
			// a pick of 0 becomes 4. With size 1 the index always stays 0.
			int index = random.nextInt(size);

			// avoid this package
			if (ads.get(index).packageName.equalsIgnoreCase(App.getContext().getPackageName())) {
				if (index > 0)
					index--;
				else
					index = size - 1;
			}

			// Avoid same ad
			if (index == lastAdIndex) {
				if (index > 0)
					index--;
				else
					index = size - 1;
				if (ads.get(index).packageName.equalsIgnoreCase(App.getContext().getPackageName()))
					index = index > 0 ? index - 1 : size - 1;
			}

			// Recorded so the next call can avoid returning the same position.
			lastAdIndex = index;
			return ads.get(index);
		}

		return null;
	}

	private List<MainModel> buildItems() {
		List<MainModel> items = new ArrayList<>();

		// first add plan
		items.add(MainModel.createPlan());

		// first ad
		CustomAd ad = getRandomCustomAd();
		// A null result just leaves that slot out, so buildItems returns between one and three
		// entries.
		if (ad != null) {
			items.add(MainModel.createCustomAd(ad));
		}

		// second ad
		ad = getRandomCustomAd();
		if (ad != null)
			items.add(MainModel.createCustomAd(ad));

		return items;
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Saves the balance when the screen goes to the background; onResume reloads it.
		App.pushUserBalance();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The banner is created in setupViews during onCreate, so it exists by the time onResume
		// runs.
		banner.onResume();
		App.pullUserBalance();
	}

	@OnClick(R.id.abShare)
	public void onShareClicked() {
		Utility.share(this, true);
	}

	@OnClick(R.id.abSettings)
	public void onSettingsClicked() {
		Intent i = new Intent(this, SettingsActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.fade_in_at_once, R.anim.fade_out_at_once);

		InterstitialAdLogicControl.show();
	}


	@Override
	public void onCustomAdClicked(String packageName) {
		try {
			// Tries the store app's market URI first and falls back to the web store page when no
			// activity handles it.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
		}
	}

	@OnClick(R.id.ivStartStop)
	public void onivStartStopClicked() {
		// The interstitial attempt runs on every tap, before the service check.
		InterstitialAdLogicControl.showAdmob();

		// service stays null until the first connection, so a tap before then only shows the
		// toast.
		if (service != null) {
			if (service.isRunning()) {
				// Stop mining
				Intent intent = ForegroundService.createIntent(ForegroundService.ACTION_STOP_MINING);
				App.getContext().startService(intent);
			} else {
				// Start mining
				// write time
				Log.d("JJJJJJJJ", "save time : " + Utility.getTime());
				// The restart time is written and saved through setCurrentUser before the start
				// intent is sent.
				App.getCurrentUser().timeLastRestart = Utility.getTime();
				App.setCurrentUser(App.getCurrentUser());
				Intent intent = ForegroundService.createIntent(ForegroundService.ACTION_START_MINING);
				App.getContext().startService(intent);
			}
		} else {
			Toast.makeText(this, "Please, try again later, internal error", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * GONE rather than INVISIBLE, so the hidden view takes no layout space.
	 */
	private void setNoInternetVisible(boolean visible) {
		if (visible)
			llNoInet.setVisibility(View.VISIBLE);
		else
			llNoInet.setVisibility(View.GONE);
	}

	@Override
	public void networkAvailable() {
		setNoInternetVisible(false);
	}

	@Override
	public void networkUnavailable() {
		setNoInternetVisible(true);
	}
}
