/*
 * Asks the entitlement DAO for the newest stored account id and returns it, with an empty id
 * reported as null.
 */
package app.purchase.account

import com.synerix.android.purchase2.data.db.PurchaseDatabase

/**
 * Finds the purchase account this install used before: the newest account id stored with an
 * entitlement. Null when there is none, so the caller falls back to the app's own user id.
 */
class PurchaseUserIdGenerator {
    fun generate(): String? = PurchaseDatabase.entitlementDao.getNewestUserId()?.takeIf { it.isNotEmpty() }
}
