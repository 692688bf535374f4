/*
 * Fills a lazy list with one TemplateItem per template, passing each its index, the selected
 * index, the theme values and the click handler.
 */
package aigc.create

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import app.theme.AppColorScheme
import app.theme.AppTypography
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

class TemplateRowContent(
    val selectedIndex: Int,
    val templates: List<AigcDisplayTemplate>,
    val colors: AppColorScheme,
    val typography: AppTypography,
    val onItemClick: (Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Keys from TemplateKeySelector let Compose keep each item's state tied to its template
        // when the list changes.
        lazyListScope.itemsIndexed(templates, key = TemplateKeySelector()) { index, template ->
            TemplateItem(index, template, selectedIndex, colors, typography, onItemClick)
        }
    }
}
