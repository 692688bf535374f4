/*
 * Passes analytics events on to EventAgent as a three-argument function and ignores the context.
 */
package app.init2

import android.content.Context
import android.os.Bundle
import app.download.EventAgent
import purchase.hasAnyEntitlement

class AnalyticsEventHandler : (Context, String, Bundle) -> Unit {
    override fun invoke(context: Context, eventName: String, bundle: Bundle) {
        // family_ad_show is dropped when hasAnyEntitlement() is true; every other event name is
        // always logged.
        if (!(eventName == "family_ad_show" && hasAnyEntitlement())) {
            EventAgent.logEvent(eventName, bundle)
        }
    }
}
