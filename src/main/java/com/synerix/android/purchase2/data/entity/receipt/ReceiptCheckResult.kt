package com.synerix.android.purchase2.data.entity.receipt

/**
 * receiptConfirmed: the receipt server answered; data: what it answered, null when unreadable.
 */
data class ReceiptCheckResult(
    val receiptConfirmed: Boolean,
    val data: ReceiptData?,
)
