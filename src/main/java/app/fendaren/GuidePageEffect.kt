package app.fendaren

import androidx.compose.runtime.MutableState
import app.paywall.model.SkuPackageBean
import app.paywall.model.toSkuPackage
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads purchase data off the main thread and stores the resulting SKU package in [skuPackageState].
 */
suspend fun GuidePageEffect(skuPackageState: MutableState<SkuPackageBean?>): Unit {
    // Runs on IO because initialisation and product lookup may block.
    withContext(Dispatchers.IO) {
        PurchaseManager.initialize()
        val productConfig = ProductConfig.findDefaultProduct()
        // With no default product this is null, and that null overwrites any earlier package.
        val sku = productConfig?.toSkuPackage(false)
        skuPackageState.value = sku
    }
}
