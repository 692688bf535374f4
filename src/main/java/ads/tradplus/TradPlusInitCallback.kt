/*
 * Adapts TradPlus init success to Callback2; onInitSuccess is the only callback handled here, and
 * it forwards without arguments.
 */
package ads.tradplus

import ads.manager.Callback2
import com.tradplus.ads.open.TradPlusSdk

/** Tells the manager's init callback once the TradPlus SDK has initialised. */
class TradPlusInitCallback(private val callback: Callback2) : TradPlusSdk.TradPlusInitListener {
    override fun onInitSuccess() {
        callback.invoke()
    }
}
