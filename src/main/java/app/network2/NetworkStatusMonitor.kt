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
import logging.AppLogger as a_2

object NetworkStatusMonitor {
    /**
     * Starts as true, so collectors see "connected" until init checks the active network.
     */
    val connectedState = MutableStateFlow(true)
    val connectivityManager = AppContextHolder.getAppContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    init {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                a_2.i("NetworkStatusManager")
                a_2.a { "onAvailable" }
                setConnected(true)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                a_2.i("NetworkStatusManager")
                a_2.a { "onLost" }
                // One network can be lost while another is still up, so after 200 ms this
                // re-checks activeNetwork on the main thread instead of reporting false.
                Handler(Looper.getMainLooper()).postDelayed({
                    setConnected(connectivityManager.activeNetwork != null)
                }, 200)
            }

            override fun onUnavailable() {
                super.onUnavailable()
                a_2.i("NetworkStatusManager")
                a_2.a { "onUnavailable" }
                setConnected(false)
            }
        }

        val request = NetworkRequest.Builder()
            .build()
        // A failed registration is logged and swallowed; the initial state below is still read
        // once, but callbacks will never update it.
        runCatching {
            connectivityManager.registerNetworkCallback(request, callback)
        }.onFailure { error ->
            a_2.i("NetworkStatusManager")
            if (a_2.isLoggable(Log.ERROR)) {
                // The message is built once, for the first tree that logs at this level
                var message: String? = null
                for (tree in a_2.trees) {
                    if (message == null && tree.isLoggable(Log.ERROR)) {
                        message = "Failed to register network callback"
                    }
                    tree.log(Log.ERROR, error, message)
                }
            }
        }

        // 初始状态判断
        val isConnected = connectivityManager.activeNetwork != null
        // Read after registering, so the flow starts from the current network rather than the
        // default true.
        setConnected(isConnected)
    }

    /** The same state under the name the download code reads. */
    val isConnected: StateFlow<Boolean>
        get() = connectedState

    fun setConnected(connected: Boolean) {
        val stateValue = connectedState.value
        // Writes and logs only on a real change; repeated callbacks with the same state produce no
        // log line.
        if (stateValue != connected) {
            connectedState.value = connected
            a_2.i("NetworkStatusManager")
            a_2.a { "setConnected=$connected" }
        }
    }

}
