/*
 * Index 0 formats a map entry whose value is a NodeTime as "key:tookTimeS". Every other index
 * returns true whatever the value.
 */
package app.download

import com.zalsabex.android.base.util.NodeTime

class MotionEventFilter(
    private val delegateIndex: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (delegateIndex) {
            0 -> {
                val entry = value as Map.Entry<*, *>
                val tookTimeS = (entry.value as NodeTime).tookTimeS
                "${entry.key}:$tookTimeS"
            }
            else -> true
        }
    }
}
