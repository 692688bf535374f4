package purchaseui

/** Grants the AI credits of a credit pack once its purchase is confirmed. */
typealias CreditPurchaseHandler = purchase.ExtraEntitlementProcessorImpl
