/*
 * Formats counts for display and reads JSON strings without nulls.
 */
package app.download

import org.json.JSONObject

/**
 * Adds one comma before the last three digits: 12345 becomes "12,345".
 */
fun formatWithThousandsSeparator(value: Long): String {
    var result = value.toString()
    if (result.length > 3) {
        val prefix = result.substring(0, result.length - 3)
        val suffix = result.substring(result.length - 3)
        result = "$prefix,$suffix"
    }
    return result
}

fun formatCompactCount(value: Long): String? {
    // -1 and 0 give null; 250000000 gives "250M" and 150000 gives "150K", truncating.
    if (value == -1L || value == 0L) return null
    return if (value > 100000000L) {
        formatWithThousandsSeparator(value / 1000000L) + "M"
    } else if (value > 100000L) {
        formatWithThousandsSeparator(value / 1000L) + "K"
    } else {
        formatWithThousandsSeparator(value)
    }
}

fun optStringOrEmpty(key: String, obj: JSONObject): String {
    val value = obj.optString(key, "")
    // The text "null" counts as absent.
    return if (value == "null") "" else value ?: ""
}
