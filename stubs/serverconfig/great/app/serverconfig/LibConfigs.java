// Stand-in for the config-server client's settings; build() makes them the ones AwsApp returns.
package serverconfig.great.app.serverconfig;

import android.content.Context;

public class LibConfigs {

    private String domain;

    public String getDomain() {
        return domain;
    }

    public static class Builder {

        private LibConfigs configs = new LibConfigs();

        public Builder setDomain(String domain) {
            configs.domain = domain;
            return this;
        }

        public Builder setDebugTag(String debugTag) {
            return this;
        }

        public Builder setShowLogs(boolean showLogs) {
            return this;
        }

        public LibConfigs build(Context context) {
            AwsApp.libConfigs = configs;
            return configs;
        }
    }
}
