/*
 * Turns optional color strings for a button and a selected tab into parsed colors and gradient
 * directions, each computed once on first read. Text and background strings share one
 * comma-separated parser, direction strings go to ProgressStyle.fromString, and a null color
 * string leaves its list null.
 */
package selnevia.instagram.video.downloader.photo.themes.config

import android.graphics.Color
import app.graphics.Color2
import purchase.ProgressStyle
import tooltip.colorFromArgb
import androidx.compose.ui.graphics.toArgb
import app.graphics.Default

data class ButtonConfig(
    private val buttonTextColor: String? = null,
    private val buttonTextColorDirection: String? = null,
    private val buttonBackgroundColor: String? = null,
    private val buttonBackgroundColorDirection: String? = null,
    private val tabTextSelectedColor: String? = null,
) {
    val textColorList: List<Color2>? by lazy {
        // An empty or blank string still yields a list: splitting gives one blank entry, which
        // becomes the default color and is then doubled.
        buttonTextColor?.parseColorList()
    }

    val textColorDirection: ProgressStyle by lazy {
        ProgressStyle.fromString(buttonTextColorDirection)
    }

    val bgColorList: List<Color2>? by lazy {
        buttonBackgroundColor?.parseColorList()
    }

    val bgColorDirection: ProgressStyle by lazy {
        ProgressStyle.fromString(buttonBackgroundColorDirection)
    }

    // Blank or unparsable values yield no color
    val tabSelectedColor: Color2? by lazy {
        tabTextSelectedColor
            ?.let {
                runCatching {
                    if (!it.isBlank()) Color.parseColor(it.replace(" ", "")) else null
                }.getOrNull()
            }
            ?.let(::colorFromArgb)
    }

    // Blank or unparsable entries fall back to the default color; a single color is doubled for gradients
    private fun String.parseColorList(): List<Color2> {
        val list = this
            .trim()
            .split(",")
            .map {
                val fallback = Color2.Default.toArgb()
                val argb = runCatching {
                    // Spaces are removed before parsing, so "#FF 00 00" reads as "#FF0000"; each
                    // entry fails on its own without affecting the others.
                    if (!it.isBlank()) Color.parseColor(it.replace(" ", "")) else fallback
                }.getOrDefault(fallback)
                colorFromArgb(argb)
            }

        return when {
            list.size == 1 -> list + list

            else -> list
        }
    }
}
