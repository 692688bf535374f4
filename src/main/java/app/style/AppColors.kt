package app.style

import androidx.compose.ui.graphics.Color

/** Fixed colours of small surfaces (option chips) that don't follow the colour scheme. */
object AppColors {
    /** Chip background on a light page. */
    val surfaceLight = Color(0xFFF2F2F2)

    /** Chip background on a dark page. */
    val surfaceDark = Color(0xFF2C2C2E)
}
