// Stand-in for the ad library's interstitial control; no ad is shown.
package solution.great.lib.ads;

public class InterstitialAdLogicControl {

    public static void show() {
    }

    public static void showAdmob() {
    }
}
