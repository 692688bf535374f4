/*
 * Loads install-referrer values into UniqueIdHelper and logs them. It reports is_delivery as a
 * user property and marks deliveryState true, then reads the stored advert ID.
 */
package app.unique

import app.callbacks2.SwitchableAction
import app.download.EventAgent
import app.supplier.SupplierHelper

class UniqueIdInitContinuation {
    suspend operator fun invoke() {
        val referrerValues: Map<String, String>? =
            UniqueIdHelper.sessionLazy.value.getReferrerKeyValues()
                ?.let { it.toMap() }
        // A missing referrer or key leaves gclid empty, which isDeliveryKnown treats as unknown.
        UniqueIdHelper.gclid = referrerValues?.get("gclid") ?: ""
        UniqueIdHelper.utmCampaign = referrerValues?.get("utm_campaign") ?: ""
        UniqueIdHelper.trackerLazy.value.logInfo { SwitchableAction(referrerValues, 1).invoke().toString() }
        EventAgent.setUserProperty("is_delivery", UniqueIdHelper.isDeliveryKnown().toString())
        UniqueIdHelper.deliveryState.value = true
        UniqueIdHelper.advertId = SupplierHelper.getStringValue("advert_id")
    }
}
