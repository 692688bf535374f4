/*
 * Places the shared download row in the column and stretches it to full height, with nothing else
 * around it.
 */
package app.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceComposable
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.fillMaxHeight

/**
 * Column content made of the download row alone.
 */
@GlanceComposable
@Composable
fun ColumnScope.WidgetColumnContent(context: Context) {
    // The body is the same as Widget2x1Content, so both widgets show an identical row.
    WidgetUtils.Content(context, GlanceModifier.fillMaxHeight())
}
