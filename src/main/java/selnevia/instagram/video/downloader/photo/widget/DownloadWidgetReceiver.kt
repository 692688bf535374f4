/*
 * Glance receiver that gives the system one AppWidget, built with argument 0, as the widget to
 * render and update.
 */
package selnevia.instagram.video.downloader.photo.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.widget.AppWidget

/**
 * @description Widget广播接收器
 */
class DownloadWidgetReceiver : GlanceAppWidgetReceiver() {

    private val widget = AppWidget(0)

    override val glanceAppWidget: GlanceAppWidget
        get() = widget

}
