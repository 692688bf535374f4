/*
 * Three static entry points (through @JvmStatic) with identical bodies. Each appends the decimal
 * value to the prefix, and a negative number keeps its minus sign, as in (-1, "size: ") giving
 * "size: -1".
 */
package app.format

/**
 * Builds a log or message line from a fixed prefix followed by a number: (3, "size: ") gives
 * "size: 3".
 */
object EnumFormatter {

    @JvmStatic
    fun format(value: Int, prefix: String): String = prefix + value

    @JvmStatic
    fun concat(value: Int, prefix: String): String = prefix + value

    @JvmStatic
    fun withPrefix(value: Int, prefix: String): String = prefix + value
}
