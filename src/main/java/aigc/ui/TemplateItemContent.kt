/*
 * Draws one popular module record as a template section. The title falls back to the record's
 * plain title, a missing template list becomes empty, and "more" reports the whole record. The
 * section context carries the Popular scope and the record's uniqueId.
 */
package aigc.ui

import androidx.compose.runtime.Composable
import aigc.templates.ui.TemplateScope
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcModuleRecord

@Composable
fun TemplateItemContent(
    records: List<AigcModuleRecord>,
    onItemClick: (AigcModuleRecord) -> Unit,
    onRetry: (Any?, Any?, Any?, Any?) -> Unit,
    onLoadMore: (Any?, Any?) -> Unit,
    index: Int
) {

    // index must lie within records, or this throws.
    val record = records[index]
    val displayTitle = record.displayTitle
    TemplateSection(
        moduleKey = "popular",
        title = displayTitle.ifEmpty { record.title },
        subtitle = record.displaySubTitle,
        templates = record.displayTemplates ?: emptyList(),
        onMore = { onItemClick(record) },
        templateContext = TemplateSectionContext(
            scope = TemplateScope.Popular,
            sectionUniqueId = record.uniqueId,
        ),
        onRetry = onRetry,
        onLoadMore = onLoadMore,
    )
}
