/*
 * Shows a recommendation view: a title row with a close button, a scrolling row of avatar tabs
 * next to a bulk download button, and a pager whose pages hold a three-column thumbnail grid per
 * tab. RecommendScreen collects the view model's uiState and keeps three things in step: the
 * selected tab index held by the view model, the pager's current page and the tab row's scroll
 * position. Each pager page looks up its PageState by tab name, and RecommendList picks a loading,
 * error, empty or grid layout from it. RecommendItem stacks a cover image, status overlays, a type
 * badge and a like count, and DownloadProgress draws the percentage ring.
 */
@file:JvmName("RecommendScreenKt")

package app.recommend

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.launch
import app.theme.LocalAppColorScheme
import app.ui.modifier.appClickable as onClickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import app.widget.StatusView
import recommend.DownloadStatus
import recommend.MediaType2
import recommend.PageState
import recommend.RecommendTab
import recommend.RecommendUiData
import recommend.RecommendViewModel

/**
 * Title row whose close icon forwards taps to onClose; the title takes weight 1f, which pushes the
 * 24dp close box to the right edge.
 */
@Composable
fun RecommendHeader(
    onClose: () -> Unit
) {
    val colors = LocalAppColorScheme.current
    // Header Section
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 0.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.recommended_for_you),
            color = colors.mainText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = 16.dp,
                    top = 6.dp,
                    end = 0.dp,
                    bottom = 6.dp
                )
        )
        // Close Button
        Box(
            modifier = Modifier
                .padding(end = 16.dp) // mr-16
                .size(24.dp)
                .onClickable(onClick = onClose),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.common_ic_close_grey),
                contentDescription = "Close",
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

/**
 * Picks one of four layouts in this order: a spinner when pageState is null or loading, StatusView
 * when isError, an empty text when items is empty, and otherwise the grid plus a bulk download
 * button. Loading is checked first, so a state that is both loading and in error shows the
 * spinner.
 */
@Composable
fun RecommendList(
    pageState: PageState?,
    emptyText: String?,
    onItemClick: (RecommendUiData, Int) -> Unit,
    onBatchDownloadClick: () -> Unit,
    enabled: Boolean
) {
    val context = LocalContext.current
    val colors = LocalAppColorScheme.current
    // A null state is drawn like loading, for example when a pager page has no entry yet in the
    // page state map.
    if (pageState == null || pageState.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // 使用indeterminate表示不确定的动画
            CircularProgressIndicator(
                modifier = Modifier.padding(top = 60.dp),
                color = colors.primary
            )
        }
        // Returning here ends the composable, so none of the later layouts are emitted in the same
        // pass.
        return
    }
    val items = pageState.items
    // The error case wins over an empty list, so an errored page with no items shows StatusView
    // and not the empty text.
    if (pageState.isError) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // A null emptyText is turned into a non-null string through orEmpty before it reaches
            // StatusView.
            StatusView(true, { emptyText.orEmpty() }, size = 40.dp)
        }
        return
    } else if (items.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.text_data_empty)
            )
        }
        return
    }
    // Item Grid (w-full flex flex-col)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(1.dp)
            .verticalScroll(rememberScrollState(), enabled = enabled)
    ) {
        // Rows come from a ceiling division, e.g. 7 items give (7 + 3 - 1) / 3 = 3 rows, and the
        // last row holds item 6 plus two spacers.
        val columns = 3
        val rows = (items.size + columns - 1) / columns
        // Nested repeat calls inside a scrolling Column compose every item at once rather than
        // lazily, so the grid grows with the full item count.
        repeat(rows) { rowIndex ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 1.dp),
                horizontalArrangement = Arrangement.spacedBy(1.dp)
            ) {
                // Indices are row-major, so rowIndex 2 and colIndex 1 give itemIndex 2 * 3 + 1 =
                // 7, the index that onItemClick receives.
                repeat(columns) { colIndex ->
                    val itemIndex = rowIndex * columns + colIndex
                    // Grid Item (flex-1 mr-1 mb-1)
                    if (itemIndex < items.size) {
                        val item = items[itemIndex]
                        // Each cell takes weight 1f, so the three cells in a row split the width
                        // equally after the 1dp spacing.
                        Box(modifier = Modifier.weight(1f)) {
                            RecommendItem(
                                item = item,
                                selected = item.isSelected,
                                onClick = {
                                    onItemClick(item, itemIndex)
                                }
                            )
                        }
                    } else {
                        // The filler has the same weight as a real cell, which keeps cells in a
                        // short last row as wide as those in full rows.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
        // Batch Download Button
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(48.dp)
                .background(colors.primary, RoundedCornerShape(8.dp))
                .onClickable { onBatchDownloadClick() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.bulk_download),
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        // The trailing space keeps the bulk download button clear of the navigation bar.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}

/**
 * Draws one square cell as layers in a Box, where later children sit on top: cover, dim layer,
 * type badge, then a progress, completed or failed overlay, and finally the like strip. RUNNING
 * and PENDING both count as running, and ERROR and FILE_MISS both count as failed.
 */
@Composable
fun RecommendItem(
    item: RecommendUiData,
    selected: Boolean,
    onClick: () -> Unit
) {
    val colors = LocalAppColorScheme.current
    val context = LocalContext.current
    // A pending download shows the same dim layer and progress ring as a running one, with
    // whatever downloadProgress it carries.
    val isRunning = item.downloadStatus == DownloadStatus.RUNNING || item.downloadStatus == DownloadStatus.PENDING
    val isCompleted = item.downloadStatus == DownloadStatus.COMPLETED
    val isFailed = item.downloadStatus == DownloadStatus.ERROR || item.downloadStatus === DownloadStatus.FILE_MISS
    // aspect-square cursor-pointer
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .onClickable(showIndication = false) { onClick() }
    ) {
        // 1. 全量封面图背景 (w-full h-full)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.tabItemBgUnSelected)
        ) {
            // Crop scales the thumbnail to fill the square cell, cutting off the overflow, and
            // crossfade fades it in over 100 ms once loaded.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(item.thumbnailUrl)
                    .crossfade(100)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // Running and failed cells get a 0.3 black layer; a running cell then gets the 0.4 layer
        // of its progress overlay on top of it, so it ends up darker than a failed one.
        if (isRunning || isFailed) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
            )
        }
        // 2. 右上角媒体类型标识 (w-[28px] h-[28px])
        val resId = when (item.mediaType) {
            // The when has no else branch and is used as a value, so it must cover every
            // MediaType2 value and a new value needs a branch here.
            MediaType2.VIDEO -> R.mipmap.label_video
            MediaType2.MULTIPLE_IMAGE, MediaType2.SINGLE_IMAGE -> R.mipmap.label_pic
        }
        // The badge is drawn before the status overlays, so the progress and completed layers dim
        // it as well.
        Image(
            painter = painterResource(resId),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(28.dp)
        )
        // 3. 进度背景 (w-full h-full bg-black/40)
        if (isRunning) {
            // The progress ring is fixed at 40dp and centered in the darkened cell.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f)),
            ) {
                // 圆形下载进度
                DownloadProgress(
                    progress = item.downloadProgress,
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.Center)
                )
            }
        }
        // The completed state replaces the ring with a full-size 0.4 black layer and a centered
        // 28dp icon.
        if (isCompleted) {
            // 已完成标记
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f))
                    .align(Alignment.Center)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_center_download_complete),
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .align(Alignment.Center)
                )
            }
        }
        // The failed icon has no background of its own and relies on the 0.3 layer added for
        // failed cells above.
        if (isFailed) {
            // 失败标记
            Image(
                painter = painterResource(R.drawable.ic_download_not_found),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .align(Alignment.Center)
            )
        }
        // 5. 左下角渐变喜欢图标 (absolute flex flex-row align-bottom normal-case)
        if (item.likeCount > 0) {
            // The strip runs from transparent at the top to 0.4 black at the bottom edge, which
            // keeps the white count readable over light thumbnails.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, Color.Black.copy(alpha = 0.4f))
                        )
                    )
                    .padding(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_like_solid_heart),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                // The count is printed as the raw integer, so 12345 shows as "12345".
                Text(
                    text = "${item.likeCount}",
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/**
 * Tab changes can start in three places: a tab tap and the bulk button read selectedTabIndex, and
 * a pager swipe calls selectTab. The effect keyed on selectedTabIndex then moves the pager and the
 * tab row to match. isScrollingToTab stops the pages passed during that pager animation from being
 * reported back as selections.
 */
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun RecommendScreen(viewModel: RecommendViewModel, onClose: () -> Unit, enabled: Boolean) {
    // collectAsState triggers recomposition on each new uiState, which restarts the effects below
    // whose keys changed.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val colors = LocalAppColorScheme.current
    // The page count lambda reads tabs.size, so the pager follows the current tab list length.
    val pagerState = rememberPagerState { uiState.tabs.size }
    // 初始化LazyRow的状态记忆器，用于控制滚动
    val listState = rememberLazyListState()
    // 正在把Pager滚动到选中的Tab时为true
    var isScrollingToTab by remember { mutableStateOf(false) }
    // 监听滚动位置，更新选中的索引
    LaunchedEffect(pagerState.currentPage) {
        // While the pager is animating toward a selected tab, currentPage passes through the pages
        // in between; going from tab 0 to tab 4 would otherwise call selectTab with 1, 2 and 3.
        if (!isScrollingToTab) {
            // When the page already matches the selection, for example after the effect below
            // moved the pager, no selectTab call is made.
            if (uiState.selectedTabIndex != pagerState.currentPage) {
                viewModel.selectTab(pagerState.currentPage)
            }
        }
    }
    // 没有Tab时关闭
    LaunchedEffect(uiState.tabs) {
        // Runs each time the tabs list changes, and closing happens as soon as the list becomes
        // empty.
        if (uiState.tabs.isEmpty()) {
            onClose()
        }
    }
    // When selectedTabIndex changes again, this effect restarts and its coroutine scope is
    // cancelled, which also cancels both child launches below.
    LaunchedEffect(uiState.selectedTabIndex) {
        // With no tabs there is no page or tab item to scroll to.
        if (uiState.tabs.isEmpty()) {
            return@LaunchedEffect
        }
        // Pager跟随选中的Tab
        launch {
            // The pager is already on the target page, for example when the selection came from a
            // swipe.
            if (pagerState.currentPage == uiState.selectedTabIndex) {
                return@launch
            }
            // The finally block clears the flag even when the animation is cancelled by a new
            // selection, so a later swipe is never ignored for good.
            try {
                isScrollingToTab = true
                pagerState.animateScrollToPage(uiState.selectedTabIndex)
            } finally {
                isScrollingToTab = false
            }
        }
        // 让选中的Tab在LazyRow中完整可见
        launch {
            // layoutInfo is read once when the launch starts, so the checks use the row's layout
            // at that moment.
            val layoutInfo = listState.layoutInfo
            // Only items currently laid out are found; an off-screen tab falls through to the else
            // branch.
            val itemInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.index == uiState.selectedTabIndex }
            if (itemInfo != null) {
                val itemStart = itemInfo.offset
                val itemEnd = itemInfo.size + itemStart
                val viewportStart = layoutInfo.viewportStartOffset
                val afterPadding = layoutInfo.afterContentPadding
                // Offsets are in pixels from the viewport start, and the visible end excludes the
                // trailing content padding.
                val viewportEnd = layoutInfo.viewportSize.width - afterPadding
                // A tab cut off on the left is scrolled until it becomes the first item, with no
                // extra offset.
                if (itemStart < viewportStart) {
                    listState.animateScrollToItem(uiState.selectedTabIndex, 0)
                } else if (itemEnd > viewportEnd) {
                    // A tab cut off on the right is scrolled by its overflow plus the padding,
                    // e.g. viewport 400, padding 30, item at 340 with size 60: viewportEnd 370,
                    // itemEnd 400, scroll 30 + 30 = 60.
                    listState.animateScrollBy((itemEnd - viewportEnd).toFloat() + afterPadding)
                }
            } else {
                // A selected tab outside the visible range is brought to the start of the row.
                listState.animateScrollToItem(uiState.selectedTabIndex, 0)
            }
        }
    }
    val configuration = LocalConfiguration.current
    // The panel may grow to the screen height minus 50dp and must be at least 500dp tall, capped
    // at that maximum: a 520dp screen gives min and max 470, an 800dp screen gives min 500 and max
    // 750.
    val maxHeight = configuration.screenHeightDp.toFloat() - 50
    // 最小高度不超过500dp，最大高度为屏幕高度-50dp
    val minHeight = if (maxHeight < 500f) maxHeight else 500f
    // 主容器 (flex flex-col w-full)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = minHeight.dp, max = maxHeight.dp)
            .background(colors.pageBg)
    ) {
        RecommendHeader(onClose)
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(66.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Top Navigation Tabs
            LazyRow(
                state = listState,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // A tap only updates the view model; the pager and row scrolling follow through
                // the effect keyed on selectedTabIndex.
                itemsIndexed(uiState.tabs) { index, tab ->
                    TabItem(
                        tab = tab,
                        selected = index == uiState.selectedTabIndex,
                        onClick = {
                            viewModel.selectTab(index)
                        }
                    )
                }
            }
            Box(
                modifier = Modifier
                    .width(136.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The button acts on the selected tab's insUpUser, and getOrNull makes the tap do
                // nothing when the index is outside the tabs list.
                Box(
                    modifier = Modifier
                        .width(104.dp)
                        .onClickable { uiState.tabs.getOrNull(uiState.selectedTabIndex)?.let { viewModel.onBatchDownloadClick(context, it.insUpUser) } }
                        .background(colors.primary, RoundedCornerShape(8.dp))
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.bulk_download),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
        // In the pager below, each page finds its PageState by its tab's name in pageStates; a
        // page with no matching tab or entry gets null and shows the spinner.
        Spacer(modifier = Modifier.height(12.dp))
        // RecommendList 组件
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth()
        ) { page ->
            RecommendList(
                pageState = uiState.tabs.getOrNull(page)?.let { uiState.pageStates[it.name] },
                emptyText = "",
                onItemClick = { item, _ ->
                    viewModel.onBatchDownloadClick(context, uiState.tabs[page].insUpUser)
                },
                onBatchDownloadClick = { viewModel.onBatchDownloadClick(context, uiState.tabs[page].insUpUser) },
                enabled = enabled
            )
        }
    }
}

/**
 * A 48dp by 66dp tab with a 40dp avatar centered in a 48dp circle. The 2dp border is primary when
 * selected and transparent otherwise, so the tab keeps the same size in both states.
 */
@Composable
fun TabItem(
    tab: RecommendTab,
    selected: Boolean,
    onClick: () -> Unit
) {
    val colors = LocalAppColorScheme.current
    // 外层容器：w-[48px] items-center relative
    Column(
        modifier = Modifier
            .width(48.dp)
            .height(66.dp)
            .onClickable(showIndication = false) { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 头像容器 (w-[48px] h-[48px] rounded-full border-2)
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .border(2.dp, if (selected) colors.primary else Color.Transparent, CircleShape),
        ) {
            // 核心图片组件
            // flex justify-center items-center
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(tab.avatarUrl)
                    .crossfade(100)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.Center)
                    .clip(CircleShape),
                placeholder = painterResource(R.drawable.common_ic_empty),
                error = painterResource(R.drawable.common_ic_empty),
                contentScale = ContentScale.Crop
            )
        }
        // The name below is limited to one line and ellipsized, since the column is only 48dp
        // wide.
        Spacer(modifier = Modifier.height(2.dp))
        // 底部文本 (text-[11px] mt-[2px] font-normal font-regular mx-auto)
        Text(
            text = tab.name,
            color = colors.darkerPageBg,
            fontSize = 11.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * progress is read as a percentage, so 25 animates the arc to 0.25 of a circle (90 degrees,
 * starting from the top at -90) over 100 ms. The text shows the raw value right away, while the
 * arc catches up through animateFloatAsState.
 */
@Composable
fun DownloadProgress(progress: Int, modifier: Modifier) {
    val context = LocalContext.current
    val colors = LocalAppColorScheme.current
    // 1. 动画进度 (0.0 到 1.0)
    val progressAnim by animateFloatAsState(
        targetValue = progress / 100f,
        animationSpec = tween(durationMillis = 100),
        label = "progress"
    )
    val textColor = Color.White
    val progressColor = colors.primary
    val strokeWidth = 2.dp
    val backgroundColor = Color(0x66000000)
    // The label is measured during composition and only the finished layout is used in the draw
    // phase; it changes each time progress does.
    val textMeasurer = rememberTextMeasurer()
    val textLayoutResult = textMeasurer.measure(
        text = "$progress%",
        style = TextStyle(color = textColor, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    )
    // The canvas draws in order: the translucent disc, the full white track, the progress arc with
    // rounded ends, then the centered text.
    Canvas(modifier = modifier) {
        val strokePx = strokeWidth.toPx()
        // The stroke is centered on the arc path, so the diameter is shrunk by one stroke width to
        // keep it inside the bounds, e.g. 80px less 4px stroke gives 76px.
        val diameter = size.minDimension - strokePx
        // Centering the square arc box keeps the ring round even when the canvas is not square,
        // since it uses the smaller side.
        val arcTopLeft = Offset((size.width - diameter) / 2f, (size.height - diameter) / 2f)
        val arcSize = Size(diameter, diameter)
        // 半透明底色
        drawCircle(color = backgroundColor, radius = size.minDimension / 2f)
        // 轨道
        drawArc(
            color = textColor,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = arcTopLeft,
            size = arcSize,
            style = Stroke(strokePx)
        )
        // 进度弧
        drawArc(
            color = progressColor,
            startAngle = -90f,
            sweepAngle = 360f * progressAnim,
            useCenter = false,
            topLeft = arcTopLeft,
            size = arcSize,
            style = Stroke(strokePx, cap = StrokeCap.Round)
        )
        // 居中的百分比文本
        drawText(
            textLayoutResult,
            topLeft = Offset(
                (size.width - textLayoutResult.size.width) / 2f,
                (size.height - textLayoutResult.size.height) / 2f
            )
        )
    }
}
