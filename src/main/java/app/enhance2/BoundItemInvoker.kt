/*
 * Adapts a two-argument callback to one argument by passing the same captured list along with each
 * result.
 */
package app.enhance2

import app.download.results.PhotoEnhanceResult

class BoundItemInvoker(
    private val items: List<*>,
    private val callback: Function2<List<*>, PhotoEnhanceResult, Unit>
) : Function1<PhotoEnhanceResult, Unit> {
    override fun invoke(item: PhotoEnhanceResult) {
        callback.invoke(items, item)
    }
}
