/*
 * Renders a dialog where the user picks which media of a post to download, driven by a
 * MultiSelectViewModel. MultiSelectDownloadScreen collects the view model's flows and logs one
 * analytics event when it enters composition. Below a user header and a select-all row it shows a
 * three-column grid of MediaItemCard tiles, a download button and a feedback link. Taps go back to
 * the view model through toggleSelectAll, onMediaClick and onCloseClick, while onDismiss and
 * onDownload are left to the caller. Nothing is drawn while postData is null.
 */
package app.download.ui3

import android.graphics.Bitmap
import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import app.analytics.Analytics
import app.floating2.MultiSelectViewModel
import app.network.parseHeaderMap
import app.parse.DownloaderSettings
import app.theme.LocalAppColorScheme
import app.download.FileSizeFormatter
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.synerix.android.ump.ins.data.InsPostData
import instagram.video.downloader.story.saver.ig.R
import okhttp3.Headers
import java.util.Locale

/**
 * Holds no state of its own; every composable takes its data and callbacks as arguments.
 */
object DownloadComposables {

    /**
     * Shows the poster's 24dp round avatar, the name and a close icon that calls onClose; the
     * default profile drawable is the placeholder while loading and the image on error.
     */
    @Composable
    fun PostUserHeader(data: InsPostData, onClose: () -> Unit) {
        var colors = LocalAppColorScheme.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = data.userProfile?.profilePicUrl,
                contentDescription = null,
                modifier = Modifier.size(24.dp).clip(CircleShape),
                placeholder = painterResource(R.drawable.ic_profile_default),
                error = painterResource(R.drawable.ic_profile_default),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(6.dp))
            // The name falls back from userName to fullName to an empty string, so a null fullName
            // with a userName of "abc" shows "abc". weight(1f) gives the text the leftover width,
            // so a long name ellipsizes and the close icon stays at the right edge.
            Text(
                data.userProfile?.userName ?: data.userProfile?.fullName ?: "",
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                color = colors.subTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f)
            )
            Spacer(Modifier.width(6.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_black_close),
                contentDescription = "Close",
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onClose),
                tint = colors.iconTint
            )
        }
    }

    /**
     * Puts a title on the left and a toggle text on the right. The toggle reads "deselect all"
     * when selected is true and "select all" otherwise, and onClick runs in both cases.
     */
    @Composable
    fun SelectAllHeader(onClick: () -> Unit, selected: Boolean) {
        var colors = LocalAppColorScheme.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.download_options),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = colors.mainText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f)
            )
            Spacer(Modifier.width(6.dp))
            Text(
                if (selected) stringResource(R.string.deselect_all) else stringResource(R.string.select_all),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = colors.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.clickable(onClick = { onClick() })
            )
        }
    }

    /**
     * Draws one grid tile: the thumbnail, a top gradient, and either a completed overlay or the
     * type label, size and selection mark. Downloaded tiles ignore taps.
     */
    @Composable
    internal fun MediaItemCard(
        item: MediaSelectItem,
        selected: Boolean,
        onClick: () -> Unit,
    ) {
        val post = item.insPostDataNode

        val isDownloaded = item.isDownloadComplete

        // displayUrl is preferred, and mediaUrl is used only when displayUrl is null.
        val imageUrl = post.displayUrl ?: post.mediaUrl
        val context = LocalContext.current
        val headerJson = item.downloadHeader
        val headersBuilder = Headers.Builder()
        // A null or blank header string leaves the builder empty, so the image is requested
        // without extra headers.
        if (!headerJson.isNullOrBlank()) {
            // Parsed entries are appended in order, so a name that appears twice is sent twice.
            for ((key, value) in parseHeaderMap(headerJson)) {
                // Header entries that OkHttp rejects are skipped
                runCatching { headersBuilder.add(key, value) }
            }
        }
        // Coil is told to decode into a software ARGB_8888 bitmap rather than a hardware bitmap.
        val request = ImageRequest.Builder(context).data(imageUrl)
            .headers(headersBuilder.build())
            .allowHardware(false)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build()
        // Height is 1.3 times the width, so a 100dp cell is 130dp tall. The enabled flag of
        // clickable is !isDownloaded, which makes downloaded tiles inert.
        Box(
            modifier = Modifier
                .aspectRatio(1f / 1.3f)
                .clip(RoundedCornerShape(8.dp))
                .clickable(!isDownloaded, onClick = { onClick() })
        ) {
            // The light grey background shows behind the image until it loads, and stays if the
            // load fails.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFEAEAEA)),
                contentScale = ContentScale.Crop
            )
            // Top shade so the label icons stay readable
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.3f), Color.Transparent)))
            )
            // A downloaded tile is dimmed with 40% black and shows a centred completion icon. The
            // later blocks hide the label, the size and the selection mark.
            if (isDownloaded) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.4f)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_center_download_complete),
                        contentDescription = "Download Complete",
                        modifier = Modifier.size(32.dp).align(Alignment.Center),
                        tint = Color.Unspecified
                    )
                }
            }
            if (!isDownloaded) {
                // The top-end badge picks the video or image drawable from post.isVideo.
                Icon(
                    painter = painterResource(if (post.isVideo) R.drawable.ic_label_video else R.drawable.ic_label_single_img),
                    contentDescription = if (post.isVideo) "Video" else "Image",
                    modifier = Modifier.padding(4.dp).size(16.dp).align(Alignment.TopEnd),
                    tint = Color.Unspecified
                )
            }

            // The size appears only after the size fetch reports SUCCESS. For any other status the
            // text is left out, so an unfetched size is never shown.
            if (item.getSizeStatus == FetchStatus.SUCCESS && !isDownloaded) {
                Text(
                    FileSizeFormatter.formatSize(item.size),
                    Modifier.align(Alignment.BottomEnd)
                        .padding(4.dp)
                        .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(4.dp))
                        .padding(2.dp),
                    Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            if (!isDownloaded) {
                // The selection mark follows the selected argument, which OptionRow takes from
                // item.isSelected rather than from the view model's selectedIndices.
                Icon(
                    painter = painterResource(if (selected) R.drawable.ic_select_checked else R.drawable.ic_select_normal),
                    contentDescription = if (selected) "Selected" else "Not Selected",
                    modifier = Modifier.padding(4.dp).size(16.dp).align(Alignment.TopStart),
                    tint = Color.Unspecified
                )
            }
        }

    }

    /**
     * Draws a full-width 52dp button whose enabled state equals selected, so onClick can only fire
     * when selected is true. The label is drawn by ButtonLabel with the same flag and colour
     * scheme.
     */
    @Composable
    fun SelectionButton(
        label: String,
        selected: Boolean,
        onClick: () -> Unit
    ) {
        var colors = LocalAppColorScheme.current
        val bgColor = if (selected) colors.primary else colors.buttonDisableBg

        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(52.dp),
            enabled = selected,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = bgColor)
        ) {
            ButtonLabel(selected, colors, label)
        }
    }

    /**
     * Collects the view model's state and stacks the dialog's parts in a rounded column. Because
     * enabled only feeds the grid's fill behaviour, it does not turn interaction on or off.
     */
    @Composable
    fun MultiSelectDownloadScreen(
        modifier: Modifier,
        viewModel: MultiSelectViewModel,
        enabled: Boolean = false,
        onDismiss: () -> Unit,
        onDownload: () -> Unit,
    ) {
        val postData by viewModel.postData.collectAsState()
        val parseClient by viewModel.parseClient.collectAsState()
        val selectedIndices by viewModel.selectedIndices.collectAsState()
        val isAllSelected by viewModel.isAllSelected.collectAsState()
        // Starts from an empty list, so the grid shows no tiles until mediaItems first emits.
        val mediaItems by viewModel.mediaItems.collectAsState(initial = emptyList())
        // The early return runs after every flow is collected, so those subscriptions stay active
        // even while the dialog draws nothing.
        val data = postData ?: return

        var colors = LocalAppColorScheme.current

        // The Unit key runs this block once per entry into composition. parseClient is read at
        // that moment and is not read again.
        LaunchedEffect(Unit) {
            val startTime = SystemClock.elapsedRealtime()
            val beginTime = DownloaderSettings.downloadStartTimes[parseClient] ?: 0L
            // Whole seconds since the stored start time, truncated. For example, a start at 5000ms
            // and a show at 12300ms give 7, logged as "7s". With no stored start, beginTime is 0
            // and the value becomes the seconds since boot.
            val duration = (startTime - beginTime) / 1000

            Analytics.logEvent(
                "parse_select_dialog_show",
                bundleOf(
                    "index" to "${duration}s",
                    "scene" to viewModel.scene.name.lowercase(Locale.ROOT)
                )
            )
        }

        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(colors.background, RoundedCornerShape(24.dp))
        ) {
            PostUserHeader(data, onClose = { onDismiss() })
            HorizontalDivider(thickness = 0.5.dp, color = colors.divider)
            Spacer(modifier = Modifier.height(16.dp))
            SelectAllHeader(onClick = { viewModel.toggleSelectAll() }, selected = isAllSelected)
            Spacer(modifier = Modifier.height(12.dp))

            // enabled reaches OptionRow as its selected parameter, where it only sets weight fill.
            // The default false makes the grid fill the remaining height, and true lets it stay
            // shorter than its share.
            OptionRow(mediaItems, enabled, onSelect = { viewModel.onMediaClick(it) })
            Spacer(modifier = Modifier.height(16.dp))
            // With three indices selected, for example, the label is download_xx formatted with 3.
            // With none it is the plain download string.
            val label = if (selectedIndices.isNotEmpty()) {
                stringResource(R.string.download_xx, selectedIndices.size)
            } else {
                stringResource(net.garrimex.R.string.download)
            }
            // Passing a non-empty selection as selected is what enables the button.
            SelectionButton(
                label = label,
                selected = selectedIndices.isNotEmpty(),
                onClick = { onDownload() }
            )
            Spacer(modifier = Modifier.height(6.dp))
            // clickable comes before the padding, so the 8dp vertical padding is part of the tap
            // area. A tap calls onCloseClick.
            Text(
                stringResource(instagram.video.downloader.story.saver.ig.R.string.wrong_file_send_feedback),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                color = colors.primary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = viewModel::onCloseClick)
                    .padding(horizontal = 0.dp, vertical = 8.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    /**
     * Is an extension on ColumnScope so that it can call weight inside the dialog's column. It
     * lays the items out in exactly three columns with 8dp gaps both ways.
     */
    @Composable
    internal fun ColumnScope.OptionRow(
        items: List<MediaSelectItem>,
        selected: Boolean,
        onSelect: (MediaSelectItem) -> Unit,
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .weight(1f, fill = !selected)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each tile's selection mark comes from the item itself, and a tap passes the whole
            // item, not its index, to onSelect.
            items(items) { mediaItems ->
                MediaItemCard(
                    item = mediaItems,
                    selected = mediaItems.isSelected,
                    onClick = {
                        onSelect(mediaItems)
                    }
                )
            }
        }
    }
}
