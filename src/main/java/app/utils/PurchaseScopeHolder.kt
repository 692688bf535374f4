/*
 * Converts Kotlin values recursively into org.json values for a request payload.
 */
package app.utils

import org.json.JSONArray
import org.json.JSONObject

/**
 * Encodes request parameters into JSON values the way the callable-function client does: maps
 * become objects, collections and arrays become arrays, null becomes JSON null, and everything
 * else is kept as it is.
 */
class PurchaseScopeHolder {
    /**
     * The recursion follows the nesting. For example, mapOf("a" to listOf(1, null)) becomes
     * {"a":[1,null]}. Map keys become strings through toString, so two keys with equal text
     * collapse to the last one.
     */
    fun encode(value: Any?): Any = when (value) {
        // JSONObject.NULL rather than Kotlin null, because putting a null into a JSONObject
        // removes the key.
        null -> JSONObject.NULL
        is Map<*, *> -> JSONObject().also { json ->
            for ((key, item) in value) json.put(key.toString(), encode(item))
        }
        is Collection<*> -> JSONArray().also { json -> value.forEach { json.put(encode(it)) } }
        is Array<*> -> JSONArray().also { json -> value.forEach { json.put(encode(it)) } }
        else -> value
    }
}
