/*
 * Glance receiver for DownloadWidget4x2, whose getter returns the same instance, created once per
 * receiver, on every call.
 */
package selnevia.instagram.video.downloader.photo.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.widget.DownloadWidget4x2

class DownloadWidgetReceiver4X2 : GlanceAppWidgetReceiver() {

    private val widget4X2 = DownloadWidget4x2()

    override val glanceAppWidget: GlanceAppWidget
        get() = widget4X2
}
