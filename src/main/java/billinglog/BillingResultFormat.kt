/*
 * Wraps a billing result's code text and debug message as BillingResult(...), for example
 * BillingResult(OK(0): ...).
 */
package billinglog

import billingresult.debugMessageOf
import com.android.billingclient.api.BillingResult

/** Log text of billing results. */
object BillingResultFormat {
    @JvmStatic
    fun describe(result: BillingResult): String = "BillingResult(${debugMessageOf(result)})"
}
