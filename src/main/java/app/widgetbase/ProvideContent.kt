package app.widgetbase

import androidx.compose.runtime.Composable
import androidx.glance.GlanceComposable
import androidx.glance.appwidget.provideContent as provideGlanceContent

/**
 * Shows [content] in the widget and keeps it running until the widget session ends; like Glance's
 * own provideContent, it never returns.
 */
suspend fun DeleteTasksAction.provideContent(content: @Composable @GlanceComposable () -> Unit): Nothing =
    provideGlanceContent(content)
