/*
 * Broadcast receiver that, on each broadcast it gets, checks connectivity once through
 * Utility.hasInternet and tells every registered listener whether the network is available.
 * Listeners are only ever added, and are called in the order they were added.
 */
package miner.bitcoin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import miner.bitcoin.helper.Utility;

public class NetworkStateReceiver extends BroadcastReceiver {

    private List<NetworkStateReceiverListener> listeners = new ArrayList<>();

    public void addListener(NetworkStateReceiverListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are not read; the state is queried directly.
        boolean available = Utility.hasInternet(context);
        for (NetworkStateReceiverListener listener : listeners) {
            if (available) {
                listener.networkAvailable();
            } else {
                listener.networkUnavailable();
            }
        }
    }

    public interface NetworkStateReceiverListener {
        void networkAvailable();

        void networkUnavailable();
    }
}
