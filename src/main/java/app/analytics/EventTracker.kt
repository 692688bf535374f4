/*
 * Forwards named events to EventAgent and drops empty ids; an "upgrade_start" event also sets the
 * inherited upgradeChecked flag.
 */
package app.analytics

import android.os.Bundle
import app.download.EventAgent
import app.update.UpgradeConfigState

class EventTracker : UpgradeConfigState() {
    fun logEvent(eventId: String, event: Bundle?) {
        if (eventId == "upgrade_start") {
            upgradeChecked = true
        }
        if (eventId.isEmpty()) return
        EventAgent.logEvent(eventId, event)
    }
}
