/*
 * Wraps widget content in Glance's theme, passing the given colour providers or, when they are
 * null, keeping the colours already in effect.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.glance.GlanceComposable
import androidx.glance.GlanceTheme
import androidx.glance.color.ColorProviders

/**
 * The widgets' theme: the given colours, or Glance's current ones when [colors] is null.
 */
@GlanceComposable
@Composable
fun WidgetTheme(colors: ColorProviders?, content: @GlanceComposable @Composable () -> Unit) {
    GlanceTheme(colors = colors ?: GlanceTheme.colors, content = content)
}
