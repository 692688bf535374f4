/*
 * Concatenates log text around an integer code; any null piece prints as "null".
 */
package app.hashing

/**
 * Builds "prefix message(code)" style log text: [prefix], [message], [open], [code], [close] in
 * that order.
 */
object CodeMessageFormatter {
    @JvmStatic
    fun format(code: Int, prefix: String?, message: String?, open: String?, close: String?): String =
        prefix + message + open + code + close
}
