/*
 * Holds one theme's colours and drawable resource ids as constructor values, and exposes many
 * further names as computed getters that each return one of those values. The getters store
 * nothing, so they always match their source field. They sit outside the constructor, so a
 * data-class copy, equals or hashCode ignores them.
 */
package app.theme

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class AppColorScheme(
    val themeType: Int,
    val primary: Color,
    val mainText: Color,
    val reverseText: Color,
    val subTextColor: Color,
    val grayText: Color,
    val textFieldPlaceHolder: Color,
    val iconTint: Color,
    val divider: Color,
    val pageBg: Color,
    val dialogBg: Color,
    val darkerPageBg: Color,
    val tabBg: Color,
    val buttonDisableBg: Color,
    val tabTextSelected: Color,
    val tabTextUnSelected: Color,
    val tabItemBgSelected: Color,
    val tabItemBgUnSelected: Color,
    val sliderActiveTrackColor: Color,
    val sliderInactiveTrackColor: Color,
    val themePageBg: Color,
    val skinLoadingBg: Color,
    val skinLoadingIconTint: Color,
    val skinPreviewSwitchBg: Color,
    val scoreDialogTipsBg: Color,
    @DrawableRes
    val cloudBoxSpaceInfoBgResId: Int,
    @DrawableRes
    val loginCardBgResId: Int,
    @DrawableRes
    val logoutIconResId: Int,
    @DrawableRes
    val homeDefaultSkinRes: Int
) {
    /**
     * Dark only when themeType is exactly 1; 0 and any other value count as light.
     */
    val isDarkTheme: Boolean
        get() = themeType == 1

    // Other names some screens read these colors by.
    val isDark: Boolean get() = isDarkTheme
    val accent: Color get() = primary
    val textPrimary: Color get() = mainText
    val textColor: Color get() = mainText
    val textSecondary: Color get() = subTextColor
    val background: Color get() = pageBg
    val dialogBackground: Color get() = dialogBg
    val closeIconTint: Color get() = iconTint
    val tipBackground: Color get() = scoreDialogTipsBg

    // Names the skin screens read their colours by.
    val screenBackground: Color get() = themePageBg
    /**
     * tabBg backs seven of these names across the groups below, so changing it recolours every
     * screen that reads any of them.
     */
    val panelBackground: Color get() = tabBg
    /**
     * skinLoadingBg backs both the placeholder and the preview background, just as divider backs
     * both border names.
     */
    val placeholderBackground: Color get() = skinLoadingBg
    val previewBackground: Color get() = skinLoadingBg
    val previewBorder: Color get() = divider
    val themeItemBorder: Color get() = divider
    val arrowBackground: Color get() = skinPreviewSwitchBg
    val surface: Color get() = tabBg
    val textHint: Color get() = textFieldPlaceHolder
    val textDisabled: Color get() = grayText

    // Names the dialogs, sheets and cards read their colours by.
    val cardBackground: Color get() = tabBg
    val sheetBackground: Color get() = dialogBg
    /**
     * dialogBg also serves as the top bar colour, and primary serves as the accent, button and
     * cursor colour.
     */
    val bgTopBar: Color get() = dialogBg
    val mainIcon: Color get() = iconTint
    val tabRowColor: Color get() = tabBg
    val buttonColor: Color get() = primary

    // Names the credits screens read their colours by (text on them is mainText).
    val cardBg: Color get() = tabBg
    val buttonBg: Color get() = tabBg

    // Names the home's link field reads its colours by.
    val bg1: Color get() = tabBg
    val text1: Color get() = mainText
    val text5: Color get() = textFieldPlaceHolder
    val cursorColor: Color get() = primary
}
