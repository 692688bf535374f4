package app.purchase.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.now.appcontext.AppContextHolder
import flows.defaultSharingStarted
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import app.paywall.model.SkuPackageBean
import kotlin.random.Random
import app.core.PrefsHelper2
import app.paywall.model.BenefitDescItem

class AdFreeViewModel : ViewModel() {

    // First launch starts at 30000-50000; later launches add 500-2000 below 100000,
    // otherwise 10-100.
    val adFreeUserCount: Int = run {
        // This runs once per ViewModel instance, so each new instance bumps and persists the
        // count. nextInt upper bounds are exclusive, e.g. the first value is 30000..49999.
        val context = AppContextHolder.context
        val currentCount = PrefsHelper2.getInt3(context, "ad_free_user_count")
        val count = when {
            currentCount <= 0 -> Random.nextInt(30000, 50000)
            // Example: stored 99500 becomes 100000..101499. After that only 10..99 is added per
            // launch.
            currentCount < 100000 -> currentCount + Random.nextInt(500, 2000)
            else -> currentCount + Random.nextInt(10, 100)
        }
        // Saved before use, so the next instance builds on this value.
        PrefsHelper2.putInt2(context, count, "ad_free_user_count")
        count
    }

    val features = listOf(
        BenefitDescItem(titleRes = R.string.ad_free_feature_download),
        BenefitDescItem(titleRes = R.string.ad_free_feature_splash),
        BenefitDescItem(titleRes = R.string.ad_free_feature_browsing),
        BenefitDescItem(titleRes = R.string.ad_free_feature_other),
        BenefitDescItem(
            descArgs = listOf(adFreeUserCount),
            titleRes = R.string.ad_free_feature_users,
        )
    )

    /**
     * Null until the first entitlement value arrives.
     */
    val entitlementState = PurchaseManager.adFreeEntitlement.stateIn(
        viewModelScope,
        defaultSharingStarted,
        initialValue = null
    )

    val loadingState = MutableStateFlow(false)

    /** The ad-free offer's package, null while it isn't on sale. */
    val skuPackage: StateFlow<SkuPackageBean?>
        get() = PurchaseManager.productDetailsFlow

    /** Whether the products have loaded (an empty list until then). */
    val skuLoaded: StateFlow<Boolean> = PurchaseManager.productListState
        .map { it.isNotEmpty() }
        .stateIn(viewModelScope, defaultSharingStarted, PurchaseManager.productListState.value.isNotEmpty())

    /** Whether the retain dialog shows; the same flow as [loadingState], which closing the page sets. */
    val dialogState: MutableStateFlow<Boolean>
        get() = loadingState

    /** The offer's benefit lines; the same list as [features]. */
    val benefitItems: List<BenefitDescItem>
        get() = features

}
