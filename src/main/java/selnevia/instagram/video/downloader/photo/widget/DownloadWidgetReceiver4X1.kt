/*
 * Glance receiver for DownloadWidget4x1, whose getter returns the same instance, created once per
 * receiver, on every call.
 */
package selnevia.instagram.video.downloader.photo.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.widget.DownloadWidget4x1

class DownloadWidgetReceiver4X1 : GlanceAppWidgetReceiver() {

    private val widget4X1 = DownloadWidget4x1()

    override val glanceAppWidget: GlanceAppWidget
        get() = widget4X1

}
