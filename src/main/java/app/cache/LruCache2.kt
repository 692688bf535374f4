package app.cache

// Access-ordered map that drops the eldest entry once it holds more than maxSize entries
class LruCache2<K, V>: LinkedHashMap<K, V>(10, 0.75f, true) {
    @JvmField
    val maxSize = 10
    
    public override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean {
        return size > maxSize
    }
}
