/*
 * Fills the column with the shared download row alone, stretched to the column's full height.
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
fun ColumnScope.Widget2x1Content(context: Context) {
    // fillMaxHeight is used instead of a weight because the row is the column's only child, so it
    // takes all of the height.
    WidgetUtils.Content(context, GlanceModifier.fillMaxHeight())
}
