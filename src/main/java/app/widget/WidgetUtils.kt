/*
 * Holds widget pieces shared across sizes: the clickable download row, a helper that adds the
 * large background, and a launcher for the startup screen. The launcher stores a link in a
 * process-wide field before starting that screen, so code that runs later can read it.
 */
package app.widget

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceComposable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider
import androidx.compose.ui.graphics.Color
import androidx.glance.layout.size
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity
import units.textUnitOf

/**
 * Shared helpers for the download widgets.
 */
object WidgetUtils {

    /** Set right before [StartupActivity] is started from a widget. */
    var pendingUrl: String? = null

    /** The clickable "download" row with icon and label. */
    @GlanceComposable
    @Composable
    fun Content(context: Context, modifier: GlanceModifier) {
        // remember keyed on context reuses one click action across recompositions.
        val onClick = remember(context) { DownloadClickAction(context, 0) }
        // The passed modifier comes first, so callers set the row's height or weight before the
        // click, rounding, full width and drawable background are added.
        val baseModifier = modifier
            .clickable(onClick)
            .cornerRadius(12.dp)
            .fillMaxWidth()
            .background(ImageProvider(R.drawable.widget_bg))

        Row(
            modifier = baseModifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 24 dp icon has no description; the white bold 15 sp label beside it carries the
            // text.
            Image(
                provider = ImageProvider(R.drawable.ic_download_continue),
                contentDescription = null,
                modifier = GlanceModifier.size(24.dp),
            )
            Text(
                context.getString(R.string.ig_download),
                GlanceModifier.padding(start = 10.dp).wrapContentHeight(),
                TextStyle(
                    color = ColorProvider(Color.White),
                    fontSize = textUnitOf(15),
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
    }

    /**
     * Returns the given modifier with the large background drawable appended; Content does not use
     * it for the row.
     */
    fun withBigBackground(modifier: GlanceModifier): GlanceModifier = modifier
        .background(ImageProvider(R.drawable.widget_big_bg))

    fun openStartup(context: Context, url: String?) {
        // The link is stored before the start call and replaces any earlier value, including with
        // null.
        pendingUrl = url
        context.startActivity(
            Intent(context, StartupActivity::class.java).apply {
                // NEW_TASK is needed because the given context may not be an activity, as when the
                // start comes from a widget.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }
}
