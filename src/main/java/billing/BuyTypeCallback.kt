/*
 * Clears the stored flag saying the ad-free-expired reminder was shown once a purchase succeeds,
 * so that reminder can show again; a failed purchase leaves the flag as it is.
 */
package billing

import android.content.Context
import app.core.PrefsHelper2

/**
 * The result of a purchase made from an ad-free offer ([kind] 1: the ad-free-expired dialog): once
 * paid, the expiry reminder may show again when the new ad-free time runs out.
 */
class BuyTypeCallback(private val context: Context, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            PrefsHelper2.putBoolean2(context, "ad_free_vip_expired_showed", false)
        }
    }
}
