/*
 * Immutable set of theme colours passed to UI code, with a light/dark flag and two optional icon
 * tints. Equality, hashing and the text form all cover the eleven constructor values, while
 * translucentPrimary is derived from primary at construction. withDialogBg produces a copy that
 * differs only in its dialog background.
 */
package rf

import androidx.compose.ui.graphics.Color

class ColorScheme(
    val isDarkTheme: Boolean,
    val primary: Color,
    val divider: Color,
    val background: Color,
    val dialogBg: Color,
    val mainText: Color,
    val selectableBoxDefaultBackground: Color,
    val darkIconTint: Color?,
    val subText: Color,
    val iconTint: Color?,
    val errorText: Color,
) {
    /**
     * Primary with its alpha replaced by 0.2 and the same RGB; for example opaque Color.Red gives
     * red at 20% opacity. It is left out of equals and hashCode, which stays consistent because it
     * depends only on primary.
     */
    val translucentPrimary: Color = primary.copy(alpha = 0.2f)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ColorScheme) return false

        // Colours and the nullable tints are compared through their own equals.
        return isDarkTheme == other.isDarkTheme &&
                primary == other.primary &&
                divider == other.divider &&
                background == other.background &&
                dialogBg == other.dialogBg &&
                mainText == other.mainText &&
                selectableBoxDefaultBackground == other.selectableBoxDefaultBackground &&
                darkIconTint == other.darkIconTint &&
                subText == other.subText &&
                iconTint == other.iconTint &&
                errorText == other.errorText
    }

    /**
     * Mixes the same eleven fields as equals through the usual multiply-by-31 chain, so equal
     * schemes hash alike; a null tint contributes 0.
     */
    override fun hashCode(): Int {
        var result = isDarkTheme.hashCode()

        result = 31 * result + primary.hashCode()
        result = 31 * result + divider.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + dialogBg.hashCode()
        result = 31 * result + mainText.hashCode()
        result = 31 * result + selectableBoxDefaultBackground.hashCode()
        result = 31 * result + (darkIconTint?.hashCode() ?: 0)
        result = 31 * result + subText.hashCode()
        result = 31 * result + (iconTint?.hashCode() ?: 0)
        result = 31 * result + errorText.hashCode()
        return result
    }

    /**
     * The label reads CoreColorScheme rather than the class name, and translucentPrimary is
     * omitted.
     */
    override fun toString(): String {
        // Colours are rendered through Color.toString.
        return "CoreColorScheme(" +
                "isDarkTheme=$isDarkTheme, " +
                "primary=$primary, " +
                "divider=$divider, " +
                "background=$background, " +
                "dialogBg=$dialogBg, " +
                "mainText=$mainText, " +
                "selectableBoxDefaultBackground=$selectableBoxDefaultBackground, " +
                "darkIconTint=$darkIconTint, " +
                "subText=$subText, " +
                "iconTint=$iconTint, " +
                "errorText=$errorText" +
                ")"
    }

    companion object {
        @JvmStatic
        fun withDialogBg(
            coreColorScheme: ColorScheme,
            dialogBg: Color,
        ): ColorScheme {
            // Calls the constructor again rather than copying fields into an existing object, so
            // translucentPrimary is recomputed from the copied primary.
            return ColorScheme(
                isDarkTheme = coreColorScheme.isDarkTheme,
                primary = coreColorScheme.primary,
                divider = coreColorScheme.divider,
                background = coreColorScheme.background,
                dialogBg = dialogBg,
                mainText = coreColorScheme.mainText,
                selectableBoxDefaultBackground = coreColorScheme.selectableBoxDefaultBackground,
                darkIconTint = coreColorScheme.darkIconTint,
                subText = coreColorScheme.subText,
                iconTint = coreColorScheme.iconTint,
                errorText = coreColorScheme.errorText,
            )
        }
    }
}
