/*
 * Hands each key to ValueStore.get and returns its non-null String.
 */
package supplier

import app.supplier.ValueStore

/** Reads the app's stored ids (the custom user id...). */
object SupplierUtils {
    @JvmStatic
    fun getString(key: String): String = ValueStore.get(key)
}
