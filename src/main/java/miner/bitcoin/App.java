/*
 * Sets up process-wide state when the app starts and exposes it through static accessors: the
 * application context, a main-thread handler, a REST client and a lazily loaded, persisted User.
 * onCreate runs in a fixed order: crash reporting, context and handler, UI helper, third-party
 * SDKs, rate-dialog session, consent, REST client, and finally marking the user signed in and
 * saving. pullUserBalance and pushUserBalance sync the user's balance with the server
 * asynchronously through Retrofit callbacks. Every static accessor depends on onCreate having run
 * first.
 */
package miner.bitcoin;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import code.junker.JCoder;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import miner.bitcoin.helper.AppPreferenceManager;
import miner.bitcoin.helper.GDPRHelper;
import miner.bitcoin.helper.UIHelper;
import miner.bitcoin.model.User;
import miner.bitcoin.rest.RestClient;
import miner.bitcoin.rest.body.PullBalanceBody;
import miner.bitcoin.rest.body.PushExactBalanceBody;
import miner.bitcoin.rest.response.BalanceResponse;

import rateusdialoghelper.RateDialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import serverconfig.great.app.serverconfig.LibConfigs;

import solution.great.lib.GreatSolution;

public class App extends MultiDexApplication {

    private static Context appContext;
    /**
     * Created without a Looper argument, so it binds to the thread running onCreate, which is the
     * main thread for an Application.
     */
    private static Handler uiHandler;
    /**
     * The same instance is shared by every static method until setCurrentUser replaces it.
     */
    private static User currentUser;
    private static RestClient restClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before the rest of setup, so exceptions thrown by later steps occur with
        // crash reporting already in place.
        Fabric.with(this, new Crashlytics());
        appContext = getApplicationContext();
        uiHandler = new Handler();
        UIHelper.init(appContext);
        initSdks();
        RateDialogHelper.onNewSession(appContext);
        GDPRHelper.sendUserConsent(AppPreferenceManager.getInstance().getConsent());

        // Must exist before pullUserBalance or pushUserBalance is called, since both dereference
        // getRestClient() directly.
        restClient = new RestClient();



        // The first getCurrentUser() call loads the stored user, and update() persists the
        // signed-in flag.
        getCurrentUser().signIn = true;
        update();
    }



    /**
     * The LibConfigs object is built first because GreatSolution's builder takes it; the ad flag
     * follows BuildConfig.DEBUG, which is false here.
     */
    private void initSdks(){
        LibConfigs libConfigs = new LibConfigs
                .Builder()
                .setDomain(JCoder.decode(""))
                .setDebugTag("ApiTag")
                .setShowLogs(false)
                .build(getApplicationContext());
        GreatSolution.init(
                new GreatSolution.Builder()
                .setAppName("TODO")
                .setLibConfigs(libConfigs)
                .setLogsEnabled(false)
                .setAdsEvery5Sec(BuildConfig.DEBUG)
                .build(getApplicationContext()));

    }


    /**
     * The first call creates the User and fills it from storage through load().
     */
    public static User getCurrentUser(){
        if(currentUser == null){
            currentUser = new User();
            currentUser.load();
        }
        return currentUser;
    }

    /**
     * The new user is saved at once; passing null throws NullPointerException at save().
     */
    public static void setCurrentUser(User user){
        App.currentUser = user;
        App.currentUser.save();
    }


    /**
     * Makes sure a user exists, loading it if needed, then persists it; used after in-memory edits
     * such as balance changes.
     */
    public static void update(){
        currentUser = App.getCurrentUser();
        currentUser.save();
    }

    public static Context getContext() {
        return appContext;
    }

    public static String getStringById(@StringRes int id) {
        return appContext.getResources().getString(id);
    }

    public static Handler getUIHandler() {
        return uiHandler;
    }

    public static void pullUserBalance() {
        Log.d("", "Pull balance");
        // A null or empty token means no request is sent.
        if (getCurrentUser().token == null || getCurrentUser().token.length() == 0)
            return;

        getRestClient()
                .getRestService()
                .getBalance(new PullBalanceBody(App.getContext().getPackageName(),
                        App.getCurrentUser().token))
                .enqueue(new Callback<BalanceResponse>() {
                    @Override
                    public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                        BalanceResponse balance = response.body();
                        // A failed or unparsable response yields a null body, so nothing is
                        // updated or saved.
                        if(balance == null || balance.result == null){
                            return;
                        }
                        else{
                            // The 1000L literal forces long arithmetic; if date_registered is an
                            // int, 1,600,000,000 × 1000 would otherwise wrap.
                            Log.d("", "" + balance.result.money + " date: " + balance.result.date_registered*1000L);
                        }
                        // The balance is only ever raised: a local 5.0 with server 3.0 stays 5.0,
                        // while server 8.0 sets it to 8.0 (cast to float).
                        if(App.getCurrentUser().balance < balance.result.money) {
                            App.getCurrentUser().balance = (float) balance.result.money;
                        }
                        // Saves even when the balance did not change.
                        App.update();

                    }

                    @Override
                    public void onFailure(Call<BalanceResponse> call, Throwable t) {
                        Log.d("", "Pull failure");
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Sends the package name, token and local float balance with a final argument of 0; the
     * response is only logged and local state is left untouched.
     */
    public static void pushUserBalance() {
        Call<Void> pushBalanceCall = App.getRestClient().getRestService().setExactBalance(new PushExactBalanceBody(App.getContext().getPackageName(), App.getCurrentUser().token, App.getCurrentUser().balance, 0));
        Log.d("", "Push balance");
        pushBalanceCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.d("", "Push success");
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d("", "Push failure");
                t.printStackTrace();
            }
        });
    }


    /**
     * Returns null until onCreate has run.
     */
    public static RestClient getRestClient() {
        return restClient;
    }
}
