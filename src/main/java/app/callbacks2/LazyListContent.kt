/*
 * Kind 0 hands an InMobiNative to Pc.d. Any other kind fills a LazyListScope with one
 * GameTimesItem per entry of a State-held list.
 */
package app.callbacks2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Pc
import welfareui.GameTimesItem

class LazyListContent(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> Pc.d(target as Pc, p as InMobiNative)
        else -> {
            val gameTimes = target as State<List<Any?>>
            val lazyListScope = p as LazyListScope
            val list = gameTimes.value
            // The list is read once from gameTimes.value here, and each item also receives the
            // State itself.
            lazyListScope.items(list) { item -> GameTimesItem(item, gameTimes) }
            Unit
        }
    }
}
