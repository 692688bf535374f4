/*
 * Passes an index and the items element at it to itemMapper.
 */
package app.batchdownload

class IndexedItemRenderer(
    private val itemMapper: IndexedItemMapper,
    private val items: ArrayList<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = itemMapper.invoke(index, items[index])
}
