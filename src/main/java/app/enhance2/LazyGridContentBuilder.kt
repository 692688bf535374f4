/*
 * Fills a lazy grid with one EffectGridItem per list entry, passing each its index, the item and
 * the same four state callbacks.
 */
package app.enhance2

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed

class LazyGridContentBuilder(
    val list:List<Any?>,
    val onLoading:Function1<Any?,Unit>,
    val onContentLoadError:Function1<Any?,Unit>,
    val onContentReady:Function1<Any?,Unit>,
    val onContentEmpty:Function1<Any?,Unit>,
) :
    Function1<LazyGridScope, Unit> {
    public override fun invoke(scope: LazyGridScope) {
        // No key is given, so items are keyed by position, and reordering the list recomposes by
        // index.
        scope.itemsIndexed(this@LazyGridContentBuilder.list) { index, item ->
            EffectGridItem(
                index,
                item,
                this@LazyGridContentBuilder.onLoading,
                this@LazyGridContentBuilder.onContentLoadError,
                this@LazyGridContentBuilder.onContentReady,
                this@LazyGridContentBuilder.onContentEmpty
            )
        }
    }
}
