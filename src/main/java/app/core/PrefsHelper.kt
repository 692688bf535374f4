package app.core

import com.android.now.appcontext.AppContextHolder

/**
 * 读取int类型参数,读写string类型参数
 */
object PrefsHelper {
    /**
     * Reads from the common_sp file; a missing key returns 0.
     */
    fun getInt2(key: String): Int {
        return AppContextHolder.appContext.getSharedPreferences("common_sp", 0).getInt(key, 0)
    }

    /**
     * Never null: a missing or null value becomes an empty string.
     */
    fun getString(key: String): String {
        return PrefsHelper2.getString2(AppContextHolder.appContext, key, "") ?: ""
    }

    fun putString(key: String, value: String?) {
        PrefsHelper2.putString2(AppContextHolder.appContext, key, value)
    }


}
