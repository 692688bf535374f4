/*
 * app stays null until it is set; logger starts as a new AnalyticsLogger.
 */
package appinit

import android.app.Application
import app.init2.AnalyticsLogger

/** The Application, set by App at start, and the event logger used with it. */
object AppHolder {
    var app: Application? = null
    var logger: AnalyticsLogger? = AnalyticsLogger()
}
