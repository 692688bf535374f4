package app.purchase.ui

import app.paywall.model.SkuPackageBean

// Reports that the retain dialog was shown for the given product.
class RetainEventCoroutine : suspend (r70.g0_2) -> Unit {
    val retainData: (String, String) -> Unit
    val viewModel: SkuPackageBean

    override suspend fun invoke(scope: r70.g0_2) {
        val skuId = viewModel.productId
        val suffix = "discount_off"
        // The event name never varies: always "purchase_retain_discount_off", whatever product is
        // reported.
        retainData.invoke(skuId, "purchase_retain_" + suffix)
    }

    constructor(viewModel: SkuPackageBean, retainData: (String, String) -> Unit) {
        this.retainData = retainData
        this.viewModel = viewModel
    }
}
