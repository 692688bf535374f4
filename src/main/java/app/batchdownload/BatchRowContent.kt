/*
 * Adds items.size entries to a lazy list. Each entry is drawn by one BatchRowItemContent, which is
 * built once per invoke from all the constructor values and wrapped with composableLambdaInstance
 * so it can serve as the per-index composable content.
 */
package app.batchdownload

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.theme.AppColorScheme

class BatchRowContent(
    private val items: List<MediaItem>,
    private val itemLimit: Int,
    private val itemContent: (Int) -> Unit,
    private val actionHandler: AppColorScheme,
    private val itemState: x1.d0_2
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        val count = items.size
        val rowItemContent = BatchRowItemContent(items, itemLimit, itemContent, actionHandler, itemState)
        lazyRow.items(
            count = count,
            itemContent = composableLambdaInstance(-1779026458, true, rowItemContent) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
