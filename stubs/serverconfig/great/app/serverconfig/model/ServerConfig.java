// Stand-in for the config server's settings object; the custom property is unset until set.
package serverconfig.great.app.serverconfig.model;

public class ServerConfig {

    public String customPropery;

    public String getCustomPropery() {
        return customPropery;
    }
}
