/*
 * Process-wide holder for identifiers and install-attribution values. It keeps lazily created
 * helpers, the Android ID, and a user ID chosen from a chain of fallbacks.
 * UniqueIdInitContinuation fills in advertId, gclid and utmCampaign, and then sets deliveryState
 * to true. Callers can suspend on that flag until initialization has finished.
 */
package app.unique

import app.callbacks.AiHelperInitAction
import app.core.TaggedLogger
import app.installreferrer.InstallReferrerMgr
import app.supplier.SupplierHelper
import app.ui.actions.LazyConfigProvider
import app.unlock.UnlockRegistry
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow

object UniqueIdHelper {

    val sessionLazy: Lazy<InstallReferrerMgr> =
        lazy { AiHelperInitAction(1).invoke() as InstallReferrerMgr }
    val trackerLazy: Lazy<TaggedLogger> =
        lazy { LazyConfigProvider(2).invoke() as TaggedLogger }
    val androidIdLazy: Lazy<String> =
        lazy(AndroidIdProvider())


    val androidID: String
        get() {
            return androidIdLazy.value
        }

    val userId: String
        get() {
            return UnlockRegistry.configLazy.value.userId ?: ""
        }

    /**
     * Uses the first usable value among the config userId, the stored app_custom_user_id, and
     * advertId (skipped when empty or 0000-0000), then falls back to the Android ID. For example,
     * two empty IDs plus advertId 0000-0000 return androidID.
     */
    fun resolveUserId(): String {
        return userId
            .takeUnless { it.isEmpty() }
            ?: SupplierHelper.getStringValue("app_custom_user_id")
                .takeUnless { it.isEmpty() }
            ?: advertId
                .takeIf { it.isNotEmpty() && it != "0000-0000" }
            ?: androidID
    }

    var advertId = ""

    /**
     * Starts as UNKNOWN so that isDeliveryKnown stays false until initialization runs; an empty
     * string also counts as unknown.
     */
    var gclid = "UNKNOWN"

    var utmCampaign = ""

    fun isDeliveryKnown(): Boolean {
        return gclid.isNotEmpty() && gclid != "UNKNOWN"
    }


    /**
     * Set to true by UniqueIdInitContinuation once the referrer values are stored.
     */
    val deliveryState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Waits until the delivery state turns true, giving up after the timeout.
    suspend fun waitDeliveryCompleted(timeoutMillis: Long): Boolean {

        // Returns at once if the flag is already true; on timeout the block yields null, which is
        // not equal to true, so the result is false.
        return withTimeoutOrNull(timeoutMillis) {
            deliveryState.first {
                it
            }
        } == true
    }

}
