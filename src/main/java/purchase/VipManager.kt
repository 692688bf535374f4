/*
 * Gathers the package's top-level entitlement checks on one object so callers can write
 * VipManager.x. Each member forwards to a top-level function or to isPremiumFlow, and the object
 * holds no state apart from its lazily built LiveData.
 */
package purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

/**
 * The entitlement checks of this package under one object. VIP means any entitlement; a premium
 * user holds the premium one.
 */
object VipManager {
    fun isVip(): Boolean = purchase.hasAnyEntitlement()

    fun isPremiumUser(): Boolean = purchase.hasPremiumEntitlement()

    /**
     * The purchase. prefix selects the package's top-level function; without it the call would
     * resolve to this object's member of the same name and recurse.
     */
    fun hasAnyEntitlement(): Boolean = purchase.hasAnyEntitlement()

    fun hasPremiumEntitlement(): Boolean = purchase.hasPremiumEntitlement()

    fun getLongestEntitlementCredits(): Int = purchase.getLongestEntitlementCredits()

    fun createEntitlementFlow(scope: CoroutineScope, started: SharingStarted) =
        purchase.createEntitlementFlow(scope, started)

    /** Whether any entitlement is held, updated as entitlements change. */
    fun getStateFlow(): StateFlow<Boolean> = isPremiumFlow

    /**
     * A LiveData separate from the top-level vipSummary, built on first read, though both follow
     * the same flow.
     */
    val vipState: LiveData<Boolean> by lazy { isPremiumFlow.asLiveData() }

    val statusLiveData: LiveData<Boolean>
        get() = vipState

    /**
     * The product the VIP buttons buy by default: the first product of the paywall config, null
     * until it has loaded.
     */
    val defaultSkuInfo: app.paywall.model.SkuInfo?
        get() = selnevia.instagram.video.downloader.photo.purchase.ProductConfig.findDefaultProduct()
}
