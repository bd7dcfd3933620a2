// Stand-in for the ad library's setup object; it keeps its settings and shows no ad.
package solution.great.lib;

import android.content.Context;

import serverconfig.great.app.serverconfig.LibConfigs;

public class GreatSolution {

    private static GreatSolution instance;

    private String appName;
    private LibConfigs libConfigs;
    private boolean logsEnabled;
    private boolean adsEvery5Sec;

    public static void init(GreatSolution solution) {
        instance = solution;
    }

    public static class Builder {

        private GreatSolution solution = new GreatSolution();

        public Builder setAppName(String appName) {
            solution.appName = appName;
            return this;
        }

        public Builder setLibConfigs(LibConfigs libConfigs) {
            solution.libConfigs = libConfigs;
            return this;
        }

        public Builder setLogsEnabled(boolean logsEnabled) {
            solution.logsEnabled = logsEnabled;
            return this;
        }

        public Builder setAdsEvery5Sec(boolean adsEvery5Sec) {
            solution.adsEvery5Sec = adsEvery5Sec;
            return this;
        }

        public GreatSolution build(Context context) {
            return solution;
        }
    }
}
