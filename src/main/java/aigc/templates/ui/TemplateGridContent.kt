/*
 * Fills a staggered grid with one item per template in sections, keyed through ItemKeyProvider and
 * drawn by TemplateGridItem with the click callback. A trailing loading placeholder is added after
 * the last template only while showLoading is true.
 */
package aigc.templates.ui

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import keys.ItemKeyProvider

class TemplateGridContent(
    private val sections: List<AigcDisplayTemplate>,
    private val showLoading: Boolean,
    private val itemContent: (AigcDisplayTemplate) -> Unit
) : (LazyStaggeredGridScope) -> Unit {
    override fun invoke(scope: LazyStaggeredGridScope) {
        scope.items(
            sections.size,
            key = ItemKeyProvider(sections, 1),
            itemContent = { TemplateGridItem(sections, it, itemContent) }
        )

        if (showLoading) {
            scope.item { LoadingPlaceholder() }
        }
    }
}
