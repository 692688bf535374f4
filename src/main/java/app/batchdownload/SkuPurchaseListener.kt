/*
 * Turns a chosen SKU package into a batch download purchase call on the view model, using the
 * context captured at construction.
 */
package app.batchdownload

import android.content.Context
import app.paywall.model.SkuPackageBean
import batchdownload.BatchDownloadViewModel

class SkuPurchaseListener(
    private val viewModel: BatchDownloadViewModel,
    private val context: Context
) : (SkuPackageBean) -> Unit {
    override fun invoke(skuPackageBean: SkuPackageBean) {
        viewModel.purchaseBatchDownload(context, skuPackageBean)
    }
}
