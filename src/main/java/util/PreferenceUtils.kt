/*
 * Java-callable wrappers that read and write boolean flags through PrefsHelper2, passing the
 * context, key and default straight through.
 */
package util

import android.content.Context
import app.core.PrefsHelper2

/** Flags in the app's common preferences ("common_sp"). */
object PreferenceUtils {
    @JvmStatic
    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        PrefsHelper2.getBoolean2(context, key, defaultValue)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) = PrefsHelper2.putBoolean2(context, key, value)
}
