/*
 * On each run, asks the connectivity manager held by NetworkStatusMonitor for the active network
 * and stores connected as true exactly when one exists.
 */
package app.network2;

import android.net.ConnectivityManager;

public final class NetworkStatusNotifier implements Runnable {
    @Override
    public final void run() {
        ConnectivityManager connMgr = NetworkStatusMonitor.INSTANCE.getConnectivityManager();
        android.net.Network netObj = connMgr.getActiveNetwork();
        boolean connected = netObj != null;
        NetworkStatusMonitor.INSTANCE.setConnected(connected);
    }
}
