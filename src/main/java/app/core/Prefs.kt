/*
 * Forwards every call to PrefsHelper2 and adds no logic of its own. Several pairs of names lead to
 * the same helper method, so either name of a pair reads or writes the same value.
 */
package app.core

import android.content.Context

/**
 * The "common_sp" preferences under the names its callers use; PrefsHelper2 does the reads and
 * writes. A missing number reads as 0 unless a default is given.
 */
object Prefs {
    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        PrefsHelper2.getBoolean2(context, key, defaultValue)

    /**
     * Same call as getBoolean.
     */
    fun getBoolean2(context: Context, key: String, defaultValue: Boolean): Boolean =
        PrefsHelper2.getBoolean2(context, key, defaultValue)

    fun putBoolean(context: Context, key: String, value: Boolean) =
        PrefsHelper2.putBoolean2(context, key, value)

    /**
     * Same call as putBoolean.
     */
    fun putBoolean2(context: Context, key: String, value: Boolean) =
        PrefsHelper2.putBoolean2(context, key, value)

    /**
     * Null when the key is missing.
     */
    fun getString(context: Context, key: String): String? =
        PrefsHelper2.getStringWithDefault(context, key, null)

    fun getStringWithDefault(context: Context, key: String, defaultValue: String?): String? =
        PrefsHelper2.getStringWithDefault(context, key, defaultValue)

    /**
     * value may be null; it is passed on unchanged.
     */
    fun putString(context: Context, key: String, value: String?) =
        PrefsHelper2.putString2(context, key, value)

    /**
     * Same call as putString.
     */
    fun putString2(context: Context, key: String, value: String?) =
        PrefsHelper2.putString2(context, key, value)

    fun getInt(context: Context, key: String): Int = PrefsHelper2.getInt3(context, key)

    /** The value comes before the key, as in PrefsHelper2.putInt2. */
    fun putInt(context: Context, value: Int, key: String) = PrefsHelper2.putInt2(context, value, key)

    /**
     * Reads through getLong2; the overload below returns defaultValue for a missing key instead.
     */
    fun getLong(context: Context, key: String): Long = PrefsHelper2.getLong2(context, key)

    fun getLong(context: Context, key: String, defaultValue: Long): Long =
        PrefsHelper2.getLongWithDefault(context, key, defaultValue)

    /**
     * Same read as getLong(context, key).
     */
    fun readLong(context: Context, key: String): Long = PrefsHelper2.getLong2(context, key)

    fun putLong(context: Context, key: String, value: Long) = PrefsHelper2.putLong2(context, key, value)
}
