/*
 * Keeps one AnalyticsLogger and exposes the app registered in AppHolder, read on each access.
 */
package app.analytics

import android.app.Application
import app.init2.AnalyticsLogger
import appinit.AppHolder

/** Nothing is logged through it while App has not registered itself in AppHolder. */
object AnalyticsHolder {
    var logger: AnalyticsLogger? = AnalyticsLogger()

    val app: Application? get() = AppHolder.app
}
