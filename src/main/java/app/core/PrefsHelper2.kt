/*
 * Typed getters and setters over one SharedPreferences file named common_sp. Each call looks the
 * file up again from the passed Context, and each write is committed asynchronously with apply.
 * Most methods take the key from the caller; the in-situ download flag and the no-login download
 * counter use fixed keys.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import selnevia.instagram.video.downloader.photo.app.App

object PrefsHelper2 {
    private fun getSharedPreferences(context: Context): SharedPreferences {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("common_sp", 0)
    }

    fun isInSituDownload(context: Context): Boolean {
        return getBoolean2(context, "in_situ_download", false)
    }

    fun setInSituDownload(context: Context, newValue: Boolean) {
        putBoolean2(context, "in_situ_download", newValue)
    }

    /**
     * The counter is stored as a string. A null app, a missing key or an empty value all yield
     * "0".
     */
    fun getNoLoginDownloadedTimes(app: App?): String? {
        if (app == null) {
            return "0"
        }
        var string2 = getString2(app, "no_login_downloaded_times")
        if (string2.isNullOrEmpty()) {
            string2 = "0"
        }
        return string2
    }

    @JvmStatic fun getBoolean2(context: Context, key: String, defaultValue: Boolean): Boolean {
        return getSharedPreferences(context).getBoolean(key, defaultValue)
    }

    fun putBoolean2(context: Context, key: String, newValue: Boolean) {
        getSharedPreferences(context).edit().putBoolean(key, newValue).apply()
    }

    /**
     * A missing key reads as the empty string, not null.
     */
    @JvmStatic fun getString2(context: Context, str: String?): String? {
        val stringWithDefault = getStringWithDefault(context, str, "")
        return stringWithDefault
    }

    fun getStringWithDefault(context: Context, key: String?, defaultValue: String?): String? {
        return getSharedPreferences(context).getString(key, defaultValue)
    }

    @JvmStatic fun putString2(context: Context, key: String?, newValue: String?) {
        getSharedPreferences(context).edit().putString(key, newValue).apply()
    }

    /**
     * A missing key reads as 0. SharedPreferences throws ClassCastException if the key holds a
     * different type.
     */
    fun getInt3(context: Context, key: String?): Int {
        return getSharedPreferences(context).getInt(key, 0)
    }

    /**
     * Unlike the other setters, this one takes the value before the key.
     */
    fun putInt2(context: Context, newValue: Int, key: String) {
        getSharedPreferences(context).edit().putInt(key, newValue).apply()
    }

    /**
     * A missing key reads as 0L. Use getLongWithDefault when 0 is a meaningful stored value.
     */
    fun getLong2(context: Context, key: String?): Long {
        return getSharedPreferences(context).getLong(key, 0)
    }

    fun putLong2(context: Context, key: String?, newValue: Long) {
        getSharedPreferences(context).edit().putLong(key, newValue).apply()
    }

    fun getLongWithDefault(context: Context, key: String?, defaultValue: Long): Long {
        val longValue = getSharedPreferences(context).getLong(key, defaultValue)
        return longValue
    }

    /** A long of the common preferences under the name the start statistics use. */
    fun getLong(context: Context, key: String?, defaultValue: Long): Long = getLongWithDefault(context, key, defaultValue)
}
