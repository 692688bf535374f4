/*
 * Gives the purchase code a live view of BillingDataSource's config and a lazily built
 * InstallReferrerMgr behind a Provider.
 */
package app.purchase

import app.billing.BillingDataSource
import app.installreferrer.InstallReferrerMgr
import billing.BillingConfig
import com.android.now.appcontext.AppContextHolder

/**
 * What the purchase code reads from the app around it: the billing config, and the install
 * referrer that receipt checks report.
 */
object PurchaseAgent {
    /**
     * Because this is a getter, every read sees the current BillingDataSource.config.
     */
    val config: BillingConfig
        get() = BillingDataSource.config

    class Dependencies {
        val installReferrerMgr: InstallReferrerMgr by lazy {
            InstallReferrerMgr(AppContextHolder.getAppContext(), BillingDataSource.config.logger)
        }
    }

    /**
     * Created on the first request; after that, every get returns the same Dependencies.
     */
    private val dependencies by lazy { Dependencies() }

    fun interface Provider<T> {
        fun get(): T
    }

    val dependencyProvider: Provider<Dependencies> = Provider { dependencies }
}
