package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * CompositionLocal for [AppTypography].
 */
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }
