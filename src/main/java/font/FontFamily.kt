/*
 * Declares an abstract FontEntry subtype that NamedFontFamily extends.
 */
package font

abstract class FontFamily : FontEntry()
