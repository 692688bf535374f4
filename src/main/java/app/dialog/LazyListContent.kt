/*
 * Adds one lazy-list row per element of items. Each row's content is a LazyListItemContent that
 * holds the full list, the onClick action and the screen callback. An empty list produces no rows.
 */
package app.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

class LazyListContent(
    private val items: List<Item2>,
    private val onClick: () -> Unit,
    private val screen: (Item2) -> Unit
): (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        with(p1) {
            val size = items.size
            val itemContent = LazyListItemContent(items, onClick, screen)
            // The row content is a prebuilt composable lambda instance.
            @Suppress("UNCHECKED_CAST")
            items(
                size,
                itemContent = composableLambdaInstance(1848905503, true, itemContent)
                    as @Composable LazyItemScope.(Int) -> Unit
            )
        }
    }
}
