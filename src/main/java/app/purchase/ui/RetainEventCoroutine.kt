/*
 * Suspend block that ignores its coroutine scope and, on each run, calls the stored callback with
 * the package's productId and an event name.
 */
package app.purchase.ui

import app.paywall.model.SkuPackageBean

// Reports that the retain dialog was shown for the given product.
class RetainEventCoroutine : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    val retainData: (String, String) -> Unit
    val viewModel: SkuPackageBean

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val skuId = viewModel.productId
        val suffix = "discount_off"
        // The event name is built from a fixed prefix and suffix, so it is the same for every
        // product.
        retainData.invoke(skuId, "purchase_retain_" + suffix)
    }

    constructor(viewModel: SkuPackageBean, retainData: (String, String) -> Unit) {
        this.retainData = retainData
        this.viewModel = viewModel
    }
}
