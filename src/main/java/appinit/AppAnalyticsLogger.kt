/*
 * Passes each event name and its optional params unchanged to EventAgent.logEvent.
 */
package appinit

import android.os.Bundle
import app.download.EventAgent

/** The event logger handed to the Firebase set-up: events go to the app's event log. */
class AppAnalyticsLogger {
    fun logEvent(name: String, params: Bundle?) {
        EventAgent.logEvent(name, params)
    }
}
