/*
 * Serializable color settings that hold the light and dark primary and background colors as Int
 * values, plus a flag for the dialog background.
 */
package app.theme2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.android.now.uicomponent.theme.ColorSchemeEntity")
data class ColorSchemeEntity(
    val primary: Int,
    val background: Int,
    val primaryDark: Int,
    val backgroundDark: Int,
    val alsoApplyToDialogBackground: Boolean
) {
    companion object {
        /**
         * ThemedContent swaps in default backgrounds wherever a background value here is 0.
         */
        val DEFAULT = ColorSchemeEntity(
            primary = 0,
            background = 0,
            primaryDark = 0,
            backgroundDark = 0,
            alsoApplyToDialogBackground = false
        )
    }
}
