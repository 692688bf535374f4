/*
 * Logs events through EventAgent and ignores the context.
 */
package app.init2

import android.content.Context
import android.os.Bundle
import app.download.EventAgent

class AnalyticsLogger {

    fun logEvent(context: Context, eventName: String?, bundle: Bundle?) {
        // A null name becomes an empty string; the bundle is passed on unchanged, even when it is
        // null.
        EventAgent.logEvent(eventName.orEmpty(), bundle)
    }
}
