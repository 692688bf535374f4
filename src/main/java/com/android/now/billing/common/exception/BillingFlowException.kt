package com.android.now.billing.common.exception

/** Play Billing could not start the purchase flow; the message carries the billing result's text. */
class BillingFlowException(message: String) : Exception(message)
