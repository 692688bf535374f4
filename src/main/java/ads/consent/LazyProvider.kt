/*
 * Returns an object picked by kind on each call: kind 0 gives the ump_local_setting shared
 * preferences, and any other kind gives an EntitlementRewriteChain over the billing config
 * interceptors.
 */
package ads.consent

import app.billing.BillingDataSource
import app.entitlement.EntitlementRewriteChain
import com.android.now.appcontext.AppContextHolder

class LazyProvider(private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // Mode 0 opens the file in private mode, and callers must cast the Any result
            // themselves.
            0 -> AppContextHolder.getAppContext().getSharedPreferences("ump_local_setting", 0)
            else -> EntitlementRewriteChain(BillingDataSource.config.interceptors)
        }
    }
}
