package styles

import android.content.Context
import androidx.annotation.AttrRes
import click.throttle.ThemeUtils

/** The colour (ARGB) that the current theme gives [attr]. */
fun Context.themeColor(@AttrRes attr: Int): Int = ThemeUtils.getThemeColor(this, attr)
