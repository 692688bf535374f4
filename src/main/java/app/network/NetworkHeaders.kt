/*
 * Holds HTTP headers as a map from name to a list of values. Builder lowercases names with
 * Locale.ROOT, so differently cased names merge under one key.
 */
package app.network

import java.util.Locale

class NetworkHeaders(val values: Map<String, List<String>>) {

    fun contentType(): String?  {
        val key = "Content-Type".lowercase(Locale.ROOT)
        // Only lowercase keys match here. For example, adding "Content-Type" as "a" and then
        // "content-type" as "b" gives the list [a, b], and this returns "b".
        return values[key]?.lastOrNull()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkHeaders) return false

        if (values != other.values) return false

        return true
    }

    override fun hashCode(): Int {
        return values.hashCode()
    }

    override fun toString(): String {
        return "NetworkHeaders(data=$values)"
    }

    companion object {
        val EMPTY = NetworkHeaders(emptyMap())
    }

    class Builder private constructor(
        val values: LinkedHashMap<String, MutableList<String>>,
    ) {
        constructor() : this(LinkedHashMap())

        /**
         * Each value list is copied, so later edits through the builder leave the source headers
         * unchanged.
         */
        constructor(headers: NetworkHeaders) : this(LinkedHashMap(headers.values.mapValues { it.value.toMutableList() }))

        fun add (name: String, value: String) {
            values.getOrPut(name.lowercase(Locale.ROOT)) { mutableListOf() }.add(value)
        }

        fun setCacheControl(cacheControl: String) {
            // Replaces every earlier Cache-Control value with the single given one.
            values["Cache-Control".lowercase(Locale.ROOT)] = mutableListOf(cacheControl)
        }
    }
}
