/*
 * Builds texts from a StringBuilder in two steps: withValue starts one, and appendAll or build
 * finishes it.
 */
package strings

/** Small builders for log texts. */
object StringBuilders {
    /** A builder holding prefix, value and suffix, for the caller to go on appending to. */
    @JvmStatic
    fun withValue(value: Long, prefix: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    /** Appends the parts to builder in order and returns the whole text. */
    @JvmStatic
    fun appendAll(builder: StringBuilder, vararg parts: Any?): String {
        // Each part goes through StringBuilder.append, so null becomes "null". The builder keeps
        // all the text for later appends.
        for (part in parts) builder.append(part)
        return builder.toString()
    }

    /**
     * Same as appendAll.
     */
    @JvmStatic
    fun build(builder: StringBuilder, vararg parts: Any?): String = appendAll(builder, *parts)
}
