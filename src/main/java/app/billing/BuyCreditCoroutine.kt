/*
 * Hands buying a SKU to launchPurchase, always passing false as its last argument.
 */
package app.billing

import android.app.Activity

suspend fun BuyCreditCoroutine(billingDataSource: BillingDataSource, activity: Activity, sku: String, where: String) =
    billingDataSource.launchPurchase(activity, sku, where, false)
