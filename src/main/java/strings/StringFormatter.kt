/*
 * Every method returns a new String, and format only concatenates, with no placeholder
 * substitution. appendHex writes 255 as ff and -1 as ffffffff, because Integer.toHexString reads
 * negatives as unsigned.
 */
package strings

/**
 * Joins the parts in order with nothing between them, as string concatenation does (null gives
 * "null"). concat, format and join are the same; callers use all three names.
 */
object StringFormatter {
    /**
     * joinToString with an empty separator, so ("a", 1, null) gives "a1null".
     */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")

    @JvmStatic
    fun format(vararg parts: Any?): String = concat(*parts)

    @JvmStatic
    fun join(vararg parts: Any?): String = concat(*parts)

    /** Appends value in lowercase hex, without leading zeros, and returns the builder's text. */
    @JvmStatic
    fun appendHex(value: Int, builder: StringBuilder): String =
        builder.append(Integer.toHexString(value)).toString()
}
