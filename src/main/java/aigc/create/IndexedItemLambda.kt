/*
 * Adapts a two-argument key function into a single-index key lookup over a list.
 */
package aigc.create

class IndexedItemLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        val item = items[index]

        return key.invoke(index, item)
    }
}
