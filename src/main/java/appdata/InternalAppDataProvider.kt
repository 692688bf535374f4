/*
 * @JvmStatic lets Java call this as a static method; the logger may be null.
 */
package appdata

import app.billing.BillingDataSource
import re.Logger

/** The logger the purchase code writes to: the one the app gave the billing config. */
object InternalAppDataProvider {
    @JvmStatic
    fun getPrimaryStoreLogger(): Logger? = BillingDataSource.config.logger
}
