/*
 * Shares one atomic ProductMgr slot, empty until set, plus a factory building a ProductMgr from a
 * Context.
 */
package app.imageloader

import android.content.Context
import java.util.concurrent.atomic.AtomicReference

object ProviderHolder {
    @JvmField
    val instance = AtomicReference<ProductMgr?>(null)

    fun interface ComponentFactory {
        fun create(application: Context): ProductMgr
    }
}
