/*
 * Builds ordered header maps from alternating names and values: ("A", "1", "B", "2") gives A=1,
 * B=2. A repeated name keeps its last value, and an odd count throws.
 */
package util

object HeaderMaps {
    /** A mutable header map holding the given name/value pairs, in order. */
    @JvmStatic
    fun of(vararg namesAndValues: String): MutableMap<String, String> {
        require(namesAndValues.size % 2 == 0) { "names and values must come in pairs" }
        val headers = LinkedHashMap<String, String>()
        for (i in namesAndValues.indices step 2) headers[namesAndValues[i]] = namesAndValues[i + 1]
        return headers
    }
}
