/*
 * Builds the app colour scheme inside a composition from the current context's theme and offers it
 * through a static composition local. The theme_type attribute picks dark or light. Most colours
 * come from theme attributes through ComposeUiHelper; the rest are fixed colours or resource ids
 * chosen by that flag.
 */
@file:JvmName("AppColorSchemeProvider")

package app.theme

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.dialog2.ComposeUiHelper
import app.locals.CompositionLocalDefaults
import instagram.video.downloader.story.saver.ig.R

/**
 * Because the local is static, giving it a new value recomposes the whole content under its
 * provider, not only the readers.
 */
val LocalAppColorScheme = staticCompositionLocalOf<AppColorScheme>(CompositionLocalDefaults(2))

@Composable
fun createAppColorScheme(): AppColorScheme {
    val context: Context = LocalContext.current
    val tv = TypedValue()
    val theme: Resources.Theme = context.theme
    // If the attribute is not defined, resolveAttribute leaves the fresh TypedValue's data at 0,
    // so the scheme comes out light.
    theme.resolveAttribute(R.attr.theme_type, tv, true)
    val data = tv.data
    val isDarkTheme = data == 1
    // Arguments are positional and must follow the constructor order; Color.Transparent, for
    // instance, fills tabItemBgUnSelected. The slider colours test data == 0, while the other
    // choices test isDarkTheme. So with data 2, the sliders take white but everything else takes
    // its light branch.
    return AppColorScheme(
        data,
        Color(4293803625L),
        ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
        ComposeUiHelper.resolveThemeColor(R.attr.common_light_FFFFFF),
        ComposeUiHelper.resolveThemeColor(R.attr.common_light_333333),
        ComposeUiHelper.resolveThemeColor(R.attr.common_text_grey),
        ComposeUiHelper.resolveThemeColor(R.attr.common_light_807E80),
        ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
        ComposeUiHelper.resolveThemeColor(R.attr.common_divider),
        ComposeUiHelper.resolveThemeColor(R.attr.common_bg_page),
        ComposeUiHelper.resolveThemeColor(R.attr.common_bg_dialog),
        ComposeUiHelper.resolveThemeColor(R.attr.common_light_FFFFFF),
        ComposeUiHelper.resolveThemeColor(R.attr.common_bg_tab),
        ComposeUiHelper.resolveThemeColor(R.attr.common_light_CCCACC),
        ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
        ComposeUiHelper.resolveThemeColor(R.attr.common_text_grey),
        ComposeUiHelper.resolveThemeColor(R.attr.common_bg_tab_select_item),
        Color.Transparent,
        if (data == 0) Color.Black else Color.White,
        (if (data == 0) Color.Black else Color.White).copy(alpha = 0.1f),
        ComposeUiHelper.resolveThemeColor(R.attr.theme_bg_color),
        Color(if (isDarkTheme) 4281873976L else 4292795614L),
        ComposeUiHelper.resolveThemeColor(R.attr.common_light_CCCACC),
        Color(if (isDarkTheme) 352321535 else 167772160),
        if (isDarkTheme) Color.White.copy(alpha = 0.08f) else Color.Black.copy(alpha = 0.04f),
        if (isDarkTheme) R.drawable.bg_cloud_space_item_dark else R.drawable.bg_cloud_space_item,
        if (isDarkTheme) R.mipmap.google_login_card_bg_dark else R.mipmap.google_login_card_bg,
        if (isDarkTheme) R.drawable.ic_setting_logout_dark else R.drawable.ic_setting_logout,
        if (isDarkTheme) R.drawable.transparent else R.drawable.main_bg_home_top_pic
    )
}
