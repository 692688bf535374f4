/*
 * Adds one lazy grid entry per list element, with no keys or custom spans. Content types come from
 * ItemLookup and item drawing from ItemContent.
 */
package app.dialog2

import androidx.compose.foundation.lazy.grid.LazyGridScope

class GridItemsContent(
  val items: List<Any?>,
  val spanCount: Int,
  val itemContent: (Any?) -> Unit
) : LazyGridScope.() -> Unit {
  override fun invoke(p1: LazyGridScope) {
    p1.items(
      count = items.size,
      key = null,
      span = null,
      contentType = ItemLookup(items),
      itemContent = ItemContent(items, spanCount, itemContent)
    )
  }
}
