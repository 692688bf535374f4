/*
 * Publishes the shared isPremiumFlow under several names, as flows and as LiveData, plus a lazy
 * billing source and the purchase-page launcher. With JvmMultifileClass, these join VipState.kt's
 * functions in one Java class, VipManagerKt.
 */
@file:JvmName("VipManagerKt")
@file:JvmMultifileClass

package purchase

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.billing.BillingDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity

/** The billing data source, created on first use. */
val entitlementManager: Lazy<BillingDataSource> = lazy { BillingDataSource.getInstance() }

/** Same as [getStateFlow]. */
fun getProductFlow(): StateFlow<Boolean> = isPremiumFlow

/** Same as [getStateFlow]. */
fun vipFlow(): StateFlow<Boolean> = isPremiumFlow

/** Whether the user holds any entitlement, as a flow. */
val productFlow: Flow<Boolean>
    get() = isPremiumFlow

/** Whether the user holds any entitlement, for views that observe LiveData. */
val vipSummary: LiveData<Boolean> by lazy { isPremiumFlow.asLiveData() }

/** Same as [vipSummary]. */
val purchaseCache: LiveData<Boolean>
    get() = vipSummary

/** Opens the purchase page. */
fun launchVipPage(activity: Activity?) {
    // activity may be null; it is handed to the launcher unchanged together with the vip_page
    // string.
    PurchaseActivity.PurchaseLauncher.launch(activity, "vip_page")
}
