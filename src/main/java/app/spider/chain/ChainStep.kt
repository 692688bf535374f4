/*
 * A one-argument function object whose behaviour is picked by an integer kind fixed at
 * construction.
 */
package app.spider.chain

import com.synerix.android.ump.jsspider.SpiderConfig

/**
 * kind 0 yields the config name; others return true.
 */
class ChainStep(
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Throws when arg is null or not a SpiderConfig.
                val config = arg as SpiderConfig
                return config.name
            }
            else -> {
                return true
            }
        }
    }
}
