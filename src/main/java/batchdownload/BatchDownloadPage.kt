/*
 * Renders the batch download screen from the view model's state flows and sends every user action
 * back to the view model. BatchDownloadPage collects most flows once and passes plain values down
 * to the private pieces; SelectionBar also reads the view model directly. The Story tab swaps the
 * whole lower part of the screen for a login tip. The Posts tab shows the optional selection bar,
 * then the grid or one of its placeholders, then the batch button. Selection state lives in the
 * view model: cells, the bar and the button only read the selected ids and call its methods.
 */
package batchdownload

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import app.batchdownload.ContentTab
import app.batchdownload.DownloadClickHandler
import app.batchdownload.MediaFilterType
import app.batchdownload.MediaItem
import app.batchdownload.MediaType2
import app.download.EventAgent
import app.download3.DownloadStatus
import app.image.RemoteImage
import app.permission.StoragePermissionHelper
import app.theme.LocalAppColorScheme
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity

/**
 * The batch download page in plain Compose: the bar with back and download history, one tab per
 * user, the posts / story switch, the grid of the selected user's posts with their download state,
 * the selection bar while selecting, and the download button.
 */
@Composable
fun BatchDownloadPage(viewModel: BatchDownloadViewModel, storagePermissionHelper: StoragePermissionHelper, onBackClick: () -> Unit) {
    val colors = LocalAppColorScheme.current
    val context = LocalContext.current
    val tabs by viewModel.userTabsState.collectAsState()
    val selectedTab by viewModel.selectedTabIndexState.collectAsState()
    val contentTab by viewModel.selectedMediaTypeState.collectAsState()
    val items by viewModel.mediaItemsState.collectAsState()
    val selectedIds by viewModel.selectedMediaIdsState.collectAsState()
    val downloadingCount by viewModel.downloadingCountState.collectAsState()
    val loading by viewModel.isUserLoadingState.collectAsState()
    // failed holds isFetchingState. Together with loading, it picks which placeholder an empty
    // list shows below.
    val failed by viewModel.isFetchingState.collectAsState()
    val selectionMode by viewModel.isSelectionMode.collectAsState()

    Column(modifier = Modifier.fillMaxSize().background(colors.background)) {
        // The badge shows downloadingCount; a tap on history logs an event and opens the history
        // page.
        TopBar(downloadingCount, onBackClick) { openDownloadHistory(context, viewModel) }
        LazyRow(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            // Each user is one tab, marked selected when its index equals selectedTab; a tap
            // passes that index to onTabChanged.
            itemsIndexed(tabs) { index, tab ->
                UserTab(tab.name, tab.avatarUrl, index == selectedTab) { viewModel.onTabChanged(index) }
            }
        }
        ContentTabRow(contentTab) { viewModel.setMediaType(it) }
        // The Story tab replaces everything below the tab row, so the selection bar, the grid and
        // the batch button exist only on Posts.
        if (contentTab == ContentTab.STORY) {
            // getOrNull gives a null name when selectedTab is outside the list, for example index
            // 0 before any tab has arrived. weight(1f) lets the tip take the remaining height.
            StoryLoginTip(tabs.getOrNull(selectedTab)?.name, Modifier.weight(1f).fillMaxWidth())
        } else {
            if (selectionMode) {
                SelectionBar(viewModel, selectedIds.size)
            }
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // The branches are tested in order. An empty list that is both loading and failed
                // shows the spinner, and a non-empty list always shows the grid, even while
                // loading.
                when {
                    items.isEmpty() && loading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = colors.primary)
                    // Tapping the tip retries by selecting the current tab again as a user action.
                    items.isEmpty() && failed -> Text(
                        stringResource(R.string.batch_download_tip),
                        color = colors.textSecondary,
                        modifier = Modifier.align(Alignment.Center).padding(24.dp)
                            .clickable { viewModel.selectTab(selectedTab, fromUser = true) }
                    )
                    // An empty list with neither flag set shows the empty-holder image.
                    items.isEmpty() -> Image(
                        painterResource(R.drawable.ic_batch_download_empty_holder),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center)
                    )
                    else -> LazyVerticalGrid(
                        columns = GridCells.Fixed(3),
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        // Keying cells by item id keeps their state when the list changes. Compose
                        // lazy grids throw on duplicate keys, so ids must be unique.
                        items(items, key = { it.id }) { item ->
                            MediaCell(item, selectionMode) {
                                // Outside selection mode a tap on a cell does nothing.
                                if (selectionMode) viewModel.toggleMediaSelection(item.id)
                            }
                        }
                    }
                }
            }
            // The label follows the selected count. Each click builds a new DownloadClickHandler
            // with the view model, the context, the permission helper, empty callbacks and nulls,
            // then runs it with null.
            BatchButton(selectedIds.size, selectionMode) {
                DownloadClickHandler({}, viewModel, context, storagePermissionHelper, null, null, {}).invoke(null)
            }
        }
    }
}

/**
 * Logs the history click with the page's entry point as its source, then starts the history page
 * through its Launcher with 6 and null as given.
 */
private fun openDownloadHistory(context: Context, viewModel: BatchDownloadViewModel) {
    EventAgent.logEventWithFrom("batch_download_history_click", viewModel.entryPoint.value)
    DownloadHistoryActivity.Launcher.start(context, 6, null)
}

/**
 * Stories need a login on the social network: the tab says so and offers to open the user's
 * stories in the browser, where the user logs in and downloads.
 */
@Composable
private fun StoryLoginTip(userName: String?, modifier: Modifier) {
    val colors = LocalAppColorScheme.current
    val context = LocalContext.current
    // Keyed on Unit, the view event fires once each time the Story tab enters composition, not on
    // every recomposition. Switching to Posts and back logs it again.
    LaunchedEffect(Unit) {
        EventAgent.logEvent("batch_download_browser_download_view", null)
    }
    Column(modifier = modifier.padding(horizontal = 44.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            stringResource(R.string.batch_download_story_login_title), color = colors.textPrimary,
            fontSize = 18.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 70.dp)
        )
        Text(
            stringResource(R.string.batch_download_login_tip), color = colors.textSecondary, fontSize = 12.sp,
            textAlign = TextAlign.Center, modifier = Modifier.padding(top = 4.dp)
        )
        Box(
            modifier = Modifier.padding(vertical = 24.dp).fillMaxWidth().height(40.dp)
                .border(1.dp, colors.primary, RoundedCornerShape(8.dp))
                .clickable {
                    // A null user name leaves the name segment of the path empty.
                    val url = "https://www.instagram.com/stories/" + userName.orEmpty() + "/"
                    // runCatching drops the failure when no app can view the link, so the tap then
                    // does nothing.
                    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                },
            contentAlignment = Alignment.Center
        ) {
            Text(stringResource(R.string.browser_download), color = colors.primary)
        }
    }
}

@Composable
private fun TopBar(downloadingCount: Int, onBackClick: () -> Unit, onHistoryClick: () -> Unit) {
    val colors = LocalAppColorScheme.current
    Row(modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // clickable comes before padding, so the whole 48dp square is tappable while the arrow is
        // drawn at 24dp.
        Image(
            painterResource(R.mipmap.ic_back_arrow), contentDescription = null,
            modifier = Modifier.size(48.dp).clickable(onClick = onBackClick).padding(12.dp)
        )
        // weight(1f) gives the title the free width, which pushes the history button to the end.
        Text(
            stringResource(R.string.bulk_download), color = colors.textPrimary, fontSize = 18.sp,
            fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f)
        )
        Box(modifier = Modifier.size(48.dp).clickable(onClick = onHistoryClick), contentAlignment = Alignment.Center) {
            Image(painterResource(R.drawable.ic_history_downloads), contentDescription = null, modifier = Modifier.size(24.dp))
            // The badge shows only for a positive count. For example, 3 downloads draw "3" at the
            // icon's top end on a primary-coloured circle.
            if (downloadingCount > 0) {
                Text(
                    downloadingCount.toString(), color = Color.White, fontSize = 10.sp,
                    modifier = Modifier.align(Alignment.TopEnd).padding(top = 6.dp, end = 4.dp)
                        .background(colors.primary, CircleShape).padding(horizontal = 4.dp)
                )
            }
        }
    }
}

@Composable
private fun UserTab(name: String, avatarUrl: String?, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColorScheme.current
    Column(
        modifier = Modifier.width(72.dp).clickable(onClick = onClick).padding(vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The avatar is cropped into a 44dp circle, with the unselected tab colour behind it.
        RemoteImage(
            avatarUrl, null,
            Modifier.size(44.dp).clip(CircleShape).background(colors.tabItemBgUnSelected),
            ContentScale.Crop
        )
        // Long names stay on one line and end in an ellipsis, so every tab keeps its 72dp width.
        Text(
            name, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
            color = if (selected) colors.tabTextSelected else colors.tabTextUnSelected,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            modifier = Modifier.padding(top = 4.dp)
        )
        // The underline is always laid out and is only transparent when unselected, so selected
        // and unselected tabs have the same height.
        Spacer(
            modifier = Modifier.padding(top = 2.dp).width(20.dp).height(2.dp)
                .background(if (selected) colors.primary else Color.Transparent)
        )
    }
}

@Composable
private fun ContentTabRow(contentTab: ContentTab, onTabSelected: (ContentTab) -> Unit) {
    val colors = LocalAppColorScheme.current
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // Posts always comes before Story. A tap on the pill that is already selected still calls
        // onTabSelected.
        for ((tab, label) in listOf(ContentTab.POSTS to R.string.posts, ContentTab.STORY to R.string.story)) {
            val selected = tab == contentTab
            // Order matters here. clip comes before background and clickable, so both the fill and
            // the ripple are rounded. Padding comes after clickable, so the inner space is part of
            // the tappable pill.
            Text(
                stringResource(label),
                color = if (selected) colors.tabTextSelected else colors.tabTextUnSelected,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.padding(end = 8.dp).clip(RoundedCornerShape(16.dp))
                    .background(if (selected) colors.tabItemBgSelected else colors.tabItemBgUnSelected)
                    .clickable { onTabSelected(tab) }
                    .padding(horizontal = 14.dp, vertical = 6.dp)
            )
        }
    }
}

/** Cancel, the filter of what select-all takes, and select-all or deselect-all. */
@Composable
private fun SelectionBar(viewModel: BatchDownloadViewModel, selectedCount: Int) {
    val colors = LocalAppColorScheme.current
    val filter by viewModel.mediaFilterState.collectAsState()
    var menuOpen by remember { mutableStateOf(false) }
    // With nothing selected, the label always offers to select, whatever isAllSelected returns.
    val allSelected = selectedCount > 0 && viewModel.isAllSelected()
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        // Cancel clears the ids, then syncs, then leaves selection mode, so the mode always ends
        // with an empty selection.
        Text(
            stringResource(R.string.cancel), color = colors.textPrimary,
            modifier = Modifier.clickable {
                viewModel.selectedMediaIds.value = emptySet()
                viewModel.syncSelectedIds()
                viewModel.isSelectionMode.value = false
            }
        )
        Spacer(modifier = Modifier.weight(1f))
        Box {
            Image(
                painterResource(R.drawable.ic_batch_download_type_select), contentDescription = null,
                modifier = Modifier.size(32.dp).clickable { menuOpen = true }.padding(6.dp)
            )
            // Picking a filter changes only what select-all targets and which label shows; the
            // current selection stays as it is.
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                for ((type, label) in listOf(
                    MediaFilterType.ALL to R.string.select_all,
                    MediaFilterType.PHOTOS to R.string.select_photos,
                    MediaFilterType.VIDEOS to R.string.select_videos
                )) {
                    DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = {
                        viewModel.mediaFilter.value = type
                        menuOpen = false
                    })
                }
            }
        }
        // Each filter has its own select and deselect strings. For example, PHOTOS with everything
        // selected shows the deselect-photos label.
        val label = when (filter) {
            MediaFilterType.ALL -> if (allSelected) R.string.deselect_all else R.string.select_all
            MediaFilterType.PHOTOS -> if (allSelected) R.string.deselect_photos else R.string.select_photos
            MediaFilterType.VIDEOS -> if (allSelected) R.string.deselect_videos else R.string.select_videos
        }
        Text(
            stringResource(label), color = colors.primary,
            modifier = Modifier.clickable {
                // Deselecting clears every id, not only those of the filtered type, then calls
                // reportSelectAll(false). Selecting leaves all of the work to selectAllVisible.
                if (allSelected) {
                    viewModel.selectedMediaIds.value = emptySet()
                    viewModel.syncSelectedIds()
                    viewModel.reportSelectAll(false)
                } else {
                    viewModel.selectAllVisible()
                }
            }
        )
    }
}

@Composable
private fun MediaCell(item: MediaItem, selectionMode: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColorScheme.current
    val status = item.downloadStatus
    // PENDING counts as downloading, so a queued item already shows a progress ring.
    val downloading = status == DownloadStatus.DOWNLOADING || status == DownloadStatus.PENDING
    Box(modifier = Modifier.aspectRatio(1f).background(colors.tabItemBgUnSelected).clickable(onClick = onClick)) {
        RemoteImage(item.thumbnailUrl, null, Modifier.fillMaxSize(), ContentScale.Crop)
        // Only VIDEO gets the video label; every other media type shows the picture label.
        Image(
            painterResource(if (item.mediaType == MediaType2.VIDEO) R.mipmap.label_video else R.mipmap.label_pic),
            contentDescription = null,
            modifier = Modifier.size(28.dp).align(Alignment.TopEnd)
        )
        // Any status other than NONE dims the thumbnail.
        if (status != DownloadStatus.NONE) {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)))
        }
        if (downloading) {
            // downloadProgress runs from 0 to 100 and is mapped to the ring's 0 to 1 range; for
            // example, 45 fills 0.45 of the ring.
            CircularProgressIndicator(
                progress = { item.downloadProgress / 100f },
                modifier = Modifier.size(36.dp).align(Alignment.Center),
                color = Color.White
            )
        } else if (status == DownloadStatus.SUCCESS) {
            // Statuses other than NONE, downloading or SUCCESS show only the dim layer.
            Image(
                painterResource(R.drawable.ic_select_checked), contentDescription = null,
                modifier = Modifier.size(24.dp).align(Alignment.Center)
            )
        }
        // The selection mark appears only on items that have not been downloaded, though in
        // selection mode a tap on any cell still reaches the toggle.
        if (selectionMode && status == DownloadStatus.NONE) {
            Image(
                painterResource(if (item.isSelected) R.drawable.ic_select_checked else R.drawable.ic_select_normal),
                contentDescription = null,
                modifier = Modifier.padding(4.dp).size(16.dp).align(Alignment.TopStart)
            )
        }
    }
}

@Composable
private fun BatchButton(count: Int, selectionMode: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColorScheme.current
    // The count takes precedence over the mode. Three selected items show the numbered label with
    // 3; none selected in selection mode asks the user to select; otherwise the plain label shows.
    val text = when {
        count > 0 -> stringResource(R.string.batch_download_num, count)
        selectionMode -> stringResource(R.string.select_to_batch_download)
        else -> stringResource(R.string.batch_download)
    }
    // The button is clickable in every state, including when nothing is selected.
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).height(48.dp)
            .clip(RoundedCornerShape(24.dp)).background(colors.primary).clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(text, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
