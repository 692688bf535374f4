/*
 * Maps an index to mapper's result for the item at that position; indexes outside items throw.
 */
package app.dialog

class IndexedItemMapper(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override operator fun invoke(
        index: Int
    ): Any? {
        return mapper(
            items[index]
        )
    }
}
