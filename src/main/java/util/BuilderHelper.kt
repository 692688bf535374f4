/*
 * String-joining helpers for Java callers. One joins three parts, the other appends to the
 * caller's builder; in both, a null value appears as "null".
 */
package util

object BuilderHelper {

    /** ("a=1", ", b: ", 2) gives "a=1, b: 2". */
    @JvmStatic
    fun concat(start: String, middle: String, end: Any?): String = start + middle + end

    /** Appends [value] and then [suffix] to [builder], and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
