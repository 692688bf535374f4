/*
 * Fills a lazy list with one item per entry of the view model's benefits list, reading that list
 * each time the builder runs.
 */
package app.purchase.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.purchase.screens.VipViewModel

class PurchaseItemsList(
    private val viewModel: VipViewModel
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumnScope: LazyListScope) {
        // The item count and both per-item lambdas share this one snapshot of the list, so they
        // stay in step.
        val value = viewModel.uiState.benefits.value as List<*>
        val itemCount = value.size
        val contentType = PurchaseComponentsKt.IndexedItemLambda(value, PurchaseComponentsKt.NullResultLambda.INSTANCE)
        val benefitRow = PurchaseComponentsKt.BenefitRowContent(value)
        lazyColumnScope.items(
            count = itemCount,
            key = null,
            contentType = contentType,
            itemContent = composableLambdaInstance(-632812321, true, benefitRow)
        )
    }
}
