/*
 * Concatenates three optional strings, with no separator between them.
 */
package app.hashing

/**
 * Joins three strings in order, as string concatenation does (a null part prints "null").
 */
object Joiner {
    @JvmStatic
    fun join(first: String?, middle: String?, last: String?): String = first + middle + last
}
