// Stand-in for the config/ad server client's data; with no server the lists start empty.
package serverconfig.great.app.serverconfig;

import java.util.ArrayList;
import java.util.List;

import serverconfig.great.app.serverconfig.model.CustomAd;
import serverconfig.great.app.serverconfig.model.Offer;
import serverconfig.great.app.serverconfig.model.ServerConfig;

public class AwsApp {

    static LibConfigs libConfigs;
    private static final List<CustomAd> customAds = new ArrayList<>();
    private static final List<Offer> offers = new ArrayList<>();
    private static final ServerConfig serverConfig = new ServerConfig();

    public static LibConfigs getLibConfigs() {
        return libConfigs;
    }

    public static List<CustomAd> getCustomAds() {
        return customAds;
    }

    public static List<CustomAd> getCustomAds(String category) {
        List<CustomAd> res = new ArrayList<>();
        for (CustomAd ad : customAds) {
            if (category.equals(ad.category))
                res.add(ad);
        }
        return res;
    }

    public static List<Offer> getOffers() {
        return offers;
    }

    public static ServerConfig getServerConfig() {
        return serverConfig;
    }
}
