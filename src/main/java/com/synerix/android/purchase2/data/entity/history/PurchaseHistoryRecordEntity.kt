/*
 * Ties a purchase token to its user, purchase time and product.
 */
package com.synerix.android.purchase2.data.entity.history

data class PurchaseHistoryRecordEntity(
    val purchaseToken: String,
    val userId: String,
    val purchaseTime: Long,
    val productId: String,
)
