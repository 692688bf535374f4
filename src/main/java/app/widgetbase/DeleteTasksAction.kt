/*
 * Adapts Glance's provideGlance to a hook with one argument. The GlanceId is dropped, so every
 * placed instance of a subclass widget gets the same content. errorUiLayout passes to
 * GlanceAppWidget unchanged.
 */
package app.widgetbase

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget

/**
 * Base of a home-screen widget whose content does not depend on the widget id: each update asks
 * the subclass for its content with the context alone.
 */
abstract class DeleteTasksAction(errorUiLayout: Int) : GlanceAppWidget(errorUiLayout) {

    /**
     * Provides the widget's content, normally by calling [provideContent], which does not return.
     */
    abstract suspend fun provideWidgetContent(context: Context): Any?

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideWidgetContent(context)
    }
}
