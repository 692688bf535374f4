/*
 * Draws a history screen: a two-column grid of generated items, a tab row that switches between
 * media types, and a selection mode for deleting items. All state comes from AigcHistoryViewModel
 * flows collected with collectAsStateWithLifecycle, and every user action goes back to the view
 * model as a call such as switchTab, toggleSelection, toggleSelectAll, retryWithAd or
 * deleteSelected. HistoryScreen builds the header, the tabs, the grid and the bottom delete row.
 * HistoryItem picks a cell body by DisplayState and draws the selection mark or the new badge on
 * top of it. Deleting takes two steps: the bottom row opens a dialog, and only confirming it calls
 * deleteSelected.
 */
package aigc.history

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import common.TitleBarHeight
import util.appImageLoader
import icon.ImageIcon
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.flow.MutableStateFlow
import app.aigc.notify.toWebp360pUrl
import media.coverModel
import theme.LocalAppColors
import theme.LocalAppTypography
import app.purchase.AdTagBackground
import app.purchase.AppDivider
import app.purchase.BadgeShape
import app.purchase.CardShape
import app.ui.AutoSizeText
import app.compose.ui2.TitleBarWithIcon

// ==================== 历史记录列表 ====================
@Composable
fun HistoryScreen(
    viewModel: AigcHistoryViewModel,
    onBackClick: () -> Unit,
    onItemClick: (HistoryDisplayItem) -> Unit
) {
    // The screen holds no list data of its own. Each value below mirrors a view model flow, and
    // any change in a flow recomposes the parts of the screen that read it.
    val colors = LocalAppColors.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so flows
    // are not collected while the screen is in the background.
    val currentTab by viewModel.tabFlow.collectAsStateWithLifecycle()
    val displayItems by viewModel.displayItems.collectAsStateWithLifecycle()
    val selectedIds by viewModel.selectedIds.collectAsStateWithLifecycle()
    val isSelectionMode by viewModel.isSelectionModeFlow.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoadingFlow.collectAsStateWithLifecycle()
    val selectedCount by viewModel.selectedCount.collectAsStateWithLifecycle()
    val isAllSelected by viewModel.isAllSelected.collectAsStateWithLifecycle()
    val hasNoProcessing by viewModel.hasNoProcessing.collectAsStateWithLifecycle()
    // 每个 Tab 各自保留列表滚动位置
    val gridStates = remember { LinkedHashMap<MediaType2, LazyGridState>() }
    // getOrPut creates a grid state at index 0, offset 0 the first time a tab is shown, then
    // reuses it. For example, after scrolling VIDEO, switching to IMAGE and back restores the
    // VIDEO scroll position. The map lives in remember, so it survives recomposition but not
    // removal from composition.
    val gridState = gridStates.getOrPut(currentTab) { LazyGridState(0, 0) }
    // Dialog visibility is local UI state kept outside the view model. It resets to hidden if this
    // composable leaves composition.
    val showDeleteDialog = remember { mutableStateOf(false) }

    // 多选模式下返回键退出多选
    BackHandler(enabled = isSelectionMode) { viewModel.exitSelectionMode() }

    // The zero contentWindowInsets stops the Scaffold from adding system bar padding, so
    // paddingValues only reserves room for the bottom bar.
    Scaffold(
        bottomBar = {
            // 底部删除栏（选择模式）
            if (isSelectionMode) {
                // The bottom bar exists only in selection mode. Its height goes into
                // paddingValues, so the grid is never drawn under it.
                DeleteRow(
                    selectedCount = selectedCount,
                    onDeleteClick = { showDeleteDialog.value = true }
                )
            }
        },
        containerColor = colors.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // 顶部标题栏 / 多选栏
            SelectionHeader(
                isSelected = isSelectionMode,
                isAllSelected = isAllSelected,
                hasNoProcessing = hasNoProcessing,
                onBackClick = onBackClick,
                onMultiSelectClick = { viewModel.enterSelectionMode() },
                onDismiss = { viewModel.exitSelectionMode() },
                onSelectAll = { viewModel.toggleSelectAll() },
                modifier = Modifier
            )

            // 媒体类型 Tab（视频/图片）
            MediaTypeTabs(
                currentType = currentTab,
                onTypeSelected = { viewModel.switchTab(it) }
            )

            // 加载状态
            if (isLoading) {
                // The indicator sits in the Column above the list rather than replacing it. While
                // loading, the else branch below still lays out the grid with whatever items are
                // present.
                CircularProgressIndicator()
            }
            // 空状态
            if (displayItems.isEmpty() && !isLoading) {
                // The empty view is chosen only when there are no items and nothing is loading.
                // Its create button reuses onBackClick, so that action leaves this screen.
                EmptyHistory(
                    onCreateClick = onBackClick,
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                // 历史记录列表
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    state = gridState
                ) {
                    // No key is passed, so grid cells are tracked by position. Selection is
                    // checked by record.id, and only completed items can be selected.
                    items(displayItems) { item ->
                        HistoryItem(
                            item = item,
                            isSelectionModel = isSelectionMode,
                            isSelectable = item.isCompleted,
                            isSelected = item.record.id in selectedIds,
                            onClick = { onItemClick(item) },
                            onRetryAd = { viewModel.retryWithAd(item) },
                            onSensitiveClick = { },
                            onSelectionClick = { viewModel.toggleSelection(item) }
                        )
                    }
                }
            }
        }
    }

    // 删除确认对话框
    if (showDeleteDialog.value) {
        // onConfirm hides the dialog first, then asks the view model to delete the current
        // selection.
        DeleteConfirmDialog(
            selectedCount = selectedCount,
            onConfirm = {
                showDeleteDialog.value = false
                viewModel.deleteSelected()
            },
            onDismiss = { showDeleteDialog.value = false }
        )
    }
}

// ==================== 删除确认对话框 ====================
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeleteConfirmDialog(
    selectedCount: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current

    // onDismissRequest fires on an outside tap or the back key. It gets the same handler as the
    // cancel button, so every way out except confirm leaves the selection untouched.
    BasicAlertDialog(onDismissRequest = onDismiss) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(colors.background)
                .padding(8.dp),
            horizontalArrangement = Arrangement.End
        ) {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.cancel), style = typography.buttonText)
            }
            // Only the confirm label takes the primary color, which sets it apart from cancel.
            TextButton(onClick = onConfirm) {
                Text(stringResource(R.string.sure), color = colors.primary, style = typography.buttonText)
            }
        }
    }
}

// ==================== 已完成：封面图 ====================
@Composable
fun HistoryItemImage(item: HistoryDisplayItem) {
    // Reads the record once. Both the first model and the fallback address come from it.
    val record = item.record
    val context = LocalContext.current
    val colors = LocalAppColors.current
    // model is a var so that the recomposition after a failed load can swap it for the fallback
    // address.
    var model: Any? = coverModel(context, record)

    // The fallback prefers genVideoUrl and uses coverUrl only when genVideoUrl is null. The result
    // passes through toWebp360pUrl, and it is null when both fields are null.
    val coverUrl = (record.genVideoUrl
        ?: record.coverUrl)?.toWebp360pUrl()

    // 主图加载失败时改用备用地址
    val useFallback = remember(record.id) { mutableStateOf(false) }
    // Trace: the first request uses the coverModel result. If it fails, the listener sets the flag
    // and recomposition rebuilds the request with coverUrl. If that also fails, the flag is
    // already true, so no further switch happens. The flag is keyed on record.id, so a reused cell
    // showing another record starts again from its primary model.
    if (useFallback.value && coverUrl != null) {
        model = coverUrl
    }

    // The placeholder color shows behind the image while it loads, and stays visible when there is
    // nothing to load.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.imagePlaceholder)
    ) {
        // When coverModel gives null and no fallback has been switched in, only the placeholder
        // box is drawn.
        if (model != null) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(model)
                    .crossfade(400)
                    .listener(onError = { _, _ ->
                        if (!useFallback.value && coverUrl != null) {
                            // Writing the state from the error listener triggers the recomposition
                            // that switches to the fallback.
                            useFallback.value = true
                        }
                    })
                    .build(),
                contentDescription = null,
                imageLoader = appImageLoader(),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
fun GeneratingItem(item: HistoryDisplayItem) {
    val typography = LocalAppTypography.current
    val progressFlow = item.progressFlow
    // A null progressFlow falls back to a flow fixed at 0. In that case the percentage line stays
    // blank and only the spinner and label show.
    val progress by (progressFlow ?: MutableStateFlow(0)).collectAsStateWithLifecycle()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(12.dp))
            .paint(
                painterResource(R.drawable.bg_aigc_history_item),
                contentScale = ContentScale.FillBounds
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spinner is indeterminate. The numeric progress appears only in the text line
            // below.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color.Black,
                strokeWidth = 2.dp
            )
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(R.string.generating),
                color = Color.Black,
                style = typography.statusText
            )
            Spacer(Modifier.height(4.dp))
            // A progress of 0 shows an empty string rather than "0%". The Text still takes its
            // line, so the column does not shift when numbers appear.
            Text(
                if (progress > 0) "$progress%" else "",
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = typography.progressText
            )
        }
    }
}

@Composable
fun EmptyHistory(onCreateClick: () -> Unit, modifier: Modifier) {
    // The caller passes fillMaxSize, so the centered column fills the space left under the tabs.
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.common_ic_empty),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )
        Spacer(Modifier.height(16.dp))
        Text(
            stringResource(R.string.no_history),
            color = colors.textSecondary,
            style = typography.hintText
        )
        Spacer(Modifier.height(28.dp))
        // clickable is applied after clip and background, so the whole rounded 250 by 48 dp area
        // responds to taps.
        AutoSizeText(
            text = stringResource(R.string.generate_now),
            modifier = Modifier
                .width(250.dp)
                .height(48.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(colors.primary)
                .clickable { onCreateClick() },
            color = Color.White,
            style = typography.buttonText
        )
    }
}

@Composable
fun HistoryItem(
    item: HistoryDisplayItem,
    isSelectionModel: Boolean, // 是否为多选模式
    isSelectable: Boolean, // 是否可选
    isSelected: Boolean, // 是否选中
    onClick: () -> Unit,
    onRetryAd: () -> Unit,
    onSensitiveClick: () -> Unit,
    onSelectionClick: () -> Unit,
) {
    // displayState is read once to choose the cell body and the badge. The click lambda reads
    // item.displayState again when the tap happens.
    val displayState = item.displayState

    // aspectRatio is width divided by height, so each cell is 1.5 times as tall as it is wide. For
    // example, a 160 dp column gives a 240 dp cell.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.6666667f)
            .clip(CardShape)
            .clickable {
                // In selection mode, a tap on an item that is not selectable does nothing. Outside
                // selection mode, the state decides the action, and GeneratingState falls to the
                // else branch, so taps on it are ignored.
                if (isSelectionModel) {
                    if (isSelectable) {
                        onSelectionClick()
                    }
                } else {
                    when (item.displayState) {
                        is DisplayState.CompletedState -> onClick()
                        is DisplayState.RetryState -> onRetryAd()
                        is DisplayState.SensitiveState -> onSensitiveClick()
                        else -> {}
                    }
                }
            }
    ) {
        when (displayState) {
            is DisplayState.CompletedState -> {
                // Only completed items load a cover image. The other states draw static content or
                // progress.
                HistoryItemImage(item)
            }

            is DisplayState.GeneratingState -> {
                // 生成中：显示进度动画
                GeneratingItem(item)
            }

            is DisplayState.RetryState -> {
                // 生成失败：显示重试入口（看广告）
                RetryAdPrompt()
            }

            is DisplayState.SensitiveState -> {
                // 审核失败：显示提示
                SensitiveContentOverlay()
            }
        }

        // Children of a Box are drawn in order, so the gradient and icon sit on top of the cell
        // body. In selection mode, items that cannot be selected show neither a selection icon nor
        // a new badge.
        if (isSelectionModel && isSelectable) {
            // 多选模式：顶部渐变遮罩 + 选择图标
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .align(Alignment.TopStart)
                    .background(Brush.verticalGradient(listOf(Color(0x66000000), Color.Transparent)))
            )
            // Color.Unspecified keeps the drawable's own colors instead of tinting it with the
            // content color.
            Icon(
                painter = painterResource(if (isSelected) R.drawable.ic_item_selected else R.drawable.ic_item_unselected),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 3.dp)
                    .size(28.dp),
                tint = Color.Unspecified
            )
        } else if (!isSelectionModel) {
            // 新生成的作品显示角标
            if ((displayState as? DisplayState.CompletedState)?.isNew == true) {
                // The badge appears only outside selection mode and only for a CompletedState
                // whose isNew is true.
                NewTextBadge(
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp)
                )
            }
        }
    }
}

// ==================== Tab 组件 ====================
@Composable
fun MediaTypeTabs(
    currentType: MediaType2,
    onTypeSelected: (MediaType2) -> Unit
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current

    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(40.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colors.tabBackground)
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // There is one equal-width box per MediaType2 entry, in declaration order, each with
        // weight 1f. With two entries, each takes half of the row minus the 4 dp gap.
        MediaType2.entries.forEach { type ->
            val isCurrent = type == currentType
            val textColor = if (isCurrent)
                colors.tabSelectedText
            else
                colors.tabUnselectedText
            // The when is an expression over the enum, so adding a MediaType2 entry requires a
            // label branch here before the code compiles.
            val label = when (type) {
                MediaType2.VIDEO -> stringResource(net.garrimex.R.string.video)
                MediaType2.IMAGE -> stringResource(R.string.text_image)
            }
            // The selected tab gets its own background and text color. Tapping the current tab
            // still calls onTypeSelected with the same type.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (isCurrent) colors.tabSelectedBackground else Color.Transparent)
                    .clickable { onTypeSelected(type) },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = label,
                    color = textColor,
                    style = typography.tabText
                )
            }
        }
    }
}

// ==================== 顶部标题栏 / 多选栏 ====================
@Composable
fun SelectionHeader(
    isSelected: Boolean, // 是否处于选择模式
    isAllSelected: Boolean, // 是否已全选
    hasNoProcessing: Boolean, // 是否显示多选入口
    onBackClick: () -> Unit, // 返回点击
    onMultiSelectClick: () -> Unit, // 进入选择模式点击
    onDismiss: () -> Unit, // 取消选择模式点击
    onSelectAll: () -> Unit, // 全选点击
    modifier: Modifier // 外部修饰符
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current

    // The two branches are separate layouts. Only the selection branch has a fixed TitleBarHeight;
    // the normal branch takes its height from TitleBarWithIcon.
    if (isSelected) {
        // 选择模式：关闭、全选/取消全选
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(TitleBarHeight)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The close icon leaves selection mode through onDismiss. The back key does the same
            // through the BackHandler in HistoryScreen.
            ImageIcon(
                Modifier.clickable { onDismiss() },
                painterResource(R.drawable.ic_close)
            )
            Spacer(Modifier.weight(1f))
            // The label flips with isAllSelected, but both labels call the same onSelectAll. The
            // view model decides whether that call selects or clears.
            Text(
                text = stringResource(if (isAllSelected) R.string.deselect_all else R.string.select_all),
                modifier = Modifier.clickable { onSelectAll() },
                color = colors.primary,
                style = typography.tabText
            )
        }
    } else {
        // 普通模式：返回箭头+标题，可进入多选
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val title = stringResource(R.string.my_creations)
            val backIcon = painterResource(R.mipmap.auc_ic_back_arrow)
            TitleBarWithIcon(Modifier.weight(1f), backIcon, title, 0.dp, onBackClick)
            // The multi-select entry is drawn only when hasNoProcessing is true. Otherwise the
            // title bar takes the whole row.
            if (hasNoProcessing) {
                ImageIcon(
                    Modifier
                        .padding(end = 16.dp)
                        .clickable { onMultiSelectClick() },
                    painterResource(R.drawable.ic_multi_select)
                )
            }
        }
    }
}

// ==================== 底部删除栏 ====================
@Composable
fun DeleteRow(
    selectedCount: Int,
    onDeleteClick: () -> Unit
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // The count of selected items decides whether a tap on the delete action does anything.
    val canDelete = selectedCount > 0

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        AppDivider(Modifier)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(colors.background),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.clickable {
                    // With zero items selected, the tap is ignored and no dialog opens. The row
                    // stays visible and its text still shows the count, 0 included.
                    if (canDelete) {
                        onDeleteClick()
                    }
                },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_delete),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colors.primary
                )
                // selectedCount is the format argument of the delete_with_xx string.
                Text(
                    text = stringResource(R.string.delete_with_xx, selectedCount),
                    color = colors.primary,
                    style = typography.actionText
                )
            }
        }
    }
}


@Composable
fun NewTextBadge(modifier: Modifier) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current

    // Clip and background come before the padding, so the colored badge shape includes the 6 by 1
    // dp inner padding around the text.
    Text(
        stringResource(R.string.new_text),
        modifier = modifier
            .clip(BadgeShape)
            .background(colors.primary.copy(alpha = 0.92f))
            .padding(horizontal = 6.dp, vertical = 1.dp),
        color = Color.White,
        style = typography.badgeText
    )
}


@Composable
fun RetryAdPrompt() {
    val typography = LocalAppTypography.current
    val colors = LocalAppColors.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(12.dp))
            .paint(
                painterResource(R.drawable.bg_aigc_history_item),
                contentScale = ContentScale.FillBounds
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The small container holds both the retry icon, centered, and the ad tag, pinned to
            // its top end corner, so the tag overlaps the icon area.
            Box(
                modifier = Modifier
                    .width(72.dp)
                    .height(32.dp)
                    .clip(BadgeShape)
                    .background(Color(0x0A000000)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_aigc_retry),
                    contentDescription = "",
                    modifier = Modifier.size(22.dp),
                    tint = Color.Unspecified
                )
                // The background is applied between the two paddings. The outer padding offsets
                // the tag from the corner, and the inner padding widens its colored shape around
                // the text.
                Text(
                    stringResource(R.string.ad_tag),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 2.dp, end = 4.dp)
                        .background(AdTagBackground, BadgeShape)
                        .padding(start = 3.dp, end = 3.dp, bottom = 1.dp),
                    color = colors.textSecondary,
                    style = typography.tagText
                )
            }
            Spacer(Modifier.height(8.dp))
            // Like GeneratingItem, this draws on the shared item background. A tap on the cell
            // reaches onRetryAd through HistoryItem.
            Text(
                stringResource(R.string.text_retry),
                color = Color.Black,
                style = typography.statusText
            )
            Spacer(Modifier.height(2.dp))
            Text(
                stringResource(R.string.watch_an_ad),
                color = colors.textSecondary,
                style = typography.subStatusText
            )
        }
    }
}

@Composable
fun SensitiveContentOverlay() {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current

    // This cell body fills the whole card with a flat color instead of the shared item background.
    // Taps on it go to onSensitiveClick in HistoryItem.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF0F0F0)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_aigc_sensitive),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
            Spacer(Modifier.height(8.dp))
            // The cell shows only the icon and this one label. There is no progress or retry line.
            Text(
                stringResource(R.string.sensitive_content),
                color = Color.Black,
                style = typography.statusText
            )
        }
    }
}
