/*
 * Draws the AI project history: a title bar, a two-tab switcher and a horizontal pager whose pages
 * each show a two-column grid of records, plus a bottom menu sheet for one record.
 * HistoryScreenContainer applies the app theme, HistoryScreenWithState collects the record groups
 * from the view model and picks the opening tab, and HistoryScreen keeps the only mutable UI
 * state: which record's menu is open. Taps travel upward as callbacks from HistoryItem through
 * HistoryList to HistoryScreen. The "more" button stores the record id and raises the sheet's
 * loading flag, and choosing an option or dismissing the sheet clears both.
 */
@file:JvmName("MediaEnhanceHistoryScreenKt")

package app.enhance2

import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import util.appImageLoader
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import instagram.video.downloader.story.saver.ig.R
import app.download.results.PhotoEnhanceResult as HistoryRecord
import kotlinx.coroutines.launch
import enhance.dialog.HistoryMenuSheet
import app.theme.AppTheme
import theme.LocalAppColors
import theme.ScreenColors
import app.enhance2.HistoryViewModel as HistoryScreenState
import kotlinx.coroutines.flow.StateFlow
import ui.compose.clickable as clickableItem
import app.compose.ui2.TitleBarWithIcon
import app.dialog2.ComposeUiHelper.resolveThemeColor as attrColor
/**
 * Placeholder for a page with no records: a 160dp image centred 80dp below the top, with the
 * empty-project text under it in fixed black.
 */
@Composable
fun EmptyHistoryView() {
    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(modifier = Modifier.height(80.dp))
        Image(
            painter = painterResource(R.drawable.common_ic_empty),
            contentDescription = null,
            modifier = Modifier
                .size(160.dp)
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.project_empty),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            color = Color.Black,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Each entry of historyItemGroups is one pager page: index 0 is videos and index 1 is photos.
 * changed picks the opening page and is clamped to 0..1, so 5 opens photos and -1 opens videos.
 */
@Composable
fun HistoryScreen(
    modifier: Modifier,
    historyItemGroups: List<List<HistoryRecord>>,
    changed: Int,
    onTitleIconClick: () -> Unit,
    onClickShare: (HistoryRecord) -> Unit,
    onClickSetWallpaper: (HistoryRecord) -> Unit,
    onItemClick: (List<HistoryRecord>, HistoryRecord) -> Unit,
    onMenuClick: (Int, HistoryRecord) -> Unit
) {
    // Passed to the sheet as isLoading. It becomes true when a record's "more" icon is tapped and
    // false again when an option is chosen or the sheet is dismissed.
    val showLoading = remember { mutableStateOf(false) }
    // Only the id is kept, and the record is looked up again on every recomposition. If new groups
    // no longer contain that id, selectedMenuItem becomes null, the sheet gets no options and
    // onMenuClick is skipped.
    val selectedId = remember { mutableStateOf<String?>(null) }
    // Both pages are flattened so a selection can be found whichever page it came from. The list
    // is rebuilt only when a different groups list arrives. With duplicate ids, firstOrNull
    // returns the video entry before the photo one.
    val allItems = remember(historyItemGroups) { historyItemGroups.flatten() }
    val selectedMenuItem: HistoryRecord? = if (selectedId.value != null) {
        allItems.firstOrNull { it.id == selectedId.value }
    } else {
        null
    }
    // Two pages: videos and photos
    val pagerState = rememberPagerState(initialPage = changed.coerceIn(0, 1)) { 2 }
    // animateScrollToPage is a suspend function, so tab clicks launch it in this composition-bound
    // scope.
    val scope = rememberCoroutineScope()

    Column(modifier = modifier.background(attrColor(R.attr.common_bg_page))) {
        TitleBarWithIcon(
            modifier = Modifier,
            title = stringResource(R.string.ai_projects),
            titleIconPainter = painterResource(R.drawable.ic_back_arrow_left),
            onTitleIconClick = onTitleIconClick
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The highlight follows pagerState.currentPage, so swiping the pager also moves the
        // selected tab.
        MediaTypeTabs(
            selectedIndex = pagerState.currentPage,
            onSelect = { index ->
                scope.launch {
                    // A spring with stiffness 400 is used instead of the default animation spec.
                    pagerState.animateScrollToPage(index, animationSpec = spring(stiffness = 400f))
                }
            }
        )
        HorizontalPager(state = pagerState, modifier = modifier) { page ->
            val pageItems = historyItemGroups.getOrNull(page) ?: emptyList()
            // The caller receives the whole list of the current page along with the tapped record,
            // not the flattened list of both pages.
            HistoryList(
                historyItems = pageItems,
                onClickShare = onClickShare,
                onClickSetWallpaper = onClickSetWallpaper,
                onMoreClick = { item ->
                    selectedId.value = item.id
                    showLoading.value = true
                },
                onItemClick = { item -> onItemClick(pageItems, item) }
            )
        }
    }

    // The sheet is placed outside the Column, so it takes no space in the column layout. Its
    // options come from the selected record, or an empty list when nothing is selected.
    HistoryMenuSheet(
        isLoading = showLoading.value,
        items = selectedMenuItem?.menuOptions ?: emptyList(),
        onStyleSelected = { index: Int ->
            showLoading.value = false
            selectedId.value = null
            if (selectedMenuItem != null) {
                // selectedMenuItem is the value captured when this lambda was created, and it is
                // read before the state reset triggers a recomposition.
                onMenuClick(index, selectedMenuItem)
            }
        },
        onDismiss = {
            showLoading.value = false
            selectedId.value = null
        }
    )
}

/**
 * Reads itemGroups through collectAsStateWithLifecycle, so collection follows the lifecycle of the
 * host. It passes the view model's type as the opening page, and HistoryScreen clamps that value.
 */
@Composable
fun HistoryScreenWithState(
    modifier: Modifier,
    state: HistoryScreenState,
    onTitleIconClick: () -> Unit,
    onClickShare: (HistoryRecord) -> Unit,
    onClickSetWallpaper: (HistoryRecord) -> Unit,
    onItemClick: (List<HistoryRecord>, HistoryRecord) -> Unit,
    onMenuClick: (Int, HistoryRecord) -> Unit
) {
    val historyItemGroups by state.itemGroups.collectAsStateWithLifecycle()
    HistoryScreen(
        modifier,
        historyItemGroups,
        state.initialPage,
        onTitleIconClick,
        onClickShare,
        onClickSetWallpaper,
        onItemClick,
        onMenuClick
    )
}

/**
 * The titles come from two different R classes. Their order, video then photo, must match the page
 * order of historyItemGroups.
 */
@Composable
fun MediaTypeTabs(
    selectedIndex: Int,
    onSelect: (Int) -> Unit
) {
    val colors = LocalAppColors.current
    // The 16dp padding is applied before clip and background, so the rounded bar sits inset from
    // the screen edges. The inner 4dp padding comes after the background and leaves a rim of bar
    // colour around the tabs.
    Box(
        modifier = Modifier
            .height(40.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colors.tabBarBackground)
            .padding(4.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            listOf(
                stringResource(net.garrimex.R.string.video),
                stringResource(R.string.photo)
            ).forEachIndexed { index, title ->
                val selected = selectedIndex == index
                // Clip comes first, so both the click area and the fill are rounded at 8dp.
                // fillMaxHeight followed by wrapContentHeight centres the single text line
                // vertically within the 32dp the bar leaves inside its rim.
                Text(
                    text = title,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(8.dp))
                        .clickableItem { onSelect(index) }
                        .background(if (selected) colors.selectedTabBackground else colors.tabBackground)
                        .wrapContentHeight(),
                    color = if (selected) colors.selectedTabText else colors.tabText,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Shows three icons in a row: wallpaper, share and more. The 6dp padding sits inside each
 * clickable, so every 24dp icon has a 36dp touch target.
 */
@Composable
fun HistoryItemActions(
    modifier: Modifier,
    onShare: () -> Unit,
    onSetWallpaper: () -> Unit,
    onMore: () -> Unit
) {
    Row(modifier = modifier) {
        Image(
            painter = painterResource(R.drawable.ic_wallpaper_shadow),
            contentDescription = null,
            modifier = Modifier
                .clickableItem { onSetWallpaper() }
                .padding(6.dp)
                .size(24.dp)
        )
        Image(
            painter = painterResource(R.drawable.ic_share_white),
            contentDescription = null,
            modifier = Modifier
                .clickableItem { onShare() }
                .padding(6.dp)
                .size(24.dp)
        )
        Image(
            painter = painterResource(R.drawable.ic_more_white),
            contentDescription = null,
            modifier = Modifier
                .clickableItem { onMore() }
                .padding(6.dp)
                .size(24.dp)
        )
    }
}

/**
 * An empty list shows EmptyHistoryView in place of the grid. Otherwise records fill a fixed
 * two-column grid with 16dp outer padding and 8dp gaps between cells.
 */
@Composable
fun HistoryList(
    historyItems: List<HistoryRecord>,
    onClickShare: (HistoryRecord) -> Unit,
    onClickSetWallpaper: (HistoryRecord) -> Unit,
    onMoreClick: (HistoryRecord) -> Unit,
    onItemClick: (HistoryRecord) -> Unit
) {
    if (historyItems.isEmpty()) {
        EmptyHistoryView()
    } else {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(historyItems) { item ->
                HistoryItem(item, onClickShare, onClickSetWallpaper, onMoreClick, onItemClick)
            }
        }
    }
}

/**
 * Each tile takes its cell width, and aspectRatio sets its height as width divided by 0.7017544. A
 * 140dp-wide cell is therefore about 199.5dp tall. Tapping anywhere on the tile that is not an
 * action icon calls onItemClick.
 */
@Composable
fun HistoryItem(
    item: HistoryRecord,
    onClickShare: (HistoryRecord) -> Unit,
    onClickSetWallpaper: (HistoryRecord) -> Unit,
    onMoreClick: (HistoryRecord) -> Unit,
    onItemClick: (HistoryRecord) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.7017544f)
            .clip(RoundedCornerShape(8.dp))
            .clickableItem { onItemClick(item) }
    ) {
        // The placeholder painter loads item.path. Because coverPath returns null, the AsyncImage
        // model is item.path as well.
        val placeholder = rememberAsyncImagePainter(model = item.path, imageLoader = appImageLoader())
        AsyncImage(
            model = item.coverPath ?: item.path,
            contentDescription = null,
            imageLoader = appImageLoader(),
            modifier = Modifier.fillMaxSize(),
            placeholder = placeholder,
            contentScale = ContentScale.Crop
        )
        // Dark band at the top so the white action icons stay visible
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.4f), Color.Transparent)))
        )
        // Aligned to the top-right corner over the gradient band. Each icon forwards this tile's
        // record to the matching callback.
        HistoryItemActions(
            modifier = Modifier.align(Alignment.TopEnd),
            onShare = { onClickShare(item) },
            onSetWallpaper = { onClickSetWallpaper(item) },
            onMore = { onMoreClick(item) }
        )
    }
}

/**
 * Entry point for the screen: the state-driven screen is composed inside AppTheme.ProvideAppTheme.
 */
@Composable
fun HistoryScreenContainer(
    modifier: Modifier,
    state: HistoryScreenState,
    onTitleIconClick: () -> Unit,
    onClickShare: (HistoryRecord) -> Unit,
    onClickSetWallpaper: (HistoryRecord) -> Unit,
    onItemClick: (List<HistoryRecord>, HistoryRecord) -> Unit,
    onMenuClick: (Int, HistoryRecord) -> Unit
) {
    AppTheme.ProvideAppTheme {
        HistoryScreenWithState(
            modifier,
            state,
            onTitleIconClick,
            onClickShare,
            onClickSetWallpaper,
            onItemClick,
            onMenuClick
        )
    }
}

/** A record's id: its task id. */
private val HistoryRecord.id: String
    get() = taskId

/** The saved file of a record, else where it was downloaded from. */
private val HistoryRecord.path: String
    get() = savedUri ?: downloadUrl

/** A record has no separate cover: its own media is shown. */
private val HistoryRecord.coverPath: String?
    get() = null

/** The actions of a record's "more" menu. */
private val HistoryRecord.menuOptions
    get() = moreActions

/** The records in two groups, videos then photos, as the history view model publishes them. */
@Suppress("UNCHECKED_CAST")
private val HistoryScreenState.itemGroups: StateFlow<List<List<HistoryRecord>>>
    get() = historyFlow as StateFlow<List<List<HistoryRecord>>>

/** The tab the history opens on (0 videos, 1 photos). */
private val HistoryScreenState.initialPage: Int
    get() = type

/**
 * Maps the names used by MediaTypeTabs onto ScreenColors. The bar and the unselected tabs both
 * resolve to tabBackground, so only the selected tab stands out from the bar.
 */
private val ScreenColors.tabBarBackground
    get() = tabBackground

/**
 * Fill behind the currently selected tab.
 */
private val ScreenColors.selectedTabBackground
    get() = tabSelectedBackground

/**
 * Text colour of the selected tab, paired with tabText for the other one.
 */
private val ScreenColors.selectedTabText
    get() = tabSelectedText

/**
 * Text colour of the unselected tab.
 */
private val ScreenColors.tabText
    get() = tabUnselectedText
