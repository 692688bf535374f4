/*
 * Collects colour constants and Color.Companion extensions into one file class. The two icon tints
 * store Color.Unspecified's raw bits converted to Long, so Java callers hold a plain long.
 * fixedPrimary and selectedBackground share the same ARGB value, so they look identical. Each
 * companion getter builds its Color on every read.
 */
@file:JvmName("Color2")

package app.graphics

import androidx.compose.ui.graphics.Color

/**
 * Compose's Color under the name the code uses. Kotlin callers get the type and the Color(Long)
 * builder; Java callers get the constants and helpers below as statics of `app.graphics.Color2`.
 * The members on Color.Companion need their own import (`import app.graphics.fromArgb` ...).
 */
typealias Color2 = Color

/** A colour from its 0xAARRGGBB value. */
fun Color2(color: Long): Color = Color(color)

/** Tint of the close icon: none, so the drawable keeps its own colours. */
@JvmField
val CLOSE_ICON_TINT: Long = Color.Unspecified.value.toLong()

/** Tint of the play / retry icon: none, so the drawable keeps its own colours. */
@JvmField
val PLAY_ICON_TINT: Long = Color.Unspecified.value.toLong()

/** A colour from its 0xAARRGGBB value. */
fun Color.Companion.fromArgb(argb: Long): Color = Color(argb)

/** The colour used where a configured colour is missing or unreadable. */
val Color.Companion.Default: Color
    get() = Color.White

/** The app's fixed theme colours (the default blue theme). */
val Color.Companion.fixedPrimary: Color
    get() = Color(0xFF478DFF)

/**
 * The secondary colour of the fixed theme, used alongside fixedPrimary.
 */
val Color.Companion.fixedSecondary: Color
    get() = Color.White

/** Backgrounds of a selected and an unselected grid cell. */
val Color.Companion.selectedBackground: Color
    get() = Color(0xFF478DFF)

val Color.Companion.normalBackground: Color
    get() = Color(0xFFF2F2F2)
