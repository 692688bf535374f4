/*
 * Process-wide holders that stay null until App sets them, so readers must handle null.
 */
package firebaseapp

import android.app.Application
import appinit.AppAnalyticsLogger

/** The Application and event logger that the Firebase helpers use, set by App at start. */
object FirebaseApplication {
    var app: Application? = null

    var logger: AppAnalyticsLogger? = null
}
