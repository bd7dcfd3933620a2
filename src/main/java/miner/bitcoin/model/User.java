/*
 * Holds the user's account state (balance, plan, referral data, wallet, sign-in token and
 * demo-premium timing) as public fields and persists it in the app's default SharedPreferences.
 * load() fills every field from preferences and falls back to defaults, generating a new referral
 * code and user id when none is stored. save() writes all fields back in one editor batch.
 * getPlanReward() turns the plan into a per-tick reward and can itself call save() when an expired
 * demo plan is downgraded.
 */
package miner.bitcoin.model;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import miner.bitcoin.App;
import miner.bitcoin.helper.Constants;
import miner.bitcoin.helper.RefCodeGenerator;

public class User {

    /**
     * Preference keys used by both save() and load(). Changing any key string leaves previously
     * stored values unread.
     */
    public static final String SIGN_IN = "SIGN_IN";
    public static final String IS_DEMO_PREM = "IS_DEMO_PREM";
    public static final String TIME_DEMO_PREM = "TIME_DEMO_PREM";
    public static final String TOKEN = "TOKEN";
    public static final String BALANCE = "BALANCE";
    public static final String PLAN = "PLAN";
    public static final String TIME_LAST_RESTART = "TIME_LAST_RESTART";
    public static final String BALANCE_UNREALTIME = "BALANCE_UNREALTIME";
    public static final String BALANCE_UNREAL = "BALANCE_UNREAL";
    public static final String MY_REFERRER = "MY_REFERRER";
    public static final String UI_USER_ID = "UI_USER_ID";
    public static final String UI_REF_CODE = "refCode";
    public static final String UI_REFCODE_APPLIED = "UI_REFCODE_APPLIED";
    public static final String UI_VALUE_WALLET = "wallet";
    public static final String PRIVACY_AGREE = "PRIVACY_AGREE";
    /**
     * Plan ids stored under PLAN. getPlanReward() returns 0 for any other value.
     */
    public static final int PLAN_DEF = 1;
    public static final int PLAN_PREMIUM = 2;
    public static final int PLAN_PLATINUM = 3;
    public static final int PLAN_PREMIUM_DEMO = 4;

    /**
     * Saved and loaded under the BALANCE_UNREAL keys, but nothing else in this class reads them.
     */
    public float balanceUserTryToWithdraw;
    public long balanceUserTryToWithdrawTime;
    public float balance;
    public String userId;
    public int plan;
    public String refCode;
    public boolean refCodeApplied;
    public boolean privacyAgreed;
    public boolean isDemoPremiumUsed;
    public long timeDemoPremiumStart;
    public String walletAddress;
    public String myReferrer;
    public boolean signIn;
    public String token;
    public long timeLastRestart;

    /**
     * The double reward is added to a float field, and the compound assignment narrows the sum
     * back to float, so very small rewards may lose precision.
     */
    public void increaseBalance(double reward) {
        balance += reward;
    }

    /**
     * Switches on plan and returns the matching Constants reward. For PLAN_PREMIUM_DEMO it pays
     * the premium rate only while the demo window is open. After that it rewrites plan to PLAN_DEF
     * and persists it, so later calls take the PLAN_DEF branch directly.
     */
    public float getPlanReward() {
        switch (plan) {
            case PLAN_DEF:
                return Constants.DEF_PLAN_REW;
            case PLAN_PREMIUM:
                return Constants.PREMIUM_PLAN_REW;
            case PLAN_PLATINUM:
                return Constants.PLATINUM_PLAN_REW;
            case PLAN_PREMIUM_DEMO:
                if (isDemoPremiumActive()) return Constants.PREMIUM_PLAN_REW;
                // demo period is over, fall back to the default plan
                plan = PLAN_DEF;
                // save() writes every field, not just plan, so any unsaved changes to other fields
                // are persisted here too.
                save();
                return Constants.DEF_PLAN_REW;
        }
        return 0;
    }

    /**
     * With timeDemoPremiumStart at its default of 0, the sum is 36,000,000, which is below any
     * current epoch time, so the demo counts as inactive until a start time is set.
     */
    public boolean isDemoPremiumActive() {
        // demo premium lasts 10 hours
        return timeDemoPremiumStart + 36000000L > System.currentTimeMillis();
    }

    /**
     * apply() commits asynchronously, and every field is written each time, so callers should
     * finish all changes before calling this.
     */
    public void save() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit();
        editor.putFloat(BALANCE, balance);
        editor.putFloat(BALANCE_UNREAL, balanceUserTryToWithdraw);
        editor.putLong(BALANCE_UNREALTIME, balanceUserTryToWithdrawTime);
        editor.putString(UI_USER_ID, userId);
        editor.putInt(PLAN, plan);
        editor.putLong(TIME_LAST_RESTART, timeLastRestart);
        editor.putLong(TIME_DEMO_PREM, timeDemoPremiumStart);
        editor.putString(UI_REF_CODE, refCode);
        editor.putString(MY_REFERRER, myReferrer);
        editor.putBoolean(UI_REFCODE_APPLIED, refCodeApplied);
        editor.putBoolean(IS_DEMO_PREM, isDemoPremiumUsed);
        editor.putBoolean(PRIVACY_AGREE, privacyAgreed);
        editor.putString(UI_VALUE_WALLET, walletAddress);
        editor.putString(TOKEN, token);
        editor.putBoolean(SIGN_IN, signIn);
        editor.apply();
    }

    /**
     * Defaults give an empty balance, PLAN_DEF, zero timestamps, empty strings and false flags for
     * a first run.
     */
    public void load() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        balance = sp.getFloat(BALANCE, 0f);
        balanceUserTryToWithdraw = sp.getFloat(BALANCE_UNREAL, 0f);
        balanceUserTryToWithdrawTime = sp.getLong(BALANCE_UNREALTIME, 0);
        plan = sp.getInt(PLAN, PLAN_DEF);
        timeLastRestart = sp.getLong(TIME_LAST_RESTART, 0);
        timeDemoPremiumStart = sp.getLong(TIME_DEMO_PREM, 0);
        // Java evaluates the default argument eagerly, so generate() runs on every load even when
        // a code is stored. A generated code stays stable only after save() persists it.
        refCode = sp.getString(UI_REF_CODE, RefCodeGenerator.generate());
        myReferrer = sp.getString(MY_REFERRER, "");
        refCodeApplied = sp.getBoolean(UI_REFCODE_APPLIED, false);
        privacyAgreed = sp.getBoolean(PRIVACY_AGREE, false);
        isDemoPremiumUsed = sp.getBoolean(IS_DEMO_PREM, false);
        walletAddress = sp.getString(UI_VALUE_WALLET, "");
        // Same as refCode: a freshly generated id is kept across loads only once save() has stored
        // it.
        userId = sp.getString(UI_USER_ID, RefCodeGenerator.generateUserId());
        signIn = sp.getBoolean(SIGN_IN, false);
        token = sp.getString(TOKEN, "");
    }
}
