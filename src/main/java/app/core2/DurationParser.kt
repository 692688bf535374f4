package app.core2

import java.util.regex.Pattern

/**
 * Parser for ISO 8601 duration format.
 */
object DurationParser {
  /**
   * Parses the duration part from an ISO 8601 duration string.
   *
   * @param pattern The regex pattern to match the duration component
   * @param isoDate The ISO 8601 duration string
   * @param multiplier The multiplier to convert to days
   * @return The parsed duration in days, or null if not found
   */
  fun parseDurationPart(pattern: Pattern, isoDate: String, multiplier: Int): Int? = pattern.matcher(isoDate).let { matcher ->
    val value = if (matcher.matches()) matcher.group(1)?.toInt() else null
    // The product is not range-checked. A digit run too large for Int makes toInt throw, and
    // parseIsoDays then returns its default.
    value?.times(multiplier)
  }
  
  /**
   * Parses an ISO 8601 duration string to days.
   * 
   * @param defaultDays The default number of days to return if parsing fails
   * @param isoDate The ISO 8601 duration string to parse
   * @return The parsed duration in days
   */
  fun parseIsoDays(defaultDays: Int, isoDate: String?): Int {
    // A null input never reaches the patterns.
    if (isoDate == null) { return defaultDays }
    
    // matches() needs the whole string to fit one pattern, so "P1Y" gives 365 and "P2M" gives 60.
    // A combined form such as "P1Y2M" matches none and gives defaultDays.
    return try {
      // Try to parse years: P\d+Y (e.g., "P1Y" for 1 year)
      parseDurationPart(Pattern.compile("P(\\d+)Y"), isoDate, 365)?.let {
        // This return leaves parseIsoDays itself, so the first unit that matches wins.
        return it
      }
      
      // Try to parse months: P\d+M (e.g., "P2M" for 2 months)
      parseDurationPart(Pattern.compile("P(\\d+)M"), isoDate, 30)?.let {
        return it
      }
      
      // Try to parse weeks: P\d+W (e.g., "P2W" for 2 weeks)
      parseDurationPart(Pattern.compile("P(\\d+)W"), isoDate, 7)?.let {
        return it
      }
      
      // Try to parse days: P\d+D (e.g., "P3D" for 3 days)
      parseDurationPart(Pattern.compile("P(\\d+)D"), isoDate, 1)?.let {
        return it
      }
      
      // Just use the default if no pattern matches
      defaultDays
    } catch (t : Throwable) { defaultDays }
  }
}
