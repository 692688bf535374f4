/*
 * Lazy-list key for a section: its uniqueId, or its title when uniqueId is empty; tabIndex is
 * ignored.
 */
package aigc.templates.ui

class SectionKeyMapper : (Int, AllTemplateSection) -> String {
    override fun invoke(tabIndex: Int, section: AllTemplateSection): String {
        return if (section.uniqueId.isEmpty()) section.title else section.uniqueId
    }
}
