/*
 * Exception whose message records the current wall-clock time in milliseconds, the entitlement
 * bean (printed as "null" when absent) and the purchase.
 */
package com.synerix.android.purchase2.analytics

import com.android.billingclient.api.Purchase
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean

class PurchaseLostEntitlementException(purchase: Purchase, bean: EntitlementsBean?) :
    Exception(
        buildString {
            append("current: ")
            append(System.currentTimeMillis())
            append(", entitlementsBean=$bean")
            append(", $purchase")
        }
    )
