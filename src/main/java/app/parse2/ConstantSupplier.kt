package app.parse2

import java.util.concurrent.ConcurrentHashMap

/**
 * Kind 0 builds a new empty concurrent map on every call. Any kind other than 0 or 2 returns
 * the last string.
 */
class ConstantSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ConcurrentHashMap<String, Boolean>()
        2 -> "ZenroToActivityTT:: onStartPlay: "
        else -> "startParse: checkListFinish start"
    }
}
