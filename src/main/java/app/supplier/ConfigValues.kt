/*
 * Forwards to CustomUserIdStore.get, so it shares that store's cache.
 */
package app.supplier

/** Reads a stored id string; see [CustomUserIdStore]. */
object ConfigValues {
    @JvmStatic
    fun getString(key: String): String = CustomUserIdStore.get(key)
}
