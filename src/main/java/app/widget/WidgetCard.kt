/*
 * Draws one card for a widget row: a rounded, coloured column that handles the click and centres a
 * 24 dp tinted icon above a 12 sp medium-weight label.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceComposable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.layout.size
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import instagram.video.downloader.story.saver.ig.R
import units.textUnitOf

/**
 * Clickable card with a tinted icon above a label.
 */
@GlanceComposable
@Composable
fun RowScope.WidgetCard(
    iconRes: Int,
    text: String,
    onClick: () -> Unit
) {
    // defaultWeight makes cards placed in the same row share its width evenly, and fillMaxHeight
    // stretches each card to the row's height. The corner radius and background colour come from
    // resources.
    val cardModifier = GlanceModifier.defaultWeight()
        .fillMaxHeight()
        .cornerRadius(12.dp)
        .background(ColorProvider(R.color.widget_card_color))

    // The click is attached to the whole column, so tapping the icon, the label or the empty area
    // all fire onClick.
    Column(
        modifier = cardModifier.clickable(onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon has no content description of its own and is tinted with the same resource
        // colour as the label.
        Image(
            provider = ImageProvider(iconRes),
            contentDescription = null,
            modifier = GlanceModifier.size(24.dp),
            colorFilter = ColorFilter.tint(ColorProvider(R.color.widget_card_text_color)),
        )
        // The 10 dp top padding separates the label from the icon.
        Text(
            text,
            GlanceModifier.padding(top = 10.dp).wrapContentHeight(),
            TextStyle(
                color = ColorProvider(R.color.widget_card_text_color),
                fontSize = textUnitOf(12),
                fontWeight = FontWeight.Medium,
            ),
        )
    }
}
