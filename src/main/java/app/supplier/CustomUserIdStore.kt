/*
 * The first get of a key reads the preferences and keeps the result in cache. Later gets return
 * the cached string without reading the preferences again.
 */
package app.supplier

import android.content.Context
import com.android.now.appcontext.AppContextHolder
import java.util.concurrent.ConcurrentHashMap

/**
 * String values of the "app_custom_id_sp" preferences (the custom user id, the advertising id),
 * cached after the first read. A writer removes the key from [cache] before it writes.
 */
object CustomUserIdStore {
    @JvmField
    val cache = ConcurrentHashMap<String, String>()

    /** The stored value, or "" when none is stored. */
    @JvmStatic
    fun get(key: String): String = cache.getOrPut(key) {
        // A missing key is cached as "" too, so it stays "" until a writer removes the key from
        // cache.
        AppContextHolder.getContext()
            .getSharedPreferences("app_custom_id_sp", Context.MODE_PRIVATE)
            .getString(key, "") ?: ""
    }
}
