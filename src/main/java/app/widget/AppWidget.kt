/*
 * A widget built on DeleteTasksAction that logs a "widget" analytics event tagged 2X1 whenever
 * content is provided, then renders ShowContent, which wraps TopBarLambda's content in
 * WidgetContainer.
 */
package app.widget

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.analytics.Analytics
import app.shared.WidgetContainer
import app.widgetbase.DeleteTasksAction
import app.widgetbase.provideContent

class AppWidget(layoutId: Int) : DeleteTasksAction(layoutId) {

    override suspend fun provideWidgetContent(context: Context): Any? {
        // The event is logged on every call, before provideContent runs.
        Analytics.logEvent(
            "widget",
            Bundle().apply {
                putString("widget", "2X1")
            }
        )

        provideContent { ShowContent(context) }
    }

    @Composable
    fun ShowContent(context: Context) {
        WidgetContainer(
            modifier = null,
            content = TopBarLambda(context)
        )
    }
}
