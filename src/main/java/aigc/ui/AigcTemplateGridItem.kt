/*
 * Composes one cell of a template grid: the template at the given index is drawn by
 * AspectTemplateItem with two remembered callbacks. A click reports the template with no query. A
 * selection reports it with the whole list, with no query and no section context.
 */
package aigc.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

class AigcTemplateGridItem constructor(
    val templates: List<AigcDisplayTemplate>,
    val onTemplateClick: (String?, AigcDisplayTemplate) -> Unit,
    val onTemplateSelected: (String?, AigcDisplayTemplate, List<AigcDisplayTemplate>, TemplateSectionContext?) -> Unit,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
            val templates = this.templates
            val template = templates[index]
            val onTemplateClick = this.onTemplateClick
            // The click lambda is rebuilt only when the click handler or the template instance
            // changes; otherwise the remembered one is reused.
            val clickInvalid = composer.changed(onTemplateClick) or composer.changedInstance(template)
            var onClick: Any? = composer.rememberedValue()
            if (clickInvalid || onClick === Composer.Empty) {
                onClick = { onTemplateClick(null, template) }
                composer.updateRememberedValue(onClick)
            }
            val onTemplateSelected = this.onTemplateSelected
            // The second remembered slot follows the first, so the two remember steps must keep
            // this order between compositions. The select lambda is also rebuilt when the list
            // instance changes.
            val selectInvalid = composer.changed(onTemplateSelected) or composer.changedInstance(template) or
                composer.changedInstance(templates)
            var onSelect: Any? = composer.rememberedValue()
            if (selectInvalid || onSelect === Composer.Empty) {
                onSelect = { onTemplateSelected(null, template, templates, null) }
                composer.updateRememberedValue(onSelect)
            }
            @Suppress("UNCHECKED_CAST")
            AspectTemplateItem(
                template,
                onClick as () -> Unit,
                onSelect as () -> Unit,
                composer,
                432
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
