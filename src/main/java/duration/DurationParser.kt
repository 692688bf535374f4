/*
 * Parses a seconds-only ISO-8601 duration such as "PT1.5S" into whole seconds, truncating the
 * fraction.
 */
package duration

object DurationParser {
    fun parseIsoDuration(isoDuration: String): Long {
        val pattern = "PT(\\d+(\\.\\d+)?)S"
        val regex = Regex(pattern)
        val matchResult = regex.matchEntire(isoDuration)
        val seconds =
            matchResult?.groupValues?.get(1)?.toDouble() ?: throw IllegalArgumentException("Invalid duration format: $isoDuration")
        // Truncates toward zero, so "PT2.9S" gives 2.
        return seconds.toLong()
    }
}
