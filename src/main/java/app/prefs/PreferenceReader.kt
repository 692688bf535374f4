/*
 * Java callers reach it statically through @JvmStatic, and each key goes to CustomUserIdStore
 * unchanged.
 */
package app.prefs

import app.supplier.CustomUserIdStore

/** Reads the string values of the custom-id preferences, such as "app_custom_user_id". */
object PreferenceReader {
    @JvmStatic
    fun getString(key: String): String = CustomUserIdStore.get(key)
}
