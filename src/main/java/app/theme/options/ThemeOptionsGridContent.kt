/*
 * Fills a lazy grid with one cell per theme option. Keys and spans are left null, the content type
 * comes from IndexedItemLambda over the same list, and each cell comes from OptionItemContent,
 * built from the list, the click callback and the currently selected option.
 */
package app.theme.options

import lazylayout.LazyGridScope

class ThemeOptionsGridContent(
    private val items: List<ThemeOptions>,
    private val onItemClick: (ThemeOptions) -> Unit,
    private val selectedOption: ThemeOptions,
) : Function1<LazyGridScope, Unit> {

    override fun invoke(grid: LazyGridScope) {
        // The count is read from items.size, so an empty list produces no cells.
        grid.items(
            count = items.size,
            key = null,
            span = null,
            contentType = IndexedItemLambda(items, NullResultLambda.instance),
            itemContent = OptionItemContent(
                items,
                onItemClick,
                selectedOption
            )
        )
    }
}
