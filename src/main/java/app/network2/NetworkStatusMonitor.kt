/*
 * Tracks whether any network is active and publishes it as a StateFlow that starts at true. On
 * first access the object registers a ConnectivityManager callback, then sets the state from
 * activeNetwork. Callbacks later update it through setConnected, which changes the value and logs
 * only when it differs.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.now.appcontext.AppContextHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.AppLogger

object NetworkStatusMonitor {
    val connectedState = MutableStateFlow(true)
    /**
     * Declared before init, so it is already set when the init block registers the callback and
     * reads activeNetwork.
     */
    val connectivityManager = AppContextHolder.getAppContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    init {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                AppLogger.i("NetworkStatusManager")
                AppLogger.a { "onAvailable" }
                setConnected(true)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                AppLogger.i("NetworkStatusManager")
                AppLogger.a { "onLost" }
                // Losing one network may leave another active, so after 200 ms on the main looper
                // the state follows activeNetwork instead of turning false outright.
                Handler(Looper.getMainLooper()).postDelayed({
                    setConnected(connectivityManager.activeNetwork != null)
                }, 200)
            }

            override fun onUnavailable() {
                super.onUnavailable()
                AppLogger.i("NetworkStatusManager")
                AppLogger.a { "onUnavailable" }
                setConnected(false)
            }
        }

        val request = NetworkRequest.Builder()
            .build()
        // A failed registration is logged but does not stop init, so the initial state below is
        // still set.
        runCatching {
            connectivityManager.registerNetworkCallback(request, callback)
        }.onFailure { error ->
            AppLogger.i("NetworkStatusManager")
            if (AppLogger.isLoggable(Log.ERROR)) {
                // The message is built once, for the first tree that logs at this level
                var message: String? = null
                for (tree in AppLogger.trees) {
                    if (message == null && tree.isLoggable(Log.ERROR)) {
                        message = "Failed to register network callback"
                    }
                    tree.log(Log.ERROR, error, message)
                }
            }
        }

        // 初始状态判断
        val isConnected = connectivityManager.activeNetwork != null
        setConnected(isConnected)
    }

    /** The same state under the name the download code reads. */
    val isConnected: StateFlow<Boolean>
        get() = connectedState

    fun setConnected(connected: Boolean) {
        val stateValue = connectedState.value
        // StateFlow already ignores equal values; this check also keeps the log line to real
        // changes.
        if (stateValue != connected) {
            connectedState.value = connected
            AppLogger.i("NetworkStatusManager")
            AppLogger.a { "setConnected=$connected" }
        }
    }

}
