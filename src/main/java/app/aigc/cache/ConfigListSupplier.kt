/*
 * Picks its result by selector: 0 gives the test config without "IN", 1 calls B5.a(), and any
 * other value gives a fixed string.
 */
package app.aigc.cache

import ads.settings.AdConfigs
import com.inmobi.media.B5

class ConfigListSupplier(private val selector: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (selector) {
            0 -> AdConfigs.getTestConfig().filter { it != "IN" }
            1 -> B5.a()
            else -> "BrowserTT:: loadLocalJsFile: "
        }
}
