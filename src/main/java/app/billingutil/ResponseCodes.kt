/*
 * Turns a BillingResponseCode value into its constant name for logs. Each branch compares against
 * the library constant, so the names follow the library's values.
 */
package app.billingutil

import com.android.billingclient.api.BillingClient.BillingResponseCode

/** The name of a Play Billing response code, e.g. "USER_CANCELED" for 1. */
fun responseCodeName(code: Int): String = when (code) {
    // For example, ITEM_ALREADY_OWNED's code gives "ITEM_ALREADY_OWNED"; any value with no branch,
    // such as 99, gives "UNKNOWN".
    BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
    BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
    BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
    BillingResponseCode.OK -> "OK"
    BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
    BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
    BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
    BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
    BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
    BillingResponseCode.ERROR -> "ERROR"
    BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
    BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
    BillingResponseCode.NETWORK_ERROR -> "NETWORK_ERROR"
    else -> "UNKNOWN"
}
