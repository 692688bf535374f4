/*
 * Draws one entry of an avatar strip inside a lazy list: a circular avatar with a one-line name
 * under it. The class holds the whole list, the selected position, a click callback and styling,
 * and is invoked once per index. Tapping an entry only reports its index through the callback, so
 * the highlight moves only when a new instance is built with another selected index. The selected
 * entry gets a gradient ring made of stacked circles behind a slightly smaller avatar.
 */
package app.batchdownload

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.modifier.customClickable
import app.theme.AppColorScheme
import app.util.widgetTextSize
import coil.compose.AsyncImage
import instagram.video.downloader.story.saver.ig.R

class StoryItemContent(
    val items: List<UserInfo2>,
    val selectedIndex: Int,
    val onItemClick: (Int) -> Unit,
    val colors: AppColorScheme,
    val borderBrush: Brush
) {

    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or this lookup throws.
        val item = items[index]

        // A selectedIndex that matches no entry, such as -1, leaves every entry unringed.
        val isSelected = index == selectedIndex
        val stateSize = 66.dp
        val textSize = 11
        // In a 66dp box, the 66dp gradient circle under a 60dp page-coloured circle leaves a 3dp
        // ring, and the 56dp avatar then sits inside a 2dp gap.
        val scaleValue = if (isSelected) 56.dp else 58.dp

        // The 92dp height fits the 66dp avatar box and 8dp of padding, leaving 18dp for the name.
        Column(
            modifier = Modifier
                .width(stateSize)
                .height(92.dp)
                .customClickable { onItemClick(index) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.size(stateSize),
                contentAlignment = Alignment.Center
            ) {
                // Selected items get a gradient ring around the avatar
                if (isSelected) {
                    Box(
                        Modifier.fillMaxSize().clip(CircleShape).background(borderBrush)
                    )
                    // Clipping to a circle first makes this fill round even though its background
                    // shape is rectangular.
                    Box(
                        Modifier.size(60.dp).clip(CircleShape).background(colors.pageBg, RectangleShape)
                    )
                }

                // The placeholder and the error image are the same, so an avatar that is loading
                // or fails to load shows the default one.
                AsyncImage(
                    model = item.avatarUrl,
                    contentDescription = null,
                    modifier = Modifier.size(scaleValue).clip(CircleShape),
                    placeholder = painterResource(R.mipmap.ic_avatar_default),
                    error = painterResource(R.mipmap.ic_avatar_default),
                    contentScale = ContentScale.Crop
                )
            }

            // Long names are cut to one ellipsized line within the 66dp column width.
            Text(
                text = item.name,
                modifier = Modifier.padding(top = 8.dp),
                color = colors.mainText,
                fontSize = textSize.widgetTextSize(),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
