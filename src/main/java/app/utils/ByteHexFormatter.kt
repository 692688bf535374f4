/*
 * Formats a byte as two lowercase hex digits, e.g. 10 gives 0a, 255 gives ff.
 */
package app.utils

object ByteHexFormatter : (UByte) -> String {
    override fun invoke(value: UByte): String =
        value.toString(16).padStart(2, '0')
}
