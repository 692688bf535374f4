/*
 * Each call returns a new insertion-ordered map, so no two callers ever share one timing table.
 */
package app.filter

/**
 * A fresh, empty map for RemoteConfigs.storeConfig: the time (elapsedRealtime) of each placement's
 * last ad show, filled as ads show. [kind] is the caller's tag.
 */
class StoreConfigSupplier(private val kind: Int) : () -> MutableMap<String, Long> {
    override fun invoke(): MutableMap<String, Long> = LinkedHashMap()
}
