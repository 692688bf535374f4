/*
 * Checks the device's connectivity again on every call.
 */
package aigccore

import com.blankj.utilcode.util.NetworkUtils

/** Whether the AI core can reach its server now. */
class AigcNetworkHook {
    fun isConnected(): Boolean = NetworkUtils.isConnected()
}
