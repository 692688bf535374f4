/*
 * Returns the result of Ro.a on a View and a Qo when switching_field is 0. Any other value returns
 * a startParse log line naming the config key and the current contents of the ref holder in extra.
 */
package app.callbacks2

import android.view.View
import app.parse.pipeline.ParseProcessConfig
import com.inmobi.media.Qo
import com.inmobi.media.Ro
import kotlin.jvm.internal.Ref

/** Supplies one of several merged results, chosen by [switching_field]. */
class ParseLogSupplier(val switching_field: Int, val target: Any?, val extra: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.switching_field) {
            0 -> Ro.a(this.target as View, this.extra as Qo)
            else -> "startParse: key: " + (this.target as ParseProcessConfig).key + ",  successProcessItemList: " + (this.extra as Ref.ObjectRef<*>).element
        }
    }
}
