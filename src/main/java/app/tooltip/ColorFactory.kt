/*
 * Gathers static helpers for Java callers. The two toArgb overloads take a colour either as a
 * Color or as its packed Long value, which is turned to ULong bit for bit, so a packed value read
 * back as a Long gives the same colour. color(0xFF000000) is opaque black, because Color(Long)
 * reads alpha from the top byte. isNightMode masks uiMode with UI_MODE_NIGHT_MASK, so the other
 * mode bits do not affect it.
 */
package app.tooltip

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.ui.popup.DialogPriorityManager

/** Small helpers shared by theme, text, purchase and popup code. */
object ColorFactory {

    /** ARGB int of a Compose colour. */
    @JvmStatic
    fun toArgb(color: Color): Int = color.toArgb()

    /** ARGB int of a Compose colour given as its packed value (Color.value). */
    @JvmStatic
    fun toArgb(packedColor: Long): Int = Color(packedColor.toULong()).toArgb()

    /** A Compose colour from an 0xAARRGGBB value. */
    @JvmStatic
    fun color(argb: Long): Color = Color(argb)

    /** Stores a flag in the "common_sp" preferences. */
    @JvmStatic
    fun putBoolean1(context: Context, key: String, value: Boolean) {
        // apply() writes in the background and returns at once, without a success result.
        context.getSharedPreferences("common_sp", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }

    /** True while one of the app's queued popups is on screen. */
    @JvmStatic
    fun isPopupShowing(context: Context): Boolean = DialogPriorityManager.popupShowing.value

    /** True when the context's configuration is in night mode. */
    @JvmStatic
    fun isNightMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
