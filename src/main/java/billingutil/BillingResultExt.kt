/*
 * Tests a billing result for the OK response code, so any other code counts as failure.
 */
package billingutil

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

fun BillingResult.isSuccess(): Boolean = responseCode == BillingClient.BillingResponseCode.OK
