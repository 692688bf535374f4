/*
 * Turns an item mapper into an index-based function by reading the item at that index first.
 */
package app.download.ui3

internal class GridItemMapper(
    private val items: List<MediaSelectItem>,
    private val mapper: Function1<MediaSelectItem, Any?>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper.invoke(item)
    }
}
