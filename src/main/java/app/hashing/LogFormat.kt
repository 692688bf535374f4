/*
 * Concatenates a name and any value into log text; the value prints through its toString.
 */
package app.hashing

/**
 * Builds "prefix name middle(value)" style log text: [prefix], [name], [open], [value], [close]
 * in that order.
 */
object LogFormat {
    @JvmStatic
    fun format(value: Any?, prefix: String?, name: String?, open: String?, close: String?): String =
        prefix + name + open + value + close
}
