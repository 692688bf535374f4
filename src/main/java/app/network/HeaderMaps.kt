/*
 * Turns stored header JSON into an ordered map keyed by header name.
 */
package app.network

import org.json.JSONObject

/**
 * Reads request headers stored as a JSON object ({"name": "value", ...}). Text that is not such
 * an object gives no headers.
 */
fun parseHeaderMap(json: String?): Map<String, String> {
    // Null, empty or whitespace-only text returns at once.
    if (json.isNullOrBlank()) {
        return emptyMap()
    }
    val result = LinkedHashMap<String, String>()
    // Text that is not a JSON object fails inside runCatching and leaves the map empty.
    runCatching {
        val obj = JSONObject(json)
        for (key in obj.keys()) {
            // optString turns non-string values into text, e.g. {"x": 1} gives x as "1".
            result[key] = obj.optString(key)
        }
    }
    return result
}
