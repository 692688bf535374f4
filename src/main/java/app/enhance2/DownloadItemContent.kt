/*
 * Draws one cell of a grid of downloaded links. The cell shows the local file as a cropped
 * thumbnail in a rounded 0.7 aspect-ratio box, a check mark at the top start and a video or image
 * label at the top end. Selection lives in the MutableState passed in and is shared by every cell.
 * Tapping a cell writes its index, and every cell reading that state recomposes, so the previously
 * selected cell redraws as unselected. The instance is invoked once per list index.
 */
package app.enhance2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.compose.clickable as clickableItem
import coil.compose.rememberAsyncImagePainter
import com.synerix.android.downloads.db.LinkInfo
import util.appImageLoader
import instagram.video.downloader.story.saver.ig.R
import logging.AppLogger as LogHolder
import app.graphics.Color2

class DownloadItemContent(
    private val selectedIndex: MutableState<Int>,
    private val linkInfos: ArrayList<LinkInfo>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within linkInfos, because ArrayList throws for an index out of range.
        val linkInfo: LinkInfo = linkInfos[index]
        // Keyed on index, so the same lambda is reused across recompositions of this cell. A new
        // one is built only when the index changes.
        val onClick = remember(index) { { selectedIndex.value = index } }
        Box(
            modifier = Modifier
                .aspectRatio(0.7f)
                .clickableItem(onClick = onClick)
                .background(
                    if (selectedIndex.value == index) Color2.selectedBackground else Color2.normalBackground,
                    RoundedCornerShape(8.dp)
                )
        ) {
            // The thumbnail is loaded from the stored local path with the app's shared image
            // loader, not from a remote URL.
            val bitmap = rememberAsyncImagePainter(model = linkInfo.localFilePath, imageLoader = appImageLoader())
            Image(
                painter = bitmap,
                contentDescription = null,
                modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
            // Read once, this value drives both the dimming overlay and which check icon is drawn.
            val isSelected = selectedIndex.value == index
            if (isSelected) {
                // Dims the thumbnail of the selected item
                Box(modifier = Modifier.fillMaxSize().background(Color(0x66000000), RoundedCornerShape(8.dp)))
            }
            // Selection mark in the top start corner
            Box(modifier = Modifier.wrapContentSize().padding(start = 8.dp, top = 9.dp)) {
                Image(
                    painter = painterResource(if (isSelected) R.drawable.common_ic_checked else R.drawable.common_ic_check_normal),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    contentScale = ContentScale.Crop
                )
            }
            // log runs on every recomposition, but remember keeps one LinkInfoLogger for as long
            // as linkInfo is unchanged.
            LogHolder.log(remember(linkInfo) { LinkInfoLogger(linkInfo) })
            // Media type label in the top end corner
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.TopEnd)
                    .padding(top = 9.dp, end = 8.dp)
            ) {
                Image(
                    painter = painterResource(
                        if (linkInfo.type == "video") R.drawable.ic_label_video else R.drawable.ic_label_single_img
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }

}
