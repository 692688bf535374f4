/*
 * Holds shared Compose colors: three translucent black or white tints and one opaque accent color.
 */
package app.dialog2

import androidx.compose.ui.graphics.Color

object ColorTokens {
    init {
        Color.White.copy(alpha = 0.7f)
    }

    val tintLight    = Color.White.copy(alpha = 0.08f)
    val baseColor    = Color.Black.copy(alpha = 0.1f)
    val tintDark     = Color.Black.copy(alpha = 0.04f)
    val accentColor  = Color(0xFFCCCACC)
}
