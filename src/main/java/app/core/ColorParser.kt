/*
 * Parses a color string into an ARGB int after removing spaces; blank or unparseable input yields
 * black.
 */
package app.core

import android.graphics.Color

object ColorParser {
    fun parseColor(s: String): Int = runCatching {
        if (s.isBlank()) Color.BLACK else Color.parseColor(s.replace(" ", ""))
    }.getOrDefault(Color.BLACK)
}
