/*
 * Renders the AI generation home screen as four tabs fed by flows on AiGenerateViewModel. Popular
 * and the two category tabs stack titled horizontal rows of template cards, while Free shows a
 * three-column grid. AiGenerateContent collects the flows and shows a spinner or a retry view only
 * while the popular data is still empty. It gives every tab the same click callback and one
 * impression callback. Cards report impressions from onGloballyPositioned through
 * isVisibleInBounds, and trackTemplateShown filters them through a remembered set of keys so each
 * list-and-template pair is logged once. The Popular tab also watches its scroll position and asks
 * the view model for more modules when its last item comes into view.
 */
package aigc.ui

import app.download.EventAgent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import aigc.clickableOf
import app.analytics.LayoutDimens
import instagram.video.downloader.story.saver.ig.R
import java.util.Locale
import media.previewPlayerOptions
import player.CoverVideoPlayer
import aigc.templates.ui.TemplateScope
import theme.LocalAppColors
import theme.LocalAppTypography

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcCategoryData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcModuleRecord

/**
 * Fixed size for cards in the horizontal section rows, a 2:3 width-to-height shape; the Free grid
 * sizes its cards from the column width instead.
 */
val CardWidth = 120.dp
val CardHeight = 180.dp

/**
 * Chooses the tab body from selectedTab. height is added to the bottom content padding of every
 * tab, so the last row can scroll that far clear of the bottom edge. onTemplateClick receives the
 * list name, the clicked template, its whole list and a TemplateSectionContext, so the caller
 * knows which list and section the click came from.
 */
@Composable
fun AiGenerateContent(
    viewModel: AiGenerateViewModel,
    selectedTab: AigcTab,
    height: Float,
    onSeeAllPopular: (String) -> Unit,
    onSeeAllVideo: (String) -> Unit,
    onSeeAllImage: (String) -> Unit,
    onTemplateClick: (listName: String, clicked: AigcDisplayTemplate, list: List<AigcDisplayTemplate>, section: TemplateSectionContext) -> Unit
) {
    val isLoading = viewModel.loadingFlow.collectAsStateWithLifecycle().value
    val errorMessage = viewModel.errorMessageFlow.collectAsStateWithLifecycle().value
    val combinedData = viewModel.combinedData.collectAsStateWithLifecycle().value
    val imageToVideoList = viewModel.imageToVideoList.collectAsStateWithLifecycle().value
    val videoCategories = viewModel.nonEmptyMivoViaCategories.collectAsStateWithLifecycle().value
    val imageCategories = viewModel.nonEmptyAiGeneralCategories.collectAsStateWithLifecycle().value

    // Impression keys already logged. It survives recomposition and is shared by all four tabs, so
    // switching tabs does not log a card again while this composable stays in composition. Keys
    // carry the list name, so a template that appears in two lists is logged once per list.
    val trackedVisibleKeys = remember { mutableSetOf<String>() }

    // The loading and error screens depend on combinedData alone, whatever tab is selected. Once
    // popular data exists, a later load or error keeps showing the current tab, and the Video,
    // Image and Free tabs show their own spinners while their lists are empty.
    if (isLoading && combinedData.isEmpty()) {
        LoadingIndicator(Modifier)
        return
    }

    // The retry view calls fetchModuleData rather than loadMore, so it restarts the first load.
    if (errorMessage != null && combinedData.isEmpty()) {
        ErrorRetry(onRetry = { viewModel.fetchModuleData() })
        return
    }

    val isFetchingTemplates = viewModel.isFetchingTemplatesFlow.collectAsStateWithLifecycle().value
    // isIdleFlow gates paging: PopularTabContent calls onLoadMore only while this is true and no
    // template fetch is running.
    val loadMoreEnabled = viewModel.isIdleFlow.collectAsStateWithLifecycle().value

    when (selectedTab) {
        AigcTab.Popular -> PopularTabContent(
            list = combinedData,
            height = height,
            onLoadMore = { viewModel.loadMore() },
            isFetching = isFetchingTemplates,
            canLoadMore = loadMoreEnabled,
            onSeeAll = onSeeAllPopular,
            onItemClick = onTemplateClick,
            onItemShown = { listName, template -> trackTemplateShown(trackedVisibleKeys, listName, template) }
        )

        AigcTab.Free -> FreeTabContent(
            list = imageToVideoList,
            height = height,
            onItemClick = onTemplateClick,
            onItemShown = { listName, template -> trackTemplateShown(trackedVisibleKeys, listName, template) }
        )

        AigcTab.Video -> CategoryTabContent(
            list = videoCategories,
            scope = TemplateScope.Video,
            height = height,
            onSeeAll = onSeeAllVideo,
            onTemplateClick = onTemplateClick,
            onItemShown = { listName, template -> trackTemplateShown(trackedVisibleKeys, listName, template) }
        )

        AigcTab.Image -> CategoryTabContent(
            list = imageCategories,
            scope = TemplateScope.Image,
            height = height,
            onSeeAll = onSeeAllImage,
            onTemplateClick = onTemplateClick,
            onItemShown = { listName, template -> trackTemplateShown(trackedVisibleKeys, listName, template) }
        )
    }
}

/**
 * Shows one TemplateSection per category. Clicks carry the given scope with the category uniqueId,
 * and the category tag serves as the list name for both impressions and clicks.
 */
@Composable
fun CategoryTabContent(
    list: List<AigcCategoryData>,
    scope: TemplateScope,
    height: Float,
    onSeeAll: (String) -> Unit,
    onTemplateClick: (listName: String, clicked: AigcDisplayTemplate, list: List<AigcDisplayTemplate>, section: TemplateSectionContext) -> Unit,
    onItemShown: (listName: String, template: AigcDisplayTemplate) -> Unit
) {
    // An empty category list shows a centred spinner and skips the view event below.
    if (list.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(36.dp),
                color = LocalAppColors.current.accent
            )
        }
        return
    }

    // Keyed on Unit, so the view event is logged once each time the list enters composition, not
    // on every recomposition. If the list becomes empty and later fills again, the event is logged
    // again.
    LaunchedEffect(Unit) {
        EventAgent.logEvent("ai_gen_view", bundleOf("type" to scope.name.lowercase(Locale.ROOT)))
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(top = 8.dp, bottom = (LayoutDimens.FAB_SIZE + height).dp + 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(list) { category ->
            TemplateSection(
                tag = category.tag,
                title = category.title,
                subtitle = category.subtitle,
                templates = category.templates,
                onSeeAll = { onSeeAll(category.tag) },
                section = TemplateSectionContext(scope, category.uniqueId),
                onTemplateClick = onTemplateClick,
                onItemShown = onItemShown
            )
        }
    }
}

/**
 * Free tab body. Every card uses the fixed list name "free" and a section context with no scope.
 */
@Composable
fun FreeTabContent(
    list: List<AigcDisplayTemplate>,
    height: Float,
    onItemClick: (listName: String, clicked: AigcDisplayTemplate, list: List<AigcDisplayTemplate>, section: TemplateSectionContext) -> Unit,
    onItemShown: (listName: String, template: AigcDisplayTemplate) -> Unit
) {
    if (list.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(36.dp),
                color = LocalAppColors.current.accent
            )
        }
        return
    }

    LaunchedEffect(Unit) {
        EventAgent.logEvent("ai_gen_view", bundleOf("type" to "free"))
    }

    // Three fixed columns with 16dp side padding and 8dp gaps. Each card's width is a third of the
    // remaining width, and its height follows from the ratio in AspectTemplateItem.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxSize(),
        state = rememberLazyGridState(),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = (LayoutDimens.FAB_SIZE + height).dp + 8.dp
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The click passes the full grid list along with the clicked template, as the section rows
        // do with their own lists.
        items(list) { template ->
            AspectTemplateItem(
                template = template,
                onImpression = { onItemShown("free", template) },
                onClick = { onItemClick("free", template, list, TemplateSectionContext(null, "free")) }
            )
        }
    }
}

/**
 * Small inline spinner that PopularTabContent appends as its last item while more modules are
 * being fetched.
 */
@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(42.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = LocalAppColors.current.accent,
            strokeWidth = 2.dp
        )
    }
}

/**
 * Draws a header with the title, an optional subtitle and a see-all action, above a horizontal row
 * of fixed-size cards. tag doubles as the list name for impressions and clicks.
 */
@Composable
fun TemplateSection(
    tag: String,
    title: String,
    subtitle: String,
    templates: List<AigcDisplayTemplate>,
    onSeeAll: () -> Unit,
    section: TemplateSectionContext,
    onTemplateClick: (listName: String, clicked: AigcDisplayTemplate, list: List<AigcDisplayTemplate>, section: TemplateSectionContext) -> Unit,
    onItemShown: (listName: String, template: AigcDisplayTemplate) -> Unit
) {
    // A section with no templates draws nothing, header included, so an empty module leaves only
    // the list spacing behind.
    if (templates.isEmpty()) return

    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the titles the space left after the see-all label, so long text is
            // ellipsized instead of pushing the label off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    color = colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.sectionTitle
                )
                if (subtitle.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = subtitle,
                        color = colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.sectionSubtitle
                    )
                }
            }
            Text(
                text = stringResource(R.string.see_all),
                modifier = clickableOf(Modifier, null, false, { onSeeAll() }, 5)
                    .padding(start = 12.dp),
                color = colors.textSecondary,
                style = typography.label
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(templates) { template ->
                FixedTemplateItem(
                    template = template,
                    onImpression = { onItemShown(tag, template) },
                    onClick = { onTemplateClick(tag, template, templates, section) }
                )
            }
        }
    }
}

/**
 * Infinite list of popular modules. It requests another page through onLoadMore when the last item
 * becomes visible, and it shows a spinner row while isFetching is true.
 */
@Composable
fun PopularTabContent(
    list: List<AigcModuleRecord>,
    height: Float,
    onLoadMore: () -> Unit,
    isFetching: Boolean,
    canLoadMore: Boolean,
    onSeeAll: (String) -> Unit,
    onItemClick: (listName: String, clicked: AigcDisplayTemplate, list: List<AigcDisplayTemplate>, section: TemplateSectionContext) -> Unit,
    onItemShown: (listName: String, template: AigcDisplayTemplate) -> Unit
) {
    val listState = rememberLazyListState()
    // True once the last item of the list becomes visible
    val shouldLoadMore = remember {
        derivedStateOf {
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            // With 10 items (indices 0 to 9), this turns true once index 9 is laid out. The
            // loading row counts toward totalItemsCount while a fetch runs. An empty list has no
            // visible items, so the value stays false.
            lastVisibleItem != null && lastVisibleItem.index >= listState.layoutInfo.totalItemsCount - 1
        }
    }

    // The lambda captures canLoadMore and isFetching, so without these keys it would keep the
    // values from its first launch. snapshotFlow emits the current value when collection starts.
    // If a fetch ends while the user is still at the bottom, the restarted collector therefore
    // sees true at once and requests the next page.
    LaunchedEffect(canLoadMore, isFetching) {
        snapshotFlow { shouldLoadMore.value }.collect { shouldLoad ->
            if (shouldLoad && canLoadMore && !isFetching) {
                onLoadMore()
            }
        }
    }

    LaunchedEffect(Unit) {
        EventAgent.logEvent("ai_gen_view", bundleOf("type" to "popular"))
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = 8.dp, bottom = (LayoutDimens.FAB_SIZE + height).dp + 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Each module's moduleId serves as both its list name and its section id. A null
        // displayTemplates becomes an empty list, which TemplateSection then hides.
        items(list) { record ->
            TemplateSection(
                tag = record.moduleId,
                title = record.title,
                subtitle = record.subtitle,
                templates = record.displayTemplates.orEmpty(),
                onSeeAll = { onSeeAll(record.moduleId) },
                section = TemplateSectionContext(TemplateScope.Popular, record.moduleId),
                onTemplateClick = onItemClick,
                onItemShown = onItemShown
            )
        }
        // This row is added after the modules, so during a fetch it is the last item that
        // shouldLoadMore watches.
        if (isFetching) {
            item { LoadingIndicator() }
        }
    }
}

/**
 * Draws the card body inside the caller's Box in this order: cover with video preview, gradient,
 * one-line title and, on top, the optional VIP badge.
 */
@Composable
fun BoxScope.TemplateCard(template: AigcDisplayTemplate) {
    val typography = LocalAppTypography.current
    // An empty displayTitle falls back to title.
    val title = template.displayTitle.ifEmpty { template.title }
    val titleStyle = typography.label.copy(
        color = Color.White,
        shadow = Shadow(
            color = Color.Black.copy(alpha = 0.45f),
            offset = Offset(0f, 1f),
            blurRadius = 4f
        )
    )
    // The preview video is used first, and the detail video only when previewVideoUrl is empty.
    val videoUrl = template.previewVideoUrl.ifEmpty { template.detailVideoUrl }

    CoverVideoPlayer(template.coverUrl, videoUrl, Modifier.fillMaxSize(), 0, previewPlayerOptions())
    // Darkens the lower part so the title stays readable
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    0f to Color.Transparent,
                    0.45f to Color.Transparent,
                    1f to Color.Black.copy(alpha = 0.72f)
                )
            )
    )
    // The title sits at the bottom start with 4dp insets, over the darkened part of the gradient.
    Column(
        modifier = Modifier
            .align(Alignment.BottomStart)
            .padding(start = 4.dp, end = 4.dp, bottom = 4.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = titleStyle
        )
    }
    // VIP templates get a diamond badge in the top end corner.
    if (template.isVip) {
        Image(
            painter = painterResource(id = R.drawable.aigc_ic_diamond),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(6.dp)
                .size(18.dp)
        )
    }
}

/**
 * Grid card that fills its cell's width and takes its height from a fixed ratio; a cell 100dp wide
 * gives a card about 140dp tall.
 */
@Composable
fun AspectTemplateItem(
    template: AigcDisplayTemplate,
    onImpression: () -> Unit,
    onClick: () -> Unit
) {
    val view = LocalView.current
    Box(
        modifier = clickableOf(
            Modifier
                .fillMaxWidth()
                .aspectRatio(0.71428573f)
                .onGloballyPositioned { coordinates ->
                    if (isVisibleInBounds(coordinates, view.width, view.height)) {
                        onImpression()
                    }
                }
                .clip(RoundedCornerShape(12.dp)),
            null,
            false,
            onClick,
            5
        )
    ) {
        TemplateCard(template)
    }
}

/**
 * Row card at the fixed CardWidth by CardHeight size. Its impression and click handling is the
 * same as in AspectTemplateItem.
 */
@Composable
fun FixedTemplateItem(
    template: AigcDisplayTemplate,
    onImpression: () -> Unit,
    onClick: () -> Unit
) {
    val view = LocalView.current
    Box(
        modifier = clickableOf(
            Modifier
                .size(CardWidth, CardHeight)
                .onGloballyPositioned { coordinates ->
                    if (isVisibleInBounds(coordinates, view.width, view.height)) {
                        onImpression()
                    }
                }
                .clip(RoundedCornerShape(12.dp)),
            null,
            false,
            onClick,
            5
        )
    ) {
        TemplateCard(template)
    }
}

/**
 * Returns true when the bounds overlap the root view's area at all, comparing root-coordinate
 * pixels with view.width and view.height. With width 1080, a card from left -100 to right 20
 * counts as visible. A card whose left edge is at 1080 does not, because left must be below width.
 */
fun isVisibleInBounds(coordinates: LayoutCoordinates, width: Int, height: Int): Boolean {
    val rect = coordinates.boundsInRoot()
    return rect.right > 0f && rect.bottom > 0f && rect.left < width && rect.top < height
}

// Logs a template impression only the first time it is seen in a given list
fun trackTemplateShown(
    shownSet: MutableSet<String>,
    listName: String,
    template: AigcDisplayTemplate
) {
    // For example "free:abc", or "free:42" when uniqueId is empty and id is 42.
    val key = "$listName:" + template.uniqueId.ifEmpty { template.id.toString() }
    // add returns false when the key is already present, so repeat impressions stop here.
    if (!shownSet.add(key)) return
    EventAgent.logEvent(
        "ai_gen_list_item_show",
        bundleOf("type" to listName, "template_id" to template.uniqueId, "template_title" to template.title)
    )
}
