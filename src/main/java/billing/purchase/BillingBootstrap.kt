/*
 * Keeps the settings object and creates its billing client lazily through BillingInitAction on
 * first access.
 */
package billing.purchase

import androidx.media3.common.util.l0_2
import app.callbacks2.UnlockSkinSupplier

class BillingBootstrap(
    unlockSkinSupplier: UnlockSkinSupplier,
    val settings: l0_2
) {
    private val billingClient by lazy(BillingInitAction(this, 0))
}
