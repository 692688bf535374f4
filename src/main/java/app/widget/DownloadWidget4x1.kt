/*
 * Glance widget that renders one layout at every size, holding only the download row under the
 * widget theme.
 */
package app.widget

import app.analytics.Analytics
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.glance.GlanceComposable
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Column
import theme.WidgetTheme

class DownloadWidget4x1 : GlanceAppWidget(0) {

    override val sizeMode: SizeMode = SizeMode.Single

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent { Content(context) }
    }

    @GlanceComposable
    @Composable
    fun Content(context: Context) {
        // The logging call sits inside the composable, so an event fires each time Content is
        // composed, not once per provideGlance call as in the 4x2 widget.
        Analytics.logEvent("widget", bundleOf().apply {
            putString("type", "4X1")
        })
        WidgetTheme(null) {
            Column {
                WidgetColumnContent(context)
            }
        }
    }
}
