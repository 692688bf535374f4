/*
 * Returns Timber's shared Forest with the "FloatWindow" tag set for its next log call.
 */
package app.floating2

import timber.log.Timber

object FloatWindowLogger {
    @JvmStatic
    fun getFloatWindowLogger(): Timber.Forest {
        return Timber.Forest.apply {
            tag("FloatWindow")
        }
    }
}
