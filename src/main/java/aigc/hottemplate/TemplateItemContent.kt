/*
 * Draws one selectable template tile: an 80 by 120 dp rounded box holding the video cover, with a
 * single-line centred title below. The whole 80 dp column is clickable and calls onSelect.
 * Selection only adds a border, so the caller decides which item is selected and passes isSelected
 * back in.
 */
package aigc.hottemplate

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import shape.AigcShapes
import app.theme.LocalAppColorScheme
import app.theme.LocalAppTypography
import util.appImageLoader
import widget.TemplateVideoCover

@Composable
fun TemplateItemContent(
    item: AigcDisplayTemplate,
    isSelected: Boolean,
    onSelect: () -> Unit,
    modifier: Modifier
) {
    val colors = LocalAppColorScheme.current
    val typo = LocalAppTypography.current
    val imageUrl = item.coverUrl
    // Uses the detail video when the preview URL is empty; if both are empty, the cover gets an
    // empty video URL.
    val videoUrl = item.previewVideoUrl.ifEmpty { item.detailVideoUrl }
    // An empty display title falls back to the raw title.
    val title = item.displayTitle.ifEmpty { item.title }

    Column(
        modifier = modifier
            .width(80.dp)
            .wrapContentHeight()
            .clickable(onClick = onSelect),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(4.dp))
        // The box is clipped before the border is added, and both use the same 12 dp shape, so the
        // 2 dp border follows the rounded corners. When the tile is not selected, an empty
        // Modifier is added, so only the border changes.
        Box(
            modifier = Modifier
                .size(80.dp, 120.dp)
                .clip(RoundedCornerShape(12.dp))
                .then(
                    if (isSelected) Modifier.border(2.dp, colors.primary, RoundedCornerShape(12.dp))
                    else Modifier
                ),
            contentAlignment = Alignment.Center
        ) {
            // The cover is 8 dp smaller than the box in each direction (80 − 72, 120 − 112), which
            // leaves 4 dp on every side. The 2 dp border sits in that space without covering the
            // cover.
            TemplateVideoCover(
                imageUrl,
                videoUrl,
                Modifier
                    .align(Alignment.Center)
                    .size(72.dp, 112.dp)
                    .clip(AigcShapes.TemplateCover),
                0,
                appImageLoader()
            )
        }
        Spacer(Modifier.height(6.dp))
        // The text area is 72 dp wide (80 minus 4 dp padding on each side). Longer titles are cut
        // to one line and end with an ellipsis.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .fillMaxWidth(),
            color = colors.mainText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typo.caption2Regular
        )
    }
}
