/*
 * Fills a lazy list with one item per template. Each item is keyed by AigcTemplateKeyOrClick in
 * key mode and drawn by AigcTemplateItem, which carries the query and the section context. An
 * empty list adds no items.
 */
package aigc.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

class AigcTemplateRow constructor(
    private val templates: List<AigcDisplayTemplate>,
    private val onTemplateClick: (String?, AigcDisplayTemplate) -> Unit,
    private val query: String,
    private val onTemplateSelected: (String?, AigcDisplayTemplate, List<AigcDisplayTemplate>, TemplateSectionContext?) -> Unit,
    private val sectionContext: TemplateSectionContext
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val templates = this.templates
        val size = templates.size
        val key = AigcTemplateKeyOrClick(templates, 0)
        val itemContent = AigcTemplateItem(templates, onTemplateClick, query, onTemplateSelected, sectionContext)
        // composableLambdaInstance wraps the item content under a fixed key, so Compose can track
        // it as a composable lambda.
        scope.items(
            size,
            key,
            itemContent = composableLambdaInstance(1451363377, true, itemContent),
        )
    }
}
