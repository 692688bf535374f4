/*
 * Wraps an already loaded TypefaceHolder as a FontEntry with value equality. Two instances are
 * equal when their holders are equal, and hashCode and toString both follow the holder.
 */
package font

import ui.text.TypefaceHolder

class LoadedFontFamily(val typeface: TypefaceHolder) : FontEntry() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedFontFamily) return false

        if (typeface != other.typeface) return false

        return true
    }

    override fun hashCode(): Int {
        return typeface.hashCode()
    }

    override fun toString(): String {
        return "LoadedFontFamily(typeface=$typeface)"
    }
}
