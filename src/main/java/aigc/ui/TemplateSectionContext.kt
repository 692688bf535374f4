/*
 * Pairs a template scope with a section's uniqueId, with EMPTY as the cleared value.
 */
package aigc.ui

import aigc.templates.ui.TemplateScope

data class TemplateSectionContext(
    @JvmField
    val scope: TemplateScope?,
    @JvmField
    val sectionUniqueId: String,
) {
    companion object {
        /**
         * Null scope and empty id: the state after a pick is handled.
         */
        val EMPTY = TemplateSectionContext(scope = null, sectionUniqueId = "")
    }
}
