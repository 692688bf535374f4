/*
 * Emits one lazy-list item per section, drawn by TemplateTabRow with the tab index, initial index,
 * full section list, theme values and template click callback. Items are keyed by
 * SectionKeyMapper, which gives the uniqueId, or the title when uniqueId is empty. Compose lazy
 * lists need distinct keys, so two sections must not map to the same key.
 */
package aigc.templates.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.theme.AppColorScheme
import app.theme.AppTypography
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

class TemplateRowContent(
    private val initialIndex: Int,
    private val sections: List<AllTemplateSection>,
    private val navigator: AppColorScheme,
    private val viewState: AppTypography,
    private val onTemplateClick: (AigcDisplayTemplate) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val keyMapper = SectionKeyMapper()
        scope.items(
            count = sections.size,
            key = { tabIndex ->
                keyMapper(tabIndex, sections[tabIndex])
            },
        ) { tabIndex ->
            TemplateTabRow(
                tabIndex,
                initialIndex,
                sections,
                navigator,
                viewState,
                onTemplateClick = onTemplateClick
            )
        }
    }
}
