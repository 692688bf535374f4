/*
 * Composes one row of a template list for a search or section. The template at the index goes to
 * AigcTemplateRowItem with a click callback and a select callback, both remembered. Unlike the
 * grid cell, both callbacks carry the query. The select callback also carries the full list and
 * the section context given to the constructor.
 */
package aigc.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

class AigcTemplateItem constructor(
    val templates: List<AigcDisplayTemplate>,
    val onTemplateClick: (String?, AigcDisplayTemplate) -> Unit,
    val query: String,
    val onTemplateSelected: (String?, AigcDisplayTemplate, List<AigcDisplayTemplate>, TemplateSectionContext?) -> Unit,
    val sectionContext: TemplateSectionContext
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        if ((changed and 0x30) == 0) {
            // The index counts as changed (32) or the same (16). With dirty = 16, the value masked
            // by 0x91 is 16, not 144, so the body runs.
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
            val templates = this.templates
            val template = templates[index]
            val onTemplateClick = this.onTemplateClick
            val query = this.query
            // The query and sectionContext are compared with changed, by equality, while the
            // template and the list use changedInstance, by identity. So an equal but new list
            // still rebuilds the select lambda.
            val clickInvalid = composer.changed(onTemplateClick) or composer.changed(query) or
                composer.changedInstance(template)
            var onClick: Any? = composer.rememberedValue()
            if (clickInvalid || onClick === Composer.Empty) {
                onClick = { onTemplateClick(query, template) }
                composer.updateRememberedValue(onClick)
            }
            val onTemplateSelected = this.onTemplateSelected
            val sectionContext = this.sectionContext
            val selectInvalid = composer.changed(onTemplateSelected) or composer.changed(query) or
                composer.changedInstance(template) or composer.changedInstance(templates) or
                composer.changed(sectionContext)
            var onSelect: Any? = composer.rememberedValue()
            if (selectInvalid || onSelect === Composer.Empty) {
                onSelect = { onTemplateSelected(query, template, templates, sectionContext) }
                composer.updateRememberedValue(onSelect)
            }
            @Suppress("UNCHECKED_CAST")
            AigcTemplateRowItem(
                template,
                onClick as () -> Unit,
                onSelect as () -> Unit,
                composer,
                3504
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
