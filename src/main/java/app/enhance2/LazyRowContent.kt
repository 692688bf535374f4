/*
 * Fills a lazy row with one item per image in the observed list and renders each item through
 * ItemListRenderer with the click handler.
 */
package app.enhance2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

class LazyRowContent(
    private val images: State<List<PhotoItemData>>,
    private val onClickItem: (PhotoItemData) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val itemList = images.value

        scope.items(
            count = itemList.size,
            key = null,
            itemContent = ItemListRenderer(itemList, onClickItem),
            contentType = { index: Int -> NullLambda.INSTANCE(itemList[index]) },
        )
    }
}
