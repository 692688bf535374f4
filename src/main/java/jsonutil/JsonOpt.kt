/*
 * Reads an optional org.json string, turning empty and null into Kotlin null.
 */
package jsonutil

import org.json.JSONObject

/** The string under key, or null when it is absent, empty or the JSON null ("null"). */
fun optStringOrNull(key: String, obj: JSONObject): String? {
    val value = obj.optString(key, "")
    // optString renders a JSON null as the text "null", hence the second test.
    return if (value.isEmpty() || value == "null") null else value
}
