// Stand-in for the config server's cross-promotion ad entry.
package serverconfig.great.app.serverconfig.model;

public class CustomAd {

    public String packageName;
    public String category;
    public String title;
    public String descr;
}
