/*
 * Logs an ad-free-expired show event, ignoring its string argument.
 */
package app.purchase.ui

import app.download.EventAgent

class AdFreeExpiredLogger : (String) -> Unit {
    override fun invoke(it: String) {
        EventAgent.logEvent("ad_free_expired_show", null)
    }
}
