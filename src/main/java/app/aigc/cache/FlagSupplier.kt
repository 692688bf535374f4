/*
 * Picks its result by selector: 0 is true when the sniff rules equal "1", and otherwise is the
 * lazy config cast to Boolean; 1 calls B5.D(); others give Unit.
 */
package app.aigc.cache

import app.core.RemoteConfig
import app.unlock.ConfigHolder
import com.inmobi.media.B5

class FlagSupplier(private val selector: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (selector) {
            0 -> RemoteConfig.getSniffRules() == "1" || (ConfigHolder.getConfigLazy() as Boolean)
            1 -> B5.D()
            else -> Unit
        }
}
