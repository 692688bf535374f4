/*
 * Holds the callbacks App installs, so modules can log without depending on EventAgent;
 * Analytics.setProperty skips the call while propertyHandler is null.
 */
package app.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import app.init2.AnalyticsLogger
import appinit.AppHolder

/** The event and user-property callbacks App sets, for modules that cannot reach EventAgent. */
object AnalyticsBridge {
    var eventLogger: ((Context, String, Bundle) -> Unit)? = null
    var propertyHandler: ((Context, String, String) -> Unit)? = null
    var tracker: AnalyticsLogger? = AnalyticsLogger()

    /**
     * Read from AppHolder on each access, so it is null until App registers itself.
     */
    val app: Application? get() = AppHolder.app
}
