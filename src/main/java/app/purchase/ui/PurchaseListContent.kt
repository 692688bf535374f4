/*
 * Implements the LazyListScope function type as a class, so an instance can be passed directly as
 * lazy list content; invoke adds one BenefitCardContent per package, each sharing the same
 * VipViewModel.
 */
package app.purchase.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.paywall.model.SkuPackageBean
import app.purchase.screens.VipViewModel

class PurchaseListContent(
    val samples: List<SkuPackageBean>,
    val itemCallbacks: VipViewModel
) : LazyListScope.() -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(samples) { sample ->
            BenefitCardContent(sample, itemCallbacks)
        }
    }
}
