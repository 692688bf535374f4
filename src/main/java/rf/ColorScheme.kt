package rf

import app.graphics.j0_2

class ColorScheme(
    val isDarkTheme: Boolean,
    val primary: Long,
    val divider: Long,
    val background: Long,
    val dialogBg: Long,
    val mainText: Long,
    val selectableBoxDefaultBackground: Long,
    val darkIconTint: j0_2?,
    val subText: Long,
    val iconTint: j0_2?,
    val errorText: Long,
) {
    /**
     * Computed once from primary and left out of equals, hashCode and toString, since it follows
     * from primary alone.
     */
    val translucentPrimary: Long = j0_2.c(0.2f, primary)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ColorScheme) return false

        // Long colours are compared through j0_2.d rather than ==, and the nullable tints through
        // their own equals.
        return isDarkTheme == other.isDarkTheme &&
                j0_2.d(primary, other.primary) &&
                j0_2.d(divider, other.divider) &&
                j0_2.d(background, other.background) &&
                j0_2.d(dialogBg, other.dialogBg) &&
                j0_2.d(mainText, other.mainText) &&
                j0_2.d(selectableBoxDefaultBackground, other.selectableBoxDefaultBackground) &&
                darkIconTint == other.darkIconTint &&
                j0_2.d(subText, other.subText) &&
                iconTint == other.iconTint &&
                j0_2.d(errorText, other.errorText)
    }

    override fun hashCode(): Int {
        // Fields are combined in the same order as equals with multiplier 31; an absent tint
        // contributes 0.
        var result = isDarkTheme.hashCode()

        result = 31 * result + primary.hashCode()
        result = 31 * result + divider.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + dialogBg.hashCode()
        result = 31 * result + mainText.hashCode()
        result = 31 * result + selectableBoxDefaultBackground.hashCode()
        result = 31 * result + (darkIconTint?.a?.hashCode() ?: 0)
        result = 31 * result + subText.hashCode()
        result = 31 * result + (iconTint?.a?.hashCode() ?: 0)
        result = 31 * result + errorText.hashCode()
        return result
    }

    override fun toString(): String {
        // Colours are rendered through j0_2.j instead of as raw Long values.
        return "CoreColorScheme(" +
                "isDarkTheme=$isDarkTheme, " +
                "primary=${j0_2.j(primary)}, " +
                "divider=${j0_2.j(divider)}, " +
                "background=${j0_2.j(background)}, " +
                "dialogBg=${j0_2.j(dialogBg)}, " +
                "mainText=${j0_2.j(mainText)}, " +
                "selectableBoxDefaultBackground=${j0_2.j(selectableBoxDefaultBackground)}, " +
                "darkIconTint=$darkIconTint, " +
                "subText=${j0_2.j(subText)}, " +
                "iconTint=$iconTint, " +
                "errorText=${j0_2.j(errorText)}" +
                ")"
    }

    companion object {
        @JvmStatic
        fun withDialogBg(
            coreColorScheme: ColorScheme,
            dialogBg: Long,
        ): ColorScheme {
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
