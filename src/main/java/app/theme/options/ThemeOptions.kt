/*
 * Pairs one color scheme with its light and dark preview image resources.
 */
package app.theme.options

import app.theme2.ColorSchemeEntity

data class ThemeOptions(
    val entity: ColorSchemeEntity,
    val lightPreviewImageRes: Int,
    val darkPreviewImageRes: Int,
)
