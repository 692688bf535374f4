/*
 * Another entry point to CustomUserIdStore.get, backed by the same cache.
 */
package app.supplier

/** Reads a stored id string; see [CustomUserIdStore]. */
object ValueStore {
    @JvmStatic
    fun get(key: String): String = CustomUserIdStore.get(key)
}
