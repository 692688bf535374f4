/*
 * Draws the whole page from the activity: the items come from selectableItems, and taps go to an
 * AiSelectItemClick built around the same activity. Both are remembered per activity, so
 * recomposition neither reloads the list nor rebuilds the click handler. Colors resolve from theme
 * attributes, so the page follows the current theme.
 */
package selnevia.instagram.video.downloader.photo.enhance.enhance.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog2.ComposeUiHelper.resolveThemeColor as attrColor
import app.enhance2.AiSelectItemClick
import coil.compose.rememberAsyncImagePainter
import instagram.video.downloader.story.saver.ig.R
import util.appImageLoader
import widget.CloseIcon

/**
 * The pick-media page: a bar with close and the title, then the download's photos and videos in
 * a grid; a tap opens the matching enhance page.
 */
@Composable
fun AiSelectMediaScreen(activity: AiSelectMediaActivity) {
    // Read once per activity instance; anything selectableItems would return later does not reach
    // the grid while the same activity is shown.
    val items = remember(activity) { activity.selectableItems() }
    // Invoked with the tapped item as the grid's item callback.
    val onSelect = remember(activity) { AiSelectItemClick(activity) }
    // One text color is shared by the close icon and the title.
    val textColor = attrColor(R.attr.common_light_000000)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(attrColor(R.attr.common_bg_page)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 48dp box is the touch target, and tapping it finishes the activity.
            CloseIcon(
                modifier = Modifier
                    .size(48.dp)
                    .clickable { activity.finish() },
                tint = textColor,
            )
            Text(
                text = stringResource(R.string.ai_enhance),
                color = textColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        // Three fixed columns of square cells, so each cell's size follows the screen width, with
        // 8dp padding around the grid and 4dp gaps between cells.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            contentPadding = PaddingValues(8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Each item is a clipped square that is clickable across its whole area.
            items(items) { item ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .clickable { onSelect(item) },
                    contentAlignment = Alignment.Center,
                ) {
                    // A saved local file is preferred; only an item without a localUri loads its
                    // remote thumbnail, cropped to fill the square.
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = item.localUri ?: item.thumbnailUrl,
                            imageLoader = appImageLoader(),
                        ),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                    // Only the type string "video" gets the centered play badge; photos and any
                    // other type show the image alone.
                    if (item.type == "video") {
                        Image(
                            painter = painterResource(R.mipmap.ic_play_video_enhance),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                        )
                    }
                }
            }
        }
    }
}
