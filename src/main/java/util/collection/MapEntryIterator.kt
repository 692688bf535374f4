package util.collection

/**
 * Default iterator implementation for iterating over all entries in an [ArrayMap]
 */
class MapEntryIterator<K, V> internal constructor(internal val map: ArrayMap<K, V>) : MapIteratorBase<K, V, MapEntry<K, V>>() {
    /**
     * Kotlin evaluates arguments left to right, so the key is read before the value and index
     * advances by two per entry.
     */
    override fun next() = MapEntry(map, data[index++], data[index++])
}
