/*
 * Forwards to CustomUserIdStore.get and shares its cache with the other readers.
 */
package app.supplier

/** Reads a stored id string; see [CustomUserIdStore]. */
object SupplierHelper {
    @JvmStatic
    fun getStringValue(key: String): String = CustomUserIdStore.get(key)
}
