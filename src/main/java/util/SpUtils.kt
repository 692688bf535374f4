/*
 * Java-callable wrappers that read and write long values through PrefsHelper2, passing the
 * caller's context, key and default straight through.
 */
package util

import android.content.Context
import app.core.PrefsHelper2

/** Numbers in the app's common preferences ("common_sp"). */
object SpUtils {
    @JvmStatic
    fun getLong(context: Context, key: String, defaultValue: Long): Long =
        PrefsHelper2.getLongWithDefault(context, key, defaultValue)

    @JvmStatic
    fun putLong(context: Context, key: String, value: Long) = PrefsHelper2.putLong2(context, key, value)
}
