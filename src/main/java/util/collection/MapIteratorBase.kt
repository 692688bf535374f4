package util.collection

/**
 * Base class for the iterators over the key/value buffer of a map node.
 */
abstract class MapIteratorBase<K, V, T> internal constructor() : Iterator<T> {
    /**
     * Starts on the shared empty buffer with end 0, so hasNext is false until reset.
     */
    @JvmField
    public var data: Array<Any?> = MapNode.EMPTY.buffer

    @JvmField
    public var end: Int = 0

    @JvmField
    internal var index: Int = 0

    /**
     * end is exclusive; iteration starts at index and stops before end.
     */
    internal fun reset(data: Array<Any?>, end: Int, index: Int) {
        this.data = data
        this.end = end
        this.index = index
    }

    override fun hasNext(): Boolean = index < end
}
