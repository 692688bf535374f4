/*
 * Reads and saves a single long in shared preferences under one fixed key, using the application
 * context.
 */
package aigc.hottemplate

import com.android.now.appcontext.AppContextHolder
import util.SpUtils

object SuppressUntilDisposable {
    private const val KEY = "aigc_hot_template_suppress_until"

    /**
     * Returns 0 when nothing has been saved yet.
     */
    fun suppressValue(): Long =
        SpUtils.getLong(AppContextHolder.appContext, KEY, 0L)

    fun save(value: Long) {
        SpUtils.putLong(AppContextHolder.appContext, KEY, value)
    }
}
