/*
 * Adds one lazy-list item per template, keyed through TemplateUniqueKeyMapper and drawn by
 * TemplateItemContent with the shared selection index, theme values and click handler.
 */
package aigc.hottemplate

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import app.theme.AppColorScheme
import app.theme.AppTypography

class LazyRowContent(
    private val selectedIndex: Int,
    private val items: List<AigcDisplayTemplate>,
    val colors: AppColorScheme,
    val theme: AppTypography,
    private val onItemClick: (AigcDisplayTemplate) -> Unit,
) {
    operator fun invoke(scope: LazyListScope) = with(scope) {
        val itemUniqueKeyMapper = TemplateUniqueKeyMapper()
        // The keys let the lazy list keep each item's state tied to its template when the list
        // changes.
        items(
            items,
            key = itemUniqueKeyMapper,
        ) { template ->
            TemplateItemContent(template, selectedIndex, colors, theme, onItemClick)
        }
    }
}
