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
)
