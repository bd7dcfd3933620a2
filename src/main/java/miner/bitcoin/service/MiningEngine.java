/*
 * Static start and stop hooks that ForegroundService calls when mining is switched on or off.
 */
package miner.bitcoin.service;

public class MiningEngine {

    public static void startMining() {
    }

    public static void stopMining() {
    }

}
