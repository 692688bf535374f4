/*
 * Pairs an entitlement id with the credit count that CreditShop parsed from it.
 */
package app.purchase.credit

data class ProductCreditInfo(
    val entitlementId: String,
    val credits: Int,
)
