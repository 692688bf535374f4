/*
 * Maps a stream of product lists to the package for one configured product. Each emitted list is
 * searched for the entry whose productId equals ProductConfig.getFirstProductId(). That entry is
 * converted with toSkuPackage(false) and forwarded downstream, and null is emitted when no entry
 * matches.
 */
package purchase

import app.paywall.model.SkuInfo
import app.paywall.model.SkuPackageBean
import app.paywall.model.toSkuPackage
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ProductFlowMapper(flow: StateFlow<List<SkuInfo>>) : Flow<SkuPackageBean?> {

    val upstream: Flow<List<SkuInfo>> = flow

    override suspend fun collect(collector: FlowCollector<SkuPackageBean?>) {
        upstream.collect(ProductFlowCollector(collector))
    }

    class ProductFlowCollector(val downstream: FlowCollector<SkuPackageBean?>) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            // Unchecked cast: a value that is not a List throws ClassCastException.
            val list = value as List<SkuInfo>
            // The configured ID is read again for each element tested, and only the first match is
            // used.
            val skuPackageBean = list.firstOrNull { it.productId == ProductConfig.getFirstProductId() }?.let {
                it.toSkuPackage(false)
            }
            downstream.emit(skuPackageBean)
        }
    }
}
