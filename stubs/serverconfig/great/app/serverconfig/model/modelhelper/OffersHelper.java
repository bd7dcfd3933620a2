// Stand-in for the config-server client's offer bookkeeping (showings and clicks).
package serverconfig.great.app.serverconfig.model.modelhelper;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.model.Offer;

public class OffersHelper {

    public static void notifyShown(Offer offer) {
        offer.shownCount++;
    }

    public static void update(Offer offer) {
        for (Offer o : AwsApp.getOffers()) {
            if (offer.url.equals(o.url))
                o.isClicked = offer.isClicked;
        }
    }
}
