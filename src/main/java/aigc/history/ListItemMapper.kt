package aigc.history

/**
 * Maps a list index to the mapper's result for the item at that index
 */
private class ListItemMapper(
    private val items: List<Any>,
    private val mapper: (Any) -> Any,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException for an index outside items.
     */
    override fun invoke(index: Int): Any = mapper(items[index])
}
