/*
 * Keeps restored values per key alongside live value providers, and merges both when state is
 * collected. consumeRestored hands out restored lists one element at a time. registerProvider
 * appends providers under a key and returns a handle that removes them again. collect writes
 * unconsumed restored entries first, then provider values, and checks each non-null value with the
 * validator.
 */
package app.restore

import androidx.collection.MutableScatterMap

class RestorableRegistry(
    restored: Map<String, List<Any?>>?,
    private val validator: (Any?) -> Boolean
) : SaveableRegistry {
    private val restored: MutableScatterMap<String, List<Any?>>?

    init {
        // Null or empty input leaves restored null, which lets collect return early.
        this.restored = restored?.takeIf { it.isNotEmpty() }?.let { map ->
            MutableScatterMap<String, List<Any?>>(map.size).apply {
                map.forEach {
                    this.put(it.key, it.value)
                }
            }
        }
    }

    /**
     * Created on the first registration; each key keeps its providers in registration order.
     */
    private var providers: MutableScatterMap<String, MutableList<() -> Any?>>? = null

    // let's not allow to save objects which can't be easily saved.
    override fun canBeSaved(value: Any): Boolean {
        return validator(value)
    }

    override fun collect(): Map<String, List<Any?>> {
        val restored = restored
        val providers = providers
        if (restored == null) {
            if (providers == null) {
                return emptyMap()
            }
        }
        // Provider results overwrite a restored entry with the same key. The exception is a single
        // provider returning null, which leaves the restored entry in place.
        val finalMap = HashMap<String, List<Any?>>((restored?.size ?: 0) + (providers?.size ?: 0))
        restored?.let {
            it.forEach { key, value -> finalMap[key] = value }
        }
        providers?.forEach { key, providers ->
            if (providers.size == 1) {
                val value = providers[0]()
                if (value != null) {
                    // check throws IllegalStateException when the validator rejects a value.
                    check(canBeSaved(value)) { cannotBeSavedMessage(value) }
                    finalMap[key] = listOf(value)
                }
            } else {
                // Several providers produce a positional list that keeps nulls, so [()->1,
                // ()->null] gives [1, null].
                finalMap[key] = List(providers.size) {
                    val value = providers[it]()
                    if (value != null) {
                        check(canBeSaved(value)) { cannotBeSavedMessage(value) }
                    }
                    value
                }
            }
        }
        return finalMap
    }

    override fun registerProvider(key: String, valueProvider: () -> Any?): SaveableRegistry.Registration {
        require(key.isNotBlank()) { "Registered key is empty or blank" }
        (providers ?: MutableScatterMap<String, MutableList<() -> Any?>>().also {
            providers = it
        }).let { providers ->
            val list = providers.get(key) ?: mutableListOf<() -> Any?>().also {
                providers[key] = it
            }
            list.add(valueProvider)
            return RegistryEntry(providers, key, valueProvider)
        }
    }

    /**
     * Returns the first element and puts the rest back. For example, [x, y] yields x, then y,
     * after which the key is gone. An empty list is removed and gives null.
     */
    override fun consumeRestored(key: String): Any? = restored?.remove(key)?.takeIf { it.isNotEmpty() }?.let {
        if (it.size == 1) {
            it[0]
        } else {
            restored?.set(key, it.subList(1, it.size))
            it[0]
        }
    }

    private class RegistryEntry(
        /* The map containing the entry */
        private val providers: MutableScatterMap<String, MutableList<() -> Any?>>,
        /* The key used for this entry */
        private val key: String,
        /* The value provider used for this entry */
        private val valueProvider: () -> Any?
    ) : SaveableRegistry.Registration {
        /**
         * Removes one matching provider and drops the key once its list is empty.
         */
        override fun unregister() {
            val list = providers.get(key)
            list?.remove(valueProvider)
            if (list == null || list.isEmpty()) {
                providers.remove(key)
            }
        }
    }
}
