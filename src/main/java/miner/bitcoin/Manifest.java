/*
 * Holds the app's permission-name constant for cloud-to-device messages.
 */
package miner.bitcoin;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "my.mine.btc.permission.C2D_MESSAGE";
    }
}
