/*
 * Keeps int and long values in the private "common_sp" SharedPreferences file, with the app
 * context or the given context. String reads and writes go through PrefsHelper2.
 */
package app.core

import com.android.now.appcontext.AppContextHolder

/**
 * 读取int类型参数,读写string类型参数
 */
object PrefsHelper {
    fun getInt2(key: String): Int {
        // Mode 0 is Context.MODE_PRIVATE; a key that was never stored reads as 0.
        return AppContextHolder.appContext.getSharedPreferences("common_sp", 0).getInt(key, 0)
    }

    fun getString(key: String): String {
        // A null from PrefsHelper2 becomes an empty string.
        return PrefsHelper2.getString2(AppContextHolder.appContext, key) ?: ""
    }

    fun putString(key: String, value: String?) {
        PrefsHelper2.putString2(AppContextHolder.appContext, key, value)
    }

    /** A long of the common preferences; defaultValue when it was never stored. */
    fun getLong(context: android.content.Context, key: String, defaultValue: Long): Long =
        context.getSharedPreferences("common_sp", 0).getLong(key, defaultValue)

    fun putLong(context: android.content.Context, key: String, value: Long) {
        // apply writes to disk asynchronously, but a read straight after sees the new value in
        // memory.
        context.getSharedPreferences("common_sp", 0).edit().putLong(key, value).apply()
    }
}
