/*
 * Lays out the larger widget body as two rows of equal weight separated by an 8 dp gap. The top
 * row is the shared download row, and the bottom row holds two cards wired to the batch and
 * browser download actions.
 */
package app.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceComposable
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.width
import instagram.video.downloader.story.saver.ig.R

/**
 * Download row on top, batch and browser download cards below.
 */
@GlanceComposable
@Composable
fun ColumnScope.DownloadWidgetContent(context: Context) {
    // defaultWeight here and on the card row gives the two rows equal shares of the column height
    // left after the spacer.
    WidgetUtils.Content(context, GlanceModifier.defaultWeight())

    Spacer(GlanceModifier.height(8.dp))

    Row(modifier = GlanceModifier.defaultWeight().fillMaxWidth()) {
        val batchText = context.getString(R.string.batch_download)
        // remember keyed on context keeps one action object across recompositions and builds a new
        // one only when the context changes.
        val batchClick = remember(context) { BatchDownloadClickAction(context, 0) }
        WidgetCard(R.drawable.ic_popup_batch, batchText, batchClick)

        Spacer(GlanceModifier.width(8.dp))

        val browserText = context.getString(R.string.browser_download)
        val browserClick = remember(context) { BrowserDownloadClickAction(context, 0) }
        WidgetCard(R.drawable.ic_setting_browser, browserText, browserClick)
    }
}
