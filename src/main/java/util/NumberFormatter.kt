/*
 * Prefixes a number as text: (5, "x") gives "x5".
 */
package util

object NumberFormatter {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun format(value: Int, prefix: String): String = prefix + value
}
