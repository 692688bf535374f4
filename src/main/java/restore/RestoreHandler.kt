package restore

import app.billing.BillingDataSource

/** What a restore does with the billing data source, e.g. reload purchases and entitlements. */
typealias RestoreHandler = suspend (BillingDataSource) -> Unit
