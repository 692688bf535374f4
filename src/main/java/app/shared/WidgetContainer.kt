/*
 * Gives every widget the same root: WidgetTheme wraps a Column, and content runs in that Column's
 * scope.
 */
package app.shared

import androidx.compose.runtime.Composable
import androidx.glance.GlanceComposable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.fillMaxSize
import theme.WidgetTheme

/**
 * The root of a widget: a column in the widget theme, filling the widget unless [modifier] says
 * otherwise.
 */
@GlanceComposable
@Composable
fun WidgetContainer(
    modifier: GlanceModifier?,
    content: @GlanceComposable @Composable ColumnScope.() -> Unit
) {
    WidgetTheme(null) {
        // A given modifier replaces fillMaxSize entirely, so a caller that still wants to fill the
        // widget must include fillMaxSize itself.
        Column(modifier = modifier ?: GlanceModifier.fillMaxSize(), content = content)
    }
}
