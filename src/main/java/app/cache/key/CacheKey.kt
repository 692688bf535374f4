package app.cache.key

/**
 * Base class for keys identified by [cacheKey]. Equality, hash code and [toString] are based on it.
 */
abstract class CacheKey {

    /** The unique value of this cache key. Two cache keys with equal values are considered equal. */
    abstract val cacheKey: String
    /**
     * Not part of equality, hash code or toString; keys with the same cacheKey but different
     * payloads are equal.
     */
    abstract val payload: Any

    /** Return true if [other] is equal to this [CacheKey]. */
    final override fun equals(other: Any?): Boolean {
        // Equality ignores the concrete subclass, so keys of different subclasses with the same
        // cacheKey are equal.
        return other === this || other is CacheKey && this.cacheKey == other.cacheKey
    }

    final override fun hashCode(): Int = cacheKey.hashCode()

    /**
     * Always prints the base class name, never the subclass name.
     */
    final override fun toString(): String = "${CacheKey::class.simpleName}(cacheKey=$cacheKey)"
}
