/*
 * Renders the full template browser: a title bar, a horizontally scrolling tab row, and a
 * horizontal pager. Each pager page shows one section's templates in a two-column staggered grid
 * that loads more as it nears the end. Sections, per-section template lists, paging states and the
 * selected index are collected from AllTemplateViewModel. The pager's current page decides which
 * tab is highlighted, and tab clicks animate the pager. Card clicks go up with the page's whole
 * template list and section title. A tab-view event is logged when the current page changes, and
 * the gallery permission dialog host sits over everything.
 */
package aigc.templates.ui

import app.download.EventAgent
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import kotlinx.coroutines.launch
import media.previewFrameOptions
import aigc.picker.ui.AigcGalleryPermissionDialogHost
import aigc.picker.ui.AigcGalleryPermissionViewModel
import preview.CoverVideoPreview
import shapes.IndicatorShape
import app.theme.LocalAppColorScheme
import theme.LocalAppTypography
import app.compose.ui2.TitleBarWithIcon

/**
 * 全部模板页（AllTemplate）：
 * - 顶部复用 [TitleBarWithIcon]
 * - 中间是 tab 行，使用 LazyRow 横向滑动，focus 项文字主色 + 下划线
 * - 内容区使用 HorizontalPager，每页接近底部时加载下一页
 * - 点击模板 → 由上层通过 [onTemplateClick] 处理
 * - VIP（isVip == true）模板右上角显示钻石图标
 */
@Composable
fun AllTemplateScreen(
    viewModel: AllTemplateViewModel,
    galleryPermissionViewModel: AigcGalleryPermissionViewModel,
    onBackClick: () -> Unit,
    onTemplateClick: (template: AigcDisplayTemplate, allTemplates: List<AigcDisplayTemplate>, sectionTitle: String) -> Unit,
    /** 是否「See More」入口进入，用于事件 from 字段。 */
    fromSeeMore: Boolean,
) {
    val colors = LocalAppColorScheme.current
    // Each collected flow triggers recomposition when its value changes, and collection stops
    // while the lifecycle is below the started state.
    val sections by viewModel.sections.collectAsStateWithLifecycle()
    val templatesBySection by viewModel.templatesBySection.collectAsStateWithLifecycle()
    val pagesBySection by viewModel.pageStates.collectAsStateWithLifecycle()
    val selectedIndex by viewModel.selectedIndex.collectAsStateWithLifecycle()

    val safeCount = sections.size
    // Clamps only from above, so the pager starts on a valid page: selectedIndex 5 with 3 sections
    // gives 2, and with 0 sections gives 0.
    val safeIndex = if (selectedIndex > safeCount - 1) (safeCount - 1).coerceAtLeast(0) else selectedIndex
    // initialPage is only read when the state is first created, and pageCount reads sections.size
    // on each call. Later selectedIndex changes are applied by the effect below.
    val pagerState = rememberPagerState(initialPage = safeIndex, pageCount = { sections.size })
    val scope = rememberCoroutineScope()

    // selectedIndex → 同步 pager 页；pager 切页 → 上报 tab_view 事件
    LaunchedEffect(sections, selectedIndex) {
        // With no sections there is nothing to scroll to or log. The effect runs again when
        // sections change.
        if (sections.isEmpty()) return@LaunchedEffect
        // Keeps the target inside the list, e.g. selectedIndex 7 with 4 sections scrolls to page
        // 3.
        val target = selectedIndex.coerceIn(0, sections.lastIndex)
        if (pagerState.currentPage != target) {
            // Jumps without animation, so a view-model-driven selection lands at once. It runs
            // before collection so the jump is part of this launch.
            pagerState.scrollToPage(target)
        }
        // Reset on every effect launch, so after sections or selectedIndex change the current page
        // is logged again.
        var lastTracked = -1
        // snapshotFlow emits the current page right away and then on each change. collect suspends
        // until a key change cancels the effect.
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                if (page == lastTracked) return@collect
                // A page outside the current sections is skipped and not recorded as tracked.
                val section = sections.getOrNull(page) ?: return@collect
                lastTracked = page
                // Reports the section title as type. from is seemore or create, depending on
                // fromSeeMore.
                EventAgent.logEvent(
                    "ai_gen_seeall_tab_view",
                    Bundle().apply {
                        putString("type", section.title)
                        putString("from", if (fromSeeMore) "seemore" else "create")
                    },
                )
            }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBg)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            TitleBarWithIcon(
                title = stringResource(R.string.all_template),
                onTitleIconClick = onBackClick,
                modifier = Modifier.fillMaxWidth(),
                titleIconPainter = painterResource(id = R.mipmap.auc_ic_back_arrow),
            )
            // Until sections arrive, a spinner replaces both the tab row and the pager.
            if (sections.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(modifier = Modifier.size(36.dp), color = colors.primary)
                }
            } else {
                // tab 行：点击 tab 只切换内容区页面
                AllTemplateTabRow(
                    sections = sections,
                    selectedIndex = pagerState.currentPage,
                    onTabClick = { index ->
                        scope.launch {
                            // Only the pager moves. The highlighted tab follows
                            // pagerState.currentPage, not the view model's selectedIndex.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                )
                Spacer(modifier = Modifier.height(8.dp))

                // 内容区：HorizontalPager 横滑
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                ) { page ->
                    val section = sections.getOrNull(page) ?: return@HorizontalPager
                    // Falls back to the section's own templates when the view model holds no list
                    // for this tab key.
                    val templates = templatesBySection[section.tab] ?: section.templates
                    // When no paging state exists for this tab, a default PagingState is built
                    // from the template count.
                    val pageState = pagesBySection[section.tab] ?: PagingState(templates.size, 1)

                    // Loading more is keyed by section.tab, the same key used to look up templates
                    // and paging state.
                    AllTemplatePage(
                        templates = templates,
                        showLoading = pageState.isLoading,
                        canLoadMore = pageState.hasMore,
                        onLoadMore = {
                            viewModel.loadMoreTemplatesInPage(
                                sectionId = section.tab,
                            )
                        },
                        onTemplateClick = { template ->
                            onTemplateClick(template, templates, section.title)
                        },
                    )
                }
            }
        }
        // Placed after the Column inside the Box, so the dialog host draws on top of the page.
        AigcGalleryPermissionDialogHost(viewModel = galleryPermissionViewModel)
    }
}

/**
 * Tab strip whose highlight follows selectedIndex (the pager's current page). After each change it
 * brings the selected tab into view and centres it.
 */
@Composable
fun AllTemplateTabRow(
    sections: List<TemplateSection>,
    selectedIndex: Int,
    onTabClick: (Int) -> Unit,
) {
    val colors = LocalAppColorScheme.current
    val typography = LocalAppTypography.current
    val state = rememberLazyListState()
    // 选中 tab 不可见时先滚动到该项，再把它居中
    LaunchedEffect(selectedIndex, sections.size) {
        // Out-of-range indices are ignored. sections.size is a key, so a grown list re-runs the
        // centring.
        if (selectedIndex in sections.indices) {
            val visible = state.layoutInfo.visibleItemsInfo.any { it.index == selectedIndex }
            if (!visible) {
                // scrollToItem places the tab at the start of the viewport, giving it a measured
                // position for the centring step.
                state.scrollToItem(selectedIndex)
            }

            // Read again after the scroll, because the earlier snapshot may not contain the item.
            val latestLayout = state.layoutInfo
            val item = latestLayout.visibleItemsInfo.firstOrNull { it.index == selectedIndex }
            if (item != null) {
                // Example: viewport 0..1080 gives centre 540. A tab at offset 900 with size 120
                // has centre 960, so delta 420 scrolls right by 420 px. A negative delta scrolls
                // left.
                val viewportCenter = (latestLayout.viewportStartOffset + latestLayout.viewportEndOffset) / 2
                val itemCenter = item.offset + item.size / 2
                val delta = itemCenter - viewportCenter
                if (delta != 0) {
                    // Animated scrolling cannot pass the list's ends, so tabs near either end may
                    // stay off centre.
                    state.animateScrollBy(delta.toFloat())
                }
            }
        }
    }
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp),
        state = state,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Items are keyed by section.tab. Lazy lists reject duplicate keys, so each section's tab
        // must be unique.
        itemsIndexed(sections, key = { _, it -> it.tab }) { index, section ->
            val isSelected = index == selectedIndex
            // Max intrinsic width makes the column as wide as its title, so the fillMaxWidth
            // underline matches the text width.
            Column(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .clickable { onTabClick(index) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = section.title,
                    color = if (isSelected) colors.mainText else colors.grayText,
                    style = typography.subheadlineBold,
                )
                Spacer(modifier = Modifier.height(3.dp))
                // The unselected indicator stays in the layout but transparent, so tab height does
                // not jump on selection.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(5.dp)
                        .clip(IndicatorShape)
                        .background(if (isSelected) colors.primary else Color.Transparent),
                )
            }
        }
    }
}

/**
 * 单个 tab 页内容：
 * - 两列瀑布流展示模板
 * - 接近底部且还能加载、当前未在加载时回调加载下一页
 * - 点击卡片仅触发回调，由外层负责跳转
 */
@Composable
fun AllTemplatePage(
    templates: List<AigcDisplayTemplate>,
    showLoading: Boolean,
    canLoadMore: Boolean,
    onLoadMore: () -> Unit,
    onTemplateClick: (AigcDisplayTemplate) -> Unit,
) {
    // While the list is empty a spinner is shown and the function returns early. No grid state is
    // remembered and no load-more is triggered.
    if (templates.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(32.dp), color = LocalAppColorScheme.current.primary)
        }
        return
    }
    val gridState = rememberLazyStaggeredGridState()
    // derivedStateOf re-evaluates when the grid layout changes but only notifies when the Boolean
    // flips.
    val nearEnd by remember {
        derivedStateOf {
            val layoutInfo = gridState.layoutInfo
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // Example: 20 items with last visible index 16 gives 16 >= 16, which is true. With
            // nothing visible, lastVisible is 0. The loading footer counts toward totalItemsCount.
            lastVisible >= layoutInfo.totalItemsCount - 4
        }
    }
    // Restarts when canLoadMore or showLoading change. The new snapshotFlow emits nearEnd at once,
    // so finishing a load while still near the end requests the next page immediately.
    LaunchedEffect(canLoadMore, showLoading) {
        snapshotFlow { nearEnd }.collect { isNearEnd ->
            if (isNearEnd && canLoadMore && !showLoading) onLoadMore()
        }
    }
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
        verticalItemSpacing = 8.dp,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(templates) { template ->
            TemplateCard(template = template, onClick = { onTemplateClick(template) })
        }
        // The footer spans both columns and exists only while showLoading is true.
        if (showLoading) {
            item(span = StaggeredGridItemSpan.FullLine) {
                LoadingMoreIndicator()
            }
        }
    }
}

/**
 * Card size comes from template.size as [width, height]. A missing or non-positive entry falls
 * back to 110 or 154.
 */
@Composable
fun TemplateCard(template: AigcDisplayTemplate, onClick: () -> Unit) {
    val typography = LocalAppTypography.current
    // Example: size [0, 300] gives width 110 and height 300.
    val widthPx = template.size.firstOrNull()?.takeIf { it > 0 } ?: 110
    val heightPx = template.size.getOrNull(1)?.takeIf { it > 0 } ?: 154
    // 模板封面按后台 size 比例显示
    val aspectRatio = widthPx.toFloat() / heightPx.toFloat()
    // An empty displayTitle falls back to the plain title.
    val title = template.displayTitle.ifEmpty { template.title }
    val titleTextStyle = typography.footnoteBold.copy(
        color = Color.White,
        shadow = Shadow(
            color = Color.Black.copy(alpha = 0.45f),
            offset = Offset(0f, 1f),
            blurRadius = 4f,
        ),
    )
    // Clipping before clickable keeps the press ripple inside the 12 dp rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio)
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick),
    ) {
        // 模板封面 / 快速预览视频
        CoverVideoPreview(
            coverModel = template.coverUrl,
            videoUrl = template.previewVideoUrl.ifEmpty { template.detailVideoUrl },
            modifier = Modifier.fillMaxSize(),
            frameMs = 0,
            frameOptions = previewFrameOptions(),
        )
        // 底部暗渐变，便于 title 阅读
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0f to Color.Transparent,
                        0.5f to Color.Transparent,
                        1f to Color.Black.copy(alpha = 0.72f),
                    ),
                ),
        )
        // 底部 title
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 6.dp, end = 6.dp, bottom = 6.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = titleTextStyle,
        )
        // VIP 模板右上角显示钻石图标
        if (template.isVip) {
            // Decorative badge drawn last so it sits above the cover and gradient. With a null
            // contentDescription, accessibility services skip it.
            Image(
                painter = painterResource(R.drawable.aigc_ic_diamond),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(6.dp)
                    .size(18.dp),
            )
        }
    }
}

/**
 * Fixed-height footer shown as the grid's last full-width item while a page is loading.
 */
@Composable
fun LoadingMoreIndicator() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(42.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = LocalAppColorScheme.current.primary,
            strokeWidth = 2.dp,
        )
    }
}
