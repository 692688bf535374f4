/*
 * Both members read UniqueIdHelper on every access, so they reflect the referrer as soon as it is
 * recorded there.
 */
package app.traffic

import app.unique.UniqueIdHelper

/**
 * Where the user came from, as the install referrer told: [source] is the click id of a paid
 * campaign, "UNKNOWN" until the referrer is read; a known one makes the user a "delivery" user.
 */
object UserTraffic {
    val source: String
        get() = UniqueIdHelper.gclid

    fun isDelivery(): Boolean = UniqueIdHelper.isDeliveryKnown()
}
