/*
 * Connects the billing data source to the credit sync and exposes its connection state.
 */
package purchase

import app.billing.BillingDataSource
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop

/**
 * Runs once the billing client is prepared: each later change of the entitlements syncs the AI
 * assets (credits) that come with them.
 */
internal suspend fun onClientPreparedCoroutine() {
    // drop(1) skips the value first emitted on collection, so only later changes run
    // entitlementChangedSyncCoroutine, one at a time in emission order.
    BillingDataSource.getInstance().entitlementWithProducts.drop(1).collect {
        entitlementChangedSyncCoroutine()
    }
}

/** Whether the billing client is connected to Play. */
fun billingState(): StateFlow<Boolean> = BillingDataSource.getInstance().connected
