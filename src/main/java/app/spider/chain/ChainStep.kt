package app.spider.chain

import com.synerix.android.ump.jsspider.SpiderConfig
import t80.i_2

/**
 * kind 0 yields the config name; others cast arg to i_2 and return true.
 */
class ChainStep(
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val config = arg as SpiderConfig
                return config.name
            }
            else -> {
                arg as i_2
                return true
            }
        }
    }
}
