/*
 * Holds app-wide numeric and text constants for rewards, prices and units, plus a random reward
 * source.
 */
package miner.bitcoin.helper;

import java.util.List;
import java.util.Random;

import miner.bitcoin.provider.FaqProvider;

public class Constants {

    public static final float DEF_PLAN_REW = 2.1e-09F;
    public static final float PREMIUM_PRICE = 0.0017f;
    public static final float PLATINUM_PRICE = 0.003F;
    public static final float PREMIUM_PLAN_REW = 3.9e-09F;
    public static final float PLATINUM_PLAN_REW = 6.3e-09F;

    public static final int referralBonus = 500;
    public static double minPayoutCrypt = 0.005;
    /**
     * These are unit conversion factors. For example, minPayoutCrypt 0.005 times btcToSatoshi
     * gives 500,000 satoshi.
     */
    public static double satoshiToBtc = 1e-8;
    public static double btcToSatoshi = 1e+8;
    public static final String CRYPT = "Bitcoin";
    public static final String CRYPT_CODE = "BTC";
    public static final String CRYPT_CODE_PARTS = "satoshi";
    public static final int NOTIFICATION_CODE = 33;

    public static final String FORMAT_BALANCE = "%.10f";

    /**
     * Returns a whole number from 50 to 109 inclusive, since nextInt(60) yields 0 to 59.
     */
    public static double getReward() {
        return new Random().nextInt(60) + 50;
    }

    public static List<FaqProvider.FaqModel> getExtraFaqs() {
        return null;
    }
}
