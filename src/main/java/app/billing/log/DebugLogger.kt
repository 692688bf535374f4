/*
 * Reads BillingDataSource.config on each call, so a config set later is picked up.
 */
package app.billing.log

import app.billing.BillingDataSource
import re.Logger

/** The billing code's debug log: the logger of the billing config, null when none was given. */
object DebugLogger {
    @JvmStatic
    fun getLogger(): Logger? = BillingDataSource.config.logger
}
