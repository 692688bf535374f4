package app.paywall.model

import androidx.compose.ui.graphics.Color

/**
 * Nothing here requires bgColors to be non-empty or checks bgColorDirection.
 */
data class CountDownConfig(
    val textSize: Int,
    val containerSize: Int,
    val textColor: Color,
    val textPadding: Int,
    val bgColors: List<Color>,
    val bgColorDirection: String,
    val bgCornerShape: Int
) {
    // The countdown's clock reads the same values under these names.

    /** The side of each digit box, [containerSize]. */
    val boxSize: Int get() = containerSize

    /** [bgCornerShape]. */
    val cornerRadius: Int get() = bgCornerShape

    /** How the box colours run ([bgColorDirection]): an app.paywall.style.GradientType value. */
    val displayUnit: String get() = bgColorDirection

    /** [bgColors]. */
    val boxColors: List<Color> get() = bgColors

    /** The space on each side of the ":" separators, [textPadding]. */
    val separatorSpacing: Int get() = textPadding
}

