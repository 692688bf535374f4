package cache

/**
 * Holds a pair whose values both start at the Long.MIN_VALUE sentinel.
 */
class SentinelCache {
 /**
  * Both slots start at the sentinel, so a stored Long.MIN_VALUE looks unset.
  */
 val cache = LongPairCache(Long.MIN_VALUE, Long.MIN_VALUE)
}
