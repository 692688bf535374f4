/*
 * Turns colour text into an ARGB int through Color.parseColor.
 */
package app.core

import android.graphics.Color

object ColorUtils {
    /**
     * A colour from its text ("#RRGGBB", "#AARRGGBB" or a colour name); transparent when the text
     * is empty or not a colour.
     */
    @JvmStatic
    fun parseColor(color: String?): Int {
        if (color.isNullOrEmpty()) return Color.TRANSPARENT
        return try {
            // Spaces around the text are trimmed first; parseColor throws on any text it can't
            // read.
            Color.parseColor(color.trim())
        } catch (e: IllegalArgumentException) {
            Color.TRANSPARENT
        }
    }
}
