/*
 * Pairs the family name handed to the typeface loader with a separate label, which toString
 * returns.
 */
package font

class NamedFontFamily(val name: String, val label: String) : FontFamily() {
    override fun toString(): String = label
}
