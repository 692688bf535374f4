/*
 * Renders one category row of a lazy list. For the item index it picks the category, names it,
 * takes its first templates and hands them to AigcTabLayout. The row also gets a remembered
 * view-all callback and a section context built from the tab and the category's uniqueId. Template
 * taps and selections pass straight through from the constructor.
 */
package aigc.ui

import aigc.templates.ui.TemplateScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcCategoryData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import java.util.Locale

class AigcCategoryItem constructor(
    val templates: List<AigcCategoryData>,
    val tab: TemplateScope,
    val onItemClick: (AigcCategoryData) -> Unit,
    val onTemplateSelected: (String?, AigcDisplayTemplate, List<AigcDisplayTemplate>, TemplateSectionContext?) -> Unit,
    val onTemplateClick: (String?, AigcDisplayTemplate) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Index bits are set to 32 when the index differs from last time and 16 when it is the
        // same. The body is skipped only when the masked value is 144; dirty = 16 gives 16, so it
        // runs.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
            val cataData = templates[index]
            val tab = this.tab
            // Locale.ROOT keeps the lowercased id the same on every device locale.
            val categoryId = tab.name.lowercase(Locale.ROOT)
            val categoryName = cataData.targetDisplayName.ifEmpty {
                cataData.displayName
            }
            // A null template list becomes empty, and a category with 25 templates shows only 20.
            val items = cataData.displayTemplates.orEmpty().take(20)
            val onItemClick = this.onItemClick
            // The view-all lambda is rebuilt only when the click handler or the category instance
            // changes.
            val invalid = composer.changed(onItemClick) or composer.changedInstance(cataData)
            var onViewAll: Any? = composer.rememberedValue()
            if (invalid || onViewAll === Composer.Empty) {
                onViewAll = { onItemClick(cataData) }
                composer.updateRememberedValue(onViewAll)
            }
            @Suppress("UNCHECKED_CAST")
            AigcTabLayout(
                categoryId,
                categoryName,
                "",
                items,
                onViewAll as () -> Unit,
                TemplateSectionContext(tab, cataData.uniqueId),
                onTemplateSelected,
                onTemplateClick,
                composer,
                384
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
