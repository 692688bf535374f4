/*
 * Turns a grid index into an item key by applying the mapper to the list element at that index; an
 * index out of range throws.
 */
package aigc.history

class GridItemLambda(include: ListItemMapper, input: List<Any?>) : (Int) -> Any {
    private val include: ListItemMapper
    private val input: List<Any?>
    init {
        this.include = include
        this.input = input
    }
    override fun invoke(p1: Int): Any {
        val item = this.input.get(p1)
        val result = this.include.invoke(item)
        return result
    }
}
