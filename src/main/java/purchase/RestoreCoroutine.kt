/*
 * Invokes the given RestoreHandler with the billing source inside a coroutine.
 */
package purchase

import app.billing.BillingDataSource
import restore.RestoreHandler

internal suspend fun restoreCoroutine(
    handler: RestoreHandler,
    source: BillingDataSource,
) {
    handler(source)
}
