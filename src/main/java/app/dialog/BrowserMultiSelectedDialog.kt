/*
 * A bottom sheet driven by MultiSelectViewModel flows: the media bean, the set of selected
 * indices, the all-selected flag and a ready flag. Tapping an item flips the item's own isSelect
 * and adds or removes its index in selectedIndices, so the item object and the set change
 * together. Select all goes through SelectionLoader instead. The Download label and enablement
 * follow the size of the set.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.RemoteImage
import app.theme.LocalAppColorScheme
import kotlinx.coroutines.flow.update
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean

/**
 * The items of the post or story that the browser's page found, to pick and download: the author,
 * select all, the items (one already downloaded shows as done and can't be picked) and Download.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BrowserMultiSelectedDialog(
    modifier: Modifier,
    viewModel: MultiSelectViewModel,
    visible: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Collected before the visibility check, so the subscriptions stay in place even while the
    // sheet is hidden.
    val bean by viewModel.mediaBean.collectAsState()
    val selected by viewModel.selectedIndices.collectAsState()
    val allSelected by viewModel.allSelectedState.collectAsState()
    // Copied to a local val so the null check can smart-cast it; a delegated property cannot be
    // smart-cast.
    val current = bean
    // When hidden or without a bean, nothing is composed, so a sheet that was showing leaves the
    // composition.
    if (!visible || current == null) return
    val colors = LocalAppColorScheme.current
    // Dismissing the sheet only calls onDismiss; the caller hides it by passing visible as false.
    ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier, containerColor = colors.dialogBg) {
        Box {
            Column {
                MediaItem(current, onDismiss)
                // A new SelectionLoader is built on each tap with the view model and kind 0, then
                // invoked at once.
                SelectAllRow({ SelectionLoader(viewModel, 0).invoke() }, allSelected)
                // Three fixed columns, capped at 420 dp high, so a long list scrolls inside the
                // grid instead of growing the sheet.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.fillMaxWidth().heightIn(max = 420.dp).padding(horizontal = 8.dp)
                ) {
                    items(current.mediaItemList) { item ->
                        val index = viewModel.indexOfItem(item)
                        // Done items pass selectable as false, so their click is disabled and they
                        // show the done mark.
                        MediaItemSelectable(item, index in selected, !item.isComplete) {
                            // The flipped flag decides the update. An item at index 4 that turns
                            // selected adds 4 to the set, and turning it off removes 4.
                            item.isSelect = !item.isSelect
                            viewModel.selectedIndices.update { if (item.isSelect) it + index else it - index }
                        }
                    }
                }
                // With three items picked, the label is the download_xx string formatted with 3;
                // with none, it is plain download.
                val label = if (selected.isEmpty()) stringResource(R.string.download) else stringResource(R.string.download_xx, selected.size)
                SelectableOption(label, onConfirm, selected.isNotEmpty())
            }
            DownloadProgressOverlay(viewModel)
        }
    }
}

/** The author of the page's items, with the sheet's close. */
@Composable
fun MediaItem(bean: BrowserMediaBean, onClick: () -> Unit) {
    val colors = LocalAppColorScheme.current
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        RemoteImage(bean.headUrl, null, Modifier.size(32.dp).clip(CircleShape), ContentScale.Crop)
        // A null name shows as empty text. Weight 1 lets a long name fill the middle and end in an
        // ellipsis.
        Text(
            bean.userName ?: "", color = colors.mainText, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp)
        )
        // Calls the onClick given, which the sheet passes as onDismiss. Padding comes after
        // clickable, so the whole 32 dp area takes taps around a 20 dp icon.
        Image(
            painterResource(R.drawable.ic_close), contentDescription = null,
            modifier = Modifier.size(32.dp).clickable(onClick = onClick).padding(6.dp)
        )
    }
}

/** Select all, checked while every item is picked. */
@Composable
fun SelectAllRow(onClick: () -> Unit, checked: Boolean) {
    val colors = LocalAppColorScheme.current
    // The whole row is the tap target; clickable comes before the padding, so the padded area
    // counts too.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(R.string.select_all), color = colors.mainText, fontSize = 14.sp, modifier = Modifier.weight(1f))
        Image(
            painterResource(if (checked) R.drawable.ic_select_checked else R.drawable.ic_select_normal),
            contentDescription = null, modifier = Modifier.size(20.dp)
        )
    }
}

/** One item: its picture with its pick mark, or a done mark once it was downloaded. */
@Composable
fun MediaItemSelectable(item: BrowserMediaBean.MediaItemData, selected: Boolean, selectable: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColorScheme.current
    Box(
        modifier = Modifier.padding(2.dp).aspectRatio(1f).background(colors.tabItemBgUnSelected)
            .clickable(enabled = selectable, onClick = onClick)
    ) {
        // The thumbnail URL is preferred, and the display URL is used when it is null.
        RemoteImage(item.thumbnailsUrl ?: item.displayUrl, null, Modifier.fillMaxSize(), ContentScale.Crop)
        // Done wins over selection: an unselectable item shows the done mark even when selected is
        // true.
        Image(
            painterResource(
                if (!selectable) R.drawable.ic_center_download_complete
                else if (selected) R.drawable.ic_select_checked else R.drawable.ic_select_normal
            ),
            contentDescription = null,
            modifier = Modifier.padding(4.dp).size(16.dp).align(Alignment.TopStart)
        )
    }
}

/** The sheet's Download, greyed while nothing is picked. */
@Composable
fun SelectableOption(label: String, onClick: () -> Unit, enabled: Boolean) {
    val colors = LocalAppColorScheme.current
    // 24 dp corners on a 48 dp height round the ends fully.
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp).height(48.dp).clip(RoundedCornerShape(24.dp))
            .background(if (enabled) colors.primary else colors.buttonDisableBg)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(label, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun LoadingIndicator(modifier: Modifier) {
    CircularProgressIndicator(modifier = modifier, color = LocalAppColorScheme.current.primary)
}

/** A loading mark over the sheet until the page's items are ready. */
@Composable
fun DownloadProgressOverlay(viewModel: MultiSelectViewModel) {
    // While mediaReady is false, the spinner box fills the sheet; once it is true, nothing is
    // drawn.
    val ready by viewModel.mediaReady.collectAsState()
    if (!ready) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator(Modifier.size(36.dp))
        }
    }
}
