/*
 * Builds the Compose screen where a user picks a template, edits a prompt, chooses a resolution
 * and an image, then starts generation through the view model. AigcCreateScreen reads all its data
 * from the view model's state flows and sends each user action back to it: template taps, prompt
 * edits, resolution picks and the create button. The smaller composables below it hold no data of
 * their own; they only receive values and callbacks from that screen. normalizeResolution formats
 * the raw resolution strings for both the info row and the bottom sheet. The screen asks the view
 * model to load templates when it first enters composition, and shows the view model's toast
 * messages as they arrive.
 */
package aigc.create

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import util.appImageLoader
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.aigc.AigcTemplateType as CreateMode
import preview.TemplatePreview
import app.style.AppShapes
import theme.LocalAppColors
import theme.LocalAppTypography
import icon.ImageIcon
import java.io.File
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Thread-safe set view backed by a ConcurrentHashMap, so adds, removes and contains checks from
 * several threads need no extra locking.
 */
val loadingKeys: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

/**
 * Screen entry point. The bottom sheet's visibility is local UI state here, while everything else
 * comes from the view model. onPromptClick may be null, and then the prompt heading ignores taps.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AigcCreateScreen(
    viewModel: AigcCreateViewModel,
    onBackClick: () -> Unit,
    onReplaceImageClick: () -> Unit,
    onPromptClick: (() -> Unit)?
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current

    // Each flow is collected only while the lifecycle is at least STARTED, so these values stop
    // updating while the screen is in the background.
    val templates by viewModel.templates.collectAsStateWithLifecycle()
    val selectedTemplateIndex by viewModel.selectedTemplateIndex.collectAsStateWithLifecycle()
    val prompt by viewModel.prompt.collectAsStateWithLifecycle()
    val resolutions by viewModel.resolutions.collectAsStateWithLifecycle()
    val selectedResolutionIndex by viewModel.selectedResolutionIndex.collectAsStateWithLifecycle()
    val imagePath by viewModel.imagePath.collectAsStateWithLifecycle()
    val isGenerating by viewModel.isGenerating.collectAsStateWithLifecycle()
    val freeTimes by viewModel.freeTimes.collectAsStateWithLifecycle()
    val isVip by viewModel.isVip.collectAsStateWithLifecycle()
    val templateTitle by viewModel.templateTitle.collectAsStateWithLifecycle()
    val watchAdHidden by viewModel.watchAdHidden.collectAsStateWithLifecycle()
    val creditCost by viewModel.creditCost.collectAsStateWithLifecycle()
    val mode by viewModel.mode.collectAsStateWithLifecycle()
    val remainingCredits by viewModel.remainingCredits.collectAsStateWithLifecycle()

    // Local flag for the resolution sheet. The sheet state skips the half-expanded step, so the
    // sheet opens straight to full height.
    var showResolutionSheet by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so templates are requested once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadTemplates()
    }
    val context = LocalContext.current
    // Keyed on the view model, so the collector restarts only if a different view model is passed
    // in. Each emitted message is shown as a short toast using the current context.
    LaunchedEffect(viewModel) {
        viewModel.toastMessages.collect { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    // The top bar title follows the mode. The when is used as an expression, so it must cover
    // every mode, and adding a mode requires a string here.
    val title = stringResource(
        when (mode) {
            CreateMode.ImageToVideo -> R.string.image_to_video
            CreateMode.ImageToImage -> R.string.image_to_image
        }
    )
    // Insets are zeroed for the scaffold content. The status bar inset is applied by
    // statusBarsPadding on the column, and the navigation bar inset inside the bottom bar.
    Scaffold(
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                // The create button ignores taps while isGenerating is true, so repeated taps
                // cannot call create again until the view model clears that flag.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .background(colors.primary)
                        .clickable(enabled = !isGenerating) { viewModel.create() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.create_now),
                        color = colors.textOnPrimary,
                        style = typography.bodyMedium
                    )
                }
            }
        },
        containerColor = colors.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .statusBarsPadding()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ImageIcon(
                    Modifier.clickable(onClick = onBackClick),
                    painterResource(R.drawable.ic_common_black_close)
                )
                Spacer(Modifier.width(12.dp))
                Text(
                    text = title,
                    color = colors.textPrimary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = typography.titleMedium
                )
            }
            // Takes the height left under the 56dp top bar and scrolls its own content, so the
            // prompt, resolution row and image card stay reachable on short screens.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(Modifier.height(12.dp))
                TemplateThumbnailRow(
                    templates = templates,
                    selectedIndex = selectedTemplateIndex,
                    title = title,
                    subtitle = templateTitle,
                    onItemClick = { viewModel.selectTemplate(it) }
                )
                Spacer(Modifier.height(24.dp))
                // clickable is disabled when no prompt callback was given, so the heading then
                // reacts to nothing.
                Text(
                    text = stringResource(R.string.prompt),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .clickable(enabled = onPromptClick != null) { onPromptClick?.invoke() },
                    color = colors.textPrimary,
                    style = typography.titleMedium
                )
                Spacer(Modifier.height(8.dp))
                // Clearing goes through updatePrompt with an empty string, which is the same path
                // as typing.
                PromptInputField(
                    prompt = prompt,
                    onPromptChange = { viewModel.updatePrompt(it) },
                    onClear = { viewModel.updatePrompt("") }
                )
                Spacer(Modifier.height(16.dp))
                // getOrNull guards an index that is out of range for the current list. For
                // example, index 3 with two resolutions gives null, orEmpty turns that into an
                // empty string, and the row then shows --.
                ResolutionInfoRow(
                    label = stringResource(R.string.resolution),
                    value = resolutions.getOrNull(selectedResolutionIndex)?.let { normalizeResolution(it) }.orEmpty(),
                    onClick = { showResolutionSheet = true }
                )
                Spacer(Modifier.height(16.dp))
                ImagePickerCard(
                    path = imagePath,
                    onClick = onReplaceImageClick
                )
                Spacer(Modifier.height(24.dp))
            }
        }
    }

    // The sheet is composed only while the flag is set and at least one option exists. With an
    // empty list, tapping the row sets the flag but opens nothing.
    if (showResolutionSheet && resolutions.isNotEmpty()) {
        ModalBottomSheet(
            onDismissRequest = { showResolutionSheet = false },
            sheetState = sheetState,
            containerColor = colors.sheetBackground
        ) {
            // On select or dismiss, the sheet first animates closed and only then drops the flag
            // in invokeOnCompletion. Clearing the flag at once would remove the sheet from
            // composition without its hide animation.
            ResolutionOptionsSheet(
                options = resolutions,
                selectedIndex = selectedResolutionIndex,
                onSelect = { index ->
                    viewModel.selectResolution(index)
                    scope.launch { sheetState.hide() }.invokeOnCompletion { showResolutionSheet = false }
                },
                onDismiss = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { showResolutionSheet = false }
                }
            )
        }
    }
}

/**
 * Title row with a close icon, above a horizontally scrolling row of chips. A selection is
 * reported as the index into options, not as label text, because the labels are normalized for
 * display.
 */
@Composable
internal fun ResolutionOptionsSheet(
    options: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current

    Column(modifier = Modifier.fillMaxWidth()) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.resolution),
                modifier = Modifier.weight(1f),
                color = colors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = typography.titleMedium
            )
            ImageIcon(
                Modifier.clickable(onClick = onDismiss),
                painterResource(R.drawable.ic_common_black_close)
            )
        }
        // The 66dp bottom padding plus the navigation bar inset keep the chips above the system
        // navigation bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 66.dp)
                .windowInsetsPadding(WindowInsets.navigationBars),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each chip is marked selected by index equality, so at most one chip gets the border,
            // and a selectedIndex outside the list marks none.
            options.forEachIndexed { index, option ->
                ResolutionItem(
                    label = normalizeResolution(option),
                    selected = index == selectedIndex,
                    onClick = { onSelect(index) }
                )
            }
        }
    }
}

/**
 * Fixed-height prompt editor with a live character counter and a clear icon. The text is owned by
 * the caller and changes only through onPromptChange or onClear.
 */
@Composable
internal fun PromptInputField(
    prompt: String,
    onPromptChange: (String) -> Unit,
    onClear: () -> Unit
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(136.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colors.cardBackground)
    ) {
        Spacer(Modifier.height(12.dp))
        BasicTextField(
            value = prompt,
            onValueChange = { newValue ->
                if (newValue.length <= 2000 || newValue.length < prompt.length) {
                    onPromptChange(newValue)
                }
            },
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            textStyle = typography.bodyLarge.copy(color = colors.textPrimary),
            cursorBrush = SolidColor(colors.primary),
            decorationBox = { innerTextField ->
                Box(modifier = Modifier.fillMaxSize()) {
                    innerTextField()
                }
            }
        )
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .align(Alignment.End)
                .wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The counter shows the length of the prompt held by the caller, so it passes 2000
            // only when the caller sets a longer prompt directly.
            Text(
                text = "${prompt.length}/2000",
                color = colors.textSecondary,
                style = typography.labelSmall
            )
            Spacer(Modifier.width(4.dp))
            ImageIcon(
                Modifier.clickable { onClear() },
                painterResource(R.drawable.commin_ic_clear_gray)
            )
            Spacer(Modifier.width(8.dp))
        }
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * Tappable summary row. The weighted spacer pushes the value and arrow to the end, and an empty
 * value is shown as --.
 */
@Composable
internal fun ResolutionInfoRow(label: String, value: String, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current

    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colors.cardBackground)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.wrapContentSize(),
            color = colors.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = typography.bodyMedium
        )
        Spacer(Modifier.weight(1f))
        Text(
            text = if (value.isEmpty()) "--" else value,
            modifier = Modifier.wrapContentSize(),
            color = colors.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = typography.bodyMedium
        )
        Spacer(Modifier.width(8.dp))
        Icon(
            painter = painterResource(R.drawable.ic_ai_resoution_arrow),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color.Unspecified
        )
    }
}

/**
 * Chip at least 76dp wide and 42dp high. The border is added only when selected, so unselected
 * chips have no outline.
 */
@Composable
internal fun ResolutionItem(
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current

    Box(
        modifier = Modifier
            .widthIn(min = 76.dp)
            .height(42.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colors.chipBackground)
            .then(if (selected) Modifier.border(2.dp, colors.primary, RoundedCornerShape(12.dp)) else Modifier)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = colors.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = typography.labelLarge
        )
    }
}

/**
 * Horizontal list of 80dp-wide template cards with the selected card outlined, scrolled once so
 * that the initial selection sits centered.
 */
@Composable
internal fun TemplateThumbnailRow(
    templates: List<AigcDisplayTemplate>,
    selectedIndex: Int,
    title: String,
    subtitle: String,
    onItemClick: (Int) -> Unit
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    val density = LocalDensity.current

    val listState = rememberLazyListState()
    // Set once the initial scroll to the selected template has run.
    var hasScrolled by remember { mutableStateOf(false) }

    // Centers the selected template once the row has been measured.
    LaunchedEffect(Unit) {
        // The effect runs once and uses the index and list from the first composition. If either
        // check fails at that point, the effect ends and the centering scroll is not tried again
        // later.
        if (selectedIndex < 0 || templates.isEmpty()) return@LaunchedEffect
        // Suspends until the row has been measured. Before layout the viewport width is 0, which
        // would make the offset below wrong.
        snapshotFlow { listState.layoutInfo.viewportSize.width }.first { it > 0 }
        // A negative offset of half the spare width. For example, a 1080px viewport with 80dp at
        // density 3.0 (240px) gives -(1080 - 240) / 2 = -420. That asks the list to place the
        // selected card 420px in from its start, leaving equal room on each side.
        val offset = -((listState.layoutInfo.viewportSize.width - with(density) { 80.dp.roundToPx() }) / 2)
        listState.scrollToItem(selectedIndex, offset)
        hasScrolled = true
    }

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        // Keys are item positions, so remembered item state follows the index rather than the
        // template. contentType returns null for every item, so all cards share one type for slot
        // reuse.
        items(
            count = templates.size,
            key = IndexedItemLambda({ index, _ -> index }, templates),
            contentType = ListItemGetterLambda(templates)
        ) { index ->
            val template = templates[index]
            val isSelected = index == selectedIndex
            Column(
                modifier = Modifier
                    .width(80.dp)
                    .wrapContentHeight()
                    .clickable { onItemClick(index) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(4.dp))
                Box(
                    modifier = Modifier
                        .size(80.dp, 120.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .then(
                            if (isSelected) Modifier.border(2.dp, colors.primary, RoundedCornerShape(12.dp))
                            else Modifier
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Uses the preview video when it is present, otherwise the detail video.
                    val previewVideoUrl = template.previewVideoUrl
                    TemplatePreview(
                        template.coverUrl,
                        if (previewVideoUrl.isEmpty()) template.detailVideoUrl else previewVideoUrl,
                        Modifier
                            .align(Alignment.Center)
                            .size(72.dp, 112.dp)
                            .clip(AppShapes.thumbnail),
                        0,
                        appImageLoader()
                    )
                }
                Spacer(Modifier.height(6.dp))
                // Falls back to the plain title when the display title is empty.
                val displayTitle = template.displayTitle
                Text(
                    text = if (displayTitle.isEmpty()) template.title else displayTitle,
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .fillMaxWidth(),
                    color = colors.textPrimary,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = typography.bodySmall
                )
            }
        }
    }
}

/**
 * Card that shows the picked image, or a placeholder when none is picked. Both the whole card and
 * the small change chip call onClick.
 */
@Composable
internal fun ImagePickerCard(
    path: String,
    onClick: () -> Unit
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current

    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(128.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colors.cardBackground)
            .drawBehind {
                // A dashed 1dp outline, with 8dp dashes and 4dp gaps, drawn behind the content
                // with the same 12dp corner radius as the clip.
                drawRoundRect(
                    color = colors.textSecondary,
                    style = Stroke(
                        width = 1.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(8.dp.toPx(), 4.dp.toPx()))
                    ),
                    cornerRadius = CornerRadius(12.dp.toPx())
                )
            }
            .clickable { onClick() }
    ) {
        // A blank path, including one of only spaces, shows the placeholder icon instead of
        // starting a load.
        if (!path.isBlank()) {
            // Paths starting with / are wrapped in File so Coil loads them from disk. Anything
            // else is passed as a string for Coil to resolve, such as a URL or a content URI.
            AsyncImage(
                model = if (path.startsWith("/")) File(path) else path,
                contentDescription = null,
                imageLoader = appImageLoader(),
                modifier = Modifier
                    .align(Alignment.Center)
                    .height(120.dp)
                    .wrapContentWidth()
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_aigc_image_placeholder),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(48.dp),
                tint = colors.textSecondary
            )
        }
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 4.dp, end = 4.dp)
                .clip(CircleShape)
                .background(colors.textPrimary)
                .clickable { onClick() }
                .padding(horizontal = 6.dp, vertical = 3.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.change),
                color = colors.textOnPrimary,
                style = typography.labelMedium
            )
        }
    }
}

/**
 * Turns a trimmed number followed by p or P into the number plus an upper-case P. For example, "
 * 720p " gives 720P and "1080P" stays 1080P. "4k" and "HDp" come back unchanged apart from
 * trimming, and "p" alone is returned as it is.
 */
internal fun normalizeResolution(raw: String): String {
    val v = raw.trim()
    if (v.isEmpty()) return v
    if (!v.endsWith("p", ignoreCase = true)) return v
    if (v.length <= 1) return v
    val digits = v.dropLast(1)
    if (digits.isEmpty()) return v
    // Char.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9, so such input also
    // passes this check.
    for (i in digits.indices) {
        if (!digits[i].isDigit()) return v
    }
    return digits + "P"
}
