/*
 * Index 0 formats a map entry whose value is a NodeTime as "key:tookTimeS". Any other index casts
 * the value to AppSetIdInfo and returns B1.a of it.
 */
package app.download

import com.google.android.gms.appset.AppSetIdInfo
import com.inmobi.media.B1
import com.zalsabex.android.base.util.NodeTime

class TimedEntryMapper(private val index: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (index) {
            0 -> {
                val entry = value as Map.Entry<*, *>
                val tookTimeS = (entry.value as NodeTime).tookTimeS
                "${entry.key}:$tookTimeS"
            }
            else -> B1.a(value as AppSetIdInfo)
        }
    }
}
