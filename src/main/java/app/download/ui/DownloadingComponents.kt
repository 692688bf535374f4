/*
 * Builds the Compose screen for the download list. It reads state flows from DownloadingViewModel
 * and sends user actions back to it as calls. DownloadingScreen stacks a top bar, a lazy list of
 * swipeable task rows and an empty-state tip, and lays a bottom action button over them. Each row
 * splits into a cover, a status chip, a detail panel and an action icon, and each of these picks
 * its content from the task's LoadingState. Selection mode is read separately by several of these
 * composables, so a change to it hides or swaps parts of every row on the next recomposition.
 */
package app.download.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.download.feedback.sendTaskFeedback
import app.download.guide.openHowToDownloadGuide
import app.download.guide.openSocialApp
import app.social.links.SocialAppRegistry
import app.download.social.SocialAppRow
import app.downloading.DownloadingViewModel
import rf.ThemeDefaults.LocalColorScheme
import widget.AppImage
import app.ui.AutoSizeText
import app.dialog2.FontSizeRange
import app.swipereveal.SwipeRevealItem
import app.ui.modifier.safeClickable
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.synerix.android.downloader.downloading.DownloadingHistoryService
import com.synerix.android.downloader.downloading.data.LoadingState
import com.synerix.android.downloader.downloading.data.LoadingTask
import com.synerix.android.downloader.downloading.data.MediaType
import instagram.video.downloader.story.saver.ig.R

/* Top-level composables of the download list screen. */

@Composable
fun ActionButton(modifier: Modifier, label: String, onClick: () -> Unit) {

    // The caller's modifier comes first, so its placement, such as the bottom alignment from
    // BottomActions, applies before the full-width, padding and clip steps added here.
    val colors = LocalColorScheme.current
    val actionModifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .clip(RoundedCornerShape(12.dp))
        .background(colors.background, RectangleShape)

    // The Box paints the screen background inside the same 12dp rounded shape as the button. This
    // covers list rows under the button, since BottomActions is laid over the list rather than
    // below it.
    Box(actionModifier) {
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.selectableBoxDefaultBackground,
                contentColor = colors.primary
            )
        ) {
            // The label is the only button content, with 6dp of extra vertical padding on top of
            // the Button's own content padding.
            Text(
                text = label,
                modifier = Modifier.padding(vertical = 6.dp),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Shows at most one action button. The first matching condition wins in this order: selection
 * mode, any task downloading, any task failed.
 */
@Composable
fun BottomActions(viewModel: DownloadingViewModel, modifier: Modifier) {

    val isEmpty by viewModel.isEmpty.collectAsStateWithLifecycle(false)
    // The empty check comes before the other flows are collected. An empty list composes nothing
    // here and collects nothing else.
    if (isEmpty) return
    val hasDownloading by viewModel.hasDownloading.collectAsStateWithLifecycle(false)
    viewModel.hasPaused.collectAsStateWithLifecycle(false)
    // This flag decides the retry button, but only when nothing is in selection mode and nothing
    // is downloading.
    val hasFailed by viewModel.hasFailed.collectAsStateWithLifecycle(false)
    val isSelectionMode by viewModel.selectionMode.collectAsStateWithLifecycle(false)
    // Collected without an initial value, so this flow must already hold a current value when it
    // is read.
    val selectedTaskIds by viewModel.selectedTaskIds.collectAsStateWithLifecycle()

    // In selection mode the delete button shows even when the set of selected ids is empty, with a
    // count of zero in its label.
    if (isSelectionMode) {
        // The count is passed to the format string as text. For example, three selected ids give
        // the argument "3".
        ActionButton(
            modifier,
            stringResource(
                R.string.common_delete_xx,
                selectedTaskIds.size.toString()
            ),
            onClick = { viewModel.deleteSelected(selectedTaskIds) }
        )
    } else if (hasDownloading) {
        // Pause-all takes priority over retry-all whenever at least one task is downloading.
        ActionButton(
            modifier,
            stringResource(R.string.common_pause_all_download),
            onClick = { viewModel.pauseAll() }
        )
    } else if (hasFailed) {
        ActionButton(
            modifier,
            stringResource(R.string.common_retry_all),
            onClick = { viewModel.retryAll() }
        )
    }
}

/**
 * Plays a looping animation in the cover slot while a task is in PARSING; TaskCover is the caller.
 */
@Composable
fun DownloadingCoverAnimation() {
    // The light and dark themes each have their own animation asset, and the theme decides which
    // one loads.
    val dark = LocalColorScheme.current.isDarkTheme
    val name = if (dark) "anim/downloading_cover_dark.json" else "anim/downloading_cover.json"
    // The composition loads from the assets folder asynchronously and stays null until the load
    // completes, so the first frames draw nothing.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(name))
    // IterateForever restarts the animation at the end of each loop for as long as this composable
    // stays in the tree.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )
    // 76 by 95 dp matches the fixed cover size in TaskCover, so the animation fills the cover slot
    // exactly.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier.size(76.dp, 95.dp),
        contentScale = ContentScale.FillHeight
    )
}

/**
 * Detail panel for any state that TaskProgress does not route to the loading animation or the
 * link-and-retry panel. It shows the author avatar with an optional social app badge, the author
 * name and the media description.
 */
@Composable
fun TaskContent(taskContentModifier: Modifier, task: LoadingTask) {
    val colors = LocalColorScheme.current
    // The 60dp end padding keeps the text clear of the action icon, which the row pins to its top
    // end.
    Column(
        modifier = taskContentModifier.padding(end = 60.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The image request is rebuilt on every recomposition, and the painter loads
            // task.avatar with a crossfade.
            val avatarPainter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(task.avatar)
                    .crossfade(true)
                    .build()
            )
            // The box grows from 24 to 26 dp when a badge is present. The 16dp badge sits at the
            // bottom from 10 to 26 dp and from 16 to 32 dp across, so it overlaps the 24dp
            // avatar's lower right and hangs 2dp below it.
            Box(
                modifier = Modifier
                    .height(if (task.socialAppData == null) 24.dp else 26.dp)
            ) {
                Image(
                    painter = avatarPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .align(Alignment.TopStart),
                    contentScale = ContentScale.Crop
                )
                // A task with no socialAppData shows only the avatar. Tint is Unspecified so the
                // badge keeps its own colors.
                task.socialAppData?.let { socialApp ->
                    Icon(
                        painter = painterResource(socialApp.iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(16.dp)
                            .clip(CircleShape)
                            .align(Alignment.BottomStart),
                        tint = Color.Unspecified
                    )
                }
            }
            Spacer(Modifier.width(6.dp))
            // A null author name leaves just the avatar in the row. A long name is cut to one line
            // with an ellipsis.
            task.authorName?.let {
                Text(
                    text = it,
                    color = colors.mainText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        Spacer(Modifier.height(2.dp))
        // The description shows up to two lines. When it is null, the 2dp spacer above remains and
        // nothing follows it.
        task.mediaDesc?.let {
            Text(
                text = it,
                color = colors.subText,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * Looping placeholder animation that TaskProgress shows in the detail slot for the first two
 * LoadingState positions.
 */
@Composable
fun DetailLoading(modifier: Modifier) {

    // As with the cover animation, the theme chooses between a light asset and a dark asset.
    val darkTheme = LocalColorScheme.current.isDarkTheme
    val token = if (darkTheme) "anim/downloading_detail_loading_dark.json" else "anim/downloading_detail_loading.json"
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(token))
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )

    // The Box carries the caller's constraint modifier, so the fixed 141 by 46 dp animation sits
    // at its top start.
    Box(modifier) {
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.size(141.dp, 46.dp)
        )
    }
}

/**
 * Detail panel that shows the task's link with a copy action, followed by the retry and feedback
 * buttons.
 */
@Composable
fun TaskItem(modifier: Modifier, viewModel: DownloadingViewModel, task: LoadingTask) {
    val isSelectionMode by viewModel.selectionMode.collectAsStateWithLifecycle(false)
    // In selection mode this panel renders nothing, which leaves the row with only cover, status
    // chip and selection icon.
    if (isSelectionMode) return
    Column(modifier = modifier.fillMaxSize()) {
        // The task id is passed as the URL that UrlRow splits and displays. Tapping the copy icon
        // calls copyLink with the whole task.
        UrlRow(
            url = task.taskId,
            onClick = { viewModel.copyLink(task) }
        )
        Spacer(Modifier.height(16.dp))
        RetryFeedbackRow(viewModel, task)
    }
}

/**
 * Root of the screen. The Scaffold supplies only insets here, and the content box places the
 * bottom action over the list column.
 */
@Composable
fun DownloadingScreen(viewModel: DownloadingViewModel, onBackClick: () -> Unit) {
    val colors = LocalColorScheme.current
    // The Scaffold container is transparent, so the background set on its modifier shows through
    // behind everything.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background, RectangleShape),
        containerColor = Color.Transparent
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding()
                )
                .fillMaxSize()
        ) {
            // The list and the empty tip live in one Column. TaskList returns early on an empty
            // task list and EmptyTip shows on isEmpty, so which one appears depends on these two
            // flows agreeing.
            Column {
                // The top bar is composed first and stays above the list, taking space in the
                // column rather than overlaying it.
                SelectionBar(viewModel, onBackClick)
                TaskList(viewModel)
                // Collected without an initial value, unlike the isEmpty reads in BottomActions
                // and SelectionBar.
                val isEmpty by viewModel.isEmpty.collectAsStateWithLifecycle()
                if (isEmpty) {
                    EmptyTip(stringResource(R.string.common_no_files_downloading))
                }
            }
            // Aligned to the bottom of the Box with a 12dp gap. Because it sits in the Box and not
            // the Column, it overlays the last rows of the list.
            BottomActions(
                viewModel,
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 12.dp)
            )
        }
    }
}

/**
 * Empty-state content: an illustration and a message. When the downloader service allows it, this
 * adds a how-to-download card and a row of social apps that open when tapped.
 */
@Composable
fun EmptyTip(tipContent: String) {

    val colors = LocalColorScheme.current
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The fixed 80dp top gap places the illustration the same distance below the top bar on
        // every screen size.
        Spacer(Modifier.height(80.dp))

        // The illustration resource follows the theme, like the animations.
        Image(
            painter = painterResource(if (colors.isDarkTheme) R.drawable.bg_downloading_empty_dark else R.drawable.bg_downloading_empty),
            contentDescription = null, modifier = Modifier.size(120.dp)
        )

        Spacer(Modifier.height(12.dp))

        Text(
            text = tipContent,
            modifier = Modifier.wrapContentSize(Alignment.Center),
            color = colors.mainText,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
        )

        // Reads the downloader service from DownloadingHistoryService on each composition to
        // decide whether the guide shows and which apps it lists.
        val service = DownloadingHistoryService
        if (service.downloaderService.showEmptyGuide()) {
            // The weighted spacer takes up the leftover height of the column, which pushes the
            // guide block to the bottom with a fixed 32dp below it.
            Spacer(Modifier.weight(1f))
            // The context captured from LocalContext is what both the guide card and the app row
            // use to open their targets.
            HowToDownloadTips(onClick = { openHowToDownloadGuide(context) })
            Spacer(modifier = Modifier.height(16.dp))
            // The app list comes from guideSocialAppList, and each tap passes the chosen app to
            // openSocialApp.
            SocialAppRow(
                apps = service.downloaderService.guideSocialAppList(),
                onApp = { app -> openSocialApp(context, app) }
            )
            Spacer(Modifier.height(32.dp))
        }
    }
}

/**
 * Shows a task link on one line. For a link from a recognized downloadable app, the part up to and
 * including the first ".com" is split off and shown on its own, and the remainder is ellipsized. A
 * copy icon at the end runs onClick.
 */
@Composable
fun UrlRow(url: String, onClick: () -> Unit) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Domain part of a recognized social app link, shown separately from the rest of the link
        val domainApp = SocialAppRegistry.findAppByUrl(url)
        // Only a registry match that is also downloadable gets split. If such a link has no
        // ".com", indexOf returns -1, nothing is split, and the whole link goes to the second
        // text.
        val domainEnd = if (domainApp != null && SocialAppRegistry.isDownloadable(domainApp)) url.indexOf(".com") else -1
        // The +4 keeps ".com" in the prefix. For "ab.com/xy", indexOf gives 2, so the prefix is
        // substring(0, 6) = "ab.com".
        val status = if (domainEnd != -1) {
            url.substring(0, domainEnd + 4)
        } else ""

        // With no prefix, only the ellipsized text and the copy icon show.
        if (status.isNotEmpty()) {
            Text(text = status, color = Color(0xFF807E80), fontSize = 12.sp, maxLines = 1)
        }

        // Repeats the same registry lookup and ".com" search, so pathStart always equals
        // domainEnd, and the two texts split the link at one point.
        val pathApp = SocialAppRegistry.findAppByUrl(url)
        val pathStart = if (pathApp != null && SocialAppRegistry.isDownloadable(pathApp)) url.indexOf(".com") else -1
        // Continuing "ab.com/xy", the remainder starts at 2 + 4 = 6 and gives "/xy". When nothing
        // is split, the full link is used.
        val rest = if (pathStart != -1) {
            url.substring(pathStart + 4, url.length)
        } else url

        // The weight lets this text shrink and take leftover width while the prefix keeps its
        // natural width. A split remainder is trimmed from the start, and a whole link is trimmed
        // in the middle.
        Text(
            text = rest,
            modifier = Modifier.weight(1f),
            color = Color(0xFF807E80),
            fontSize = 12.sp,
            overflow = if (status.isNotEmpty()) TextOverflow.StartEllipsis else TextOverflow.MiddleEllipsis,
            maxLines = 1
        )
        // The 8dp spacer plus the 16dp icon is a fixed 24dp that the weighted text never takes.
        Spacer(Modifier.width(8.dp))
        Icon(
            painter = painterResource(R.drawable.ic_copy_text),
            contentDescription = "Copy URL",
            modifier = Modifier
                .size(16.dp)
                .safeClickable(showIndication = false, onClick = { onClick() }),
            tint = Color.Unspecified
        )
    }
}

/**
 * Tappable card that explains how to download. The whole rounded area runs onClick, and an arrow
 * points in the reading direction.
 */
@Composable
fun HowToDownloadTips(onClick: () -> Unit) {
    val colors = LocalColorScheme.current
    // Order matters here. The clip comes before the background, so the gradient follows the 16dp
    // corners. The 0.5dp border is drawn with the same shape, and the click modifier comes last.
    val tipsModifier = Modifier
        .fillMaxWidth()
        .height(88.dp)
        .padding(horizontal = 16.dp)
        .clip(RoundedCornerShape(16.dp))
        .border(0.5.dp, colors.divider, RoundedCornerShape(16.dp))
        .background(Brush.linearGradient(listOf(colors.primary.copy(alpha = 0.1f), Color.Transparent)))
        .safeClickable(onClick = onClick)
    Box(tipsModifier) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(10.dp))
            Image(
                painter = painterResource(R.drawable.ic_how_to_download_tips),
                contentDescription = null,
                modifier = Modifier.size(36.dp, 40.dp)
            )
            Spacer(Modifier.width(6.dp))
            // The weighted text column takes all width left between the fixed spacers, the
            // illustration and the arrow.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.how_to_download),
                    color = colors.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(2.dp))
                // The description fills its placeholder with the app name, read from a string
                // resource in the com.tradplus.ads.core package.
                Text(
                    text = stringResource(
                        R.string.how_to_download_desc, stringResource(
                            com.tradplus.ads.core.R.string.app_name
                        )
                    ),
                    color = LocalColorScheme.current.subText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            Spacer(Modifier.width(12.dp))
            val layoutDirection = LocalLayoutDirection.current
            // A horizontal scale of -1 mirrors the right arrow so it points left in right-to-left
            // layouts.
            val scaledHorizontally = if (layoutDirection == LayoutDirection.Rtl) -1f else 1f
            AppImage(
                modifier = Modifier
                    .size(24.dp)
                    .scale(scaleX = scaledHorizontally, scaleY = 1f),
                painter = painterResource(R.drawable.ic_arrow_right_v2)
            )
            Spacer(Modifier.width(12.dp))
        }
    }
}

/**
 * Trailing control of a row. In selection mode it is a checkbox icon. Otherwise it is a pause or
 * resume button, and only for tasks that are downloading or paused.
 */
@Composable
fun TaskActionIcon(modifier: Modifier, task: LoadingTask, viewModel: DownloadingViewModel) {
    val colors = LocalColorScheme.current
    val isInSelMode by viewModel.selectionMode.collectAsStateWithLifecycle(false)
    // In selection mode both the icon and its tint come from task.isSelected. Tapping it passes
    // the task to toggleSelection.
    if (isInSelMode) {
        val iconRes = if (task.isSelected) {
            R.drawable.ic_selected
        } else {
            R.drawable.ic_unselected
        }
        val iconTint = if (task.isSelected) {
            colors.primary
        } else {
            colors.mainText
        }
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = modifier
                .size(24.dp)
                .safeClickable(showIndication = false, onClick = { viewModel.toggleSelection(task) }),
            tint = iconTint
        )
    } else {
        // A downloading task shows the pause image and calls pause. A paused task shows the
        // download image and calls resume. Every other state leaves this slot empty.
        if (task.loadingState == LoadingState.DOWNLOADING) {
            AppImage(
                modifier = modifier
                    .size(48.dp, 32.dp)
                    .safeClickable(showIndication = false, onClick = { viewModel.pause(task) }),
                painter = painterResource(R.drawable.ic_paused)
            )
        } else if (task.loadingState == LoadingState.DOWNLOAD_PAUSED) {
            // The same 48 by 32 dp size as the pause button, so switching between the two does not
            // shift the layout.
            AppImage(
                modifier = modifier
                    .size(48.dp, 32.dp)
                    .safeClickable(showIndication = false, onClick = { viewModel.resume(task) }),
                painter = painterResource(R.drawable.ic_download)
            )
        }
    }
}

/**
 * Fixed 76 by 95 dp cover. Its backdrop depends on media type and parsing state. The cover image,
 * the dimming, the badge, the progress text and the speed are all nested under a non-blank cover,
 * so a task without one shows none of them.
 */
@Composable
fun TaskCover(modifier: Modifier, task: LoadingTask) {
    val colors = LocalColorScheme.current
    // The caller's constraint modifier comes first, then the fixed size, then a backdrop chosen
    // below.
    var coverModifier = modifier.size(76.dp, 95.dp)
    val mediaType = task.mediaType
    // Audio always gets the audio backdrop painted at full width, even while parsing.
    if (mediaType == MediaType.AUDIO) {
        coverModifier = coverModifier.paint(
            painterResource(R.drawable.bg_cover_audio),
            contentScale = ContentScale.FillWidth
        )
    } else if (task.loadingState != LoadingState.PARSING) {
        // Other media get a rounded backdrop colored by theme. While parsing there is no backdrop,
        // because the animation below fills the box.
        coverModifier = coverModifier.background(
            color = Color(if (colors.isDarkTheme) 0xFF3C3C3D else 0xFFE6E4E6),
            shape = RoundedCornerShape(8.dp)
        )
    }
    Box(coverModifier) {
        // The animation is drawn first, so a cover image that is present is drawn over it.
        if (task.loadingState == LoadingState.PARSING) {
            DownloadingCoverAnimation()
        }
        val cover = task.cover
        // A null, empty or whitespace-only cover skips the image and every overlay below.
        if (!cover.isNullOrBlank()) {
            // The painter loads task.cover directly, with no crossfade, unlike the avatar in
            // TaskContent.
            Image(
                painter = rememberAsyncImagePainter(task.cover),
                contentDescription = null,
                modifier = if (task.mediaType == MediaType.AUDIO) {
                    // Audio covers show as a 60dp circle centered on the backdrop. Other media
                    // fill the box with 8dp rounded corners.
                    Modifier
                        .size(60.dp)
                        .clip(CircleShape)
                        .align(Alignment.Center)
                } else {
                    Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp))
                },
                contentScale = ContentScale.FillWidth
            )
            // Dim the cover once downloading has started
            if (task.loadingState.value >= LoadingState.DOWNLOADING.value) {
                // The comparison uses the state's value field, so every state whose value is at or
                // above DOWNLOADING's is dimmed. The overlay has the same shape as the image below
                // it: a 60dp circle for audio, or the full rounded box.
                if (task.mediaType == MediaType.AUDIO) {
                    Box(
                        Modifier
                            .size(60.dp)
                            .background(Color(0x66000000), RoundedCornerShape(30.dp))
                            .align(Alignment.Center)
                    )
                } else {
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(Color(0x66000000), RoundedCornerShape(8.dp))
                    )
                }
            }
            // The optional badge sits in the top end corner. It gets 4dp of top padding only for
            // non-audio covers.
            task.imageResource?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = if (task.mediaType == MediaType.AUDIO) 0.dp else 4.dp, end = 4.dp)
                        .size(16.dp)
                        .align(Alignment.TopEnd)
                )
            }
            // Progress text shows over the dimmed cover while downloading or paused. Both of those
            // states are at or above DOWNLOADING, so the dim layer is under it.
            if (task.loadingState == LoadingState.DOWNLOAD_PAUSED || task.loadingState == LoadingState.DOWNLOADING) {
                Text(
                    text = task.progressText,
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Speed is kept only when it is non-blank and the task is DOWNLOADING. A paused task
            // keeps its progress text but drops the speed.
            var speed = task.speed
            if (speed.isNullOrBlank() || task.loadingState != LoadingState.DOWNLOADING) {
                speed = null
            }
            if (speed != null) {
                // For audio the speed sits 24dp up from the bottom, below the centered circle.
                // Other media use 4dp.
                val speedModifier = Modifier.align(Alignment.BottomCenter)
                Text(
                    text = speed,
                    modifier = if (task.mediaType == MediaType.AUDIO) {
                        speedModifier.padding(bottom = 24.dp)
                    } else {
                        speedModifier.padding(bottom = 4.dp)
                    },
                    color = Color(0xFFDEDCDE),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}

/**
 * Picks the detail slot content for a row from the state's ordinal position.
 */
@Composable
fun TaskProgress(modifier: Modifier, task: LoadingTask, viewModel: DownloadingViewModel) {
    // The branches use the enum's declaration order, not named constants. Inserting or reordering
    // LoadingState entries changes which panel each state gets.
    when (task.loadingState.ordinal) {
        // The first two positions show the looping loading animation.
        0, 1 -> DetailLoading(modifier)
        // These three positions show the link and retry panel. Every other position falls through
        // to the author and description panel.
        2, 7, 8 -> TaskItem(modifier, viewModel, task)
        else -> TaskContent(modifier, task)
    }
}

/**
 * Colored status chip beside the cover. Each state gets its own label and a fixed color pair that
 * does not follow the theme. States not listed render nothing.
 */
@Composable
fun TaskStatusText(modifier: Modifier, task: LoadingTask) {

    // The caller's modifier comes before the background and padding, so constraints place the chip
    // and the padding only affects its inner layout.
    when (task.loadingState) {
        LoadingState.PARSING -> {
            Row(
                modifier = modifier
                    .background(Color(0xFFF5F3F5), RoundedCornerShape(8.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.common_parsing),
                    color = Color.Black,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.width(2.dp))
                CircularProgressIndicator(
                    modifier = Modifier.size(12.dp),
                    color = Color.Black,
                    strokeWidth = 1.5.dp
                )
            }
        }
        // A parse failure and a download failure share one red "failed" chip.
        LoadingState.PARSE_FAILED, LoadingState.DOWNLOAD_FAILED -> {
            Text(
                text = stringResource(R.string.common_failed),
                modifier = modifier
                    .background(Color(0xFFF6E6E7), RoundedCornerShape(8.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = Color(0xFFC66566),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        }
        LoadingState.LOCAL_FILE_DELETED -> {
            Text(
                text = stringResource(R.string.common_local_file_deleted),
                modifier = modifier
                    .background(Color(0xFFF5F3F5), RoundedCornerShape(8.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = Color(0xFF807E80),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // A task with more than one subtask shows its subProgress in the label. A task with one or
        // no subtasks gets the plain paused text.
        LoadingState.DOWNLOAD_PAUSED -> {
            val label = if (task.totalSubTaskSize > 1)
                stringResource(R.string.common_paused_xx, task.subProgress)
            else
                stringResource(R.string.common_paused)
            Text(
                text = label,
                modifier = modifier
                    .background(Color(0xFFFCE7B6), RoundedCornerShape(8.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = Color(0xFFC68B47),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // PARSE_SUCCESS already shows as downloading. It uses the same multi-subtask rule as the
        // paused chip.
        LoadingState.DOWNLOADING, LoadingState.PARSE_SUCCESS -> {
            val label = if (task.totalSubTaskSize > 1)
                stringResource(R.string.common_downloading_xx, task.subProgress)
            else
                stringResource(R.string.common_downloading_dot)
            Text(
                text = label,
                modifier = modifier
                    .background(Color(0xFFE3F4E8), RoundedCornerShape(8.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = Color(0xFF60AE75),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        }
        else -> {}
    }
}

/**
 * Lazy list of swipeable task rows. It composes nothing when the task list is empty.
 */
@Composable
fun TaskList(viewModel: DownloadingViewModel) {

    val tasks by viewModel.tasks.collectAsStateWithLifecycle()
    if (tasks.isEmpty()) return
    // The list state is remembered here, so scroll position survives recomposition but not removal
    // of this composable.
    val listState = rememberLazyListState()
    // Any scroll closes a revealed delete action
    LaunchedEffect(listState.firstVisibleItemIndex) {
        // The effect is keyed on the first visible index, so it runs on first composition and
        // again each time that index changes. Scrolling within a single item does not trigger it.
        viewModel.swipedTaskId.value = ""
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState
    ) {
        // Items have no explicit key, so rows are matched by position when the list changes.
        items(tasks) { task ->
            SwipeDeleteItem(viewModel, task)
        }
    }

}

/**
 * Retry and feedback buttons at the bottom end of the panel. Each button is capped at half of the
 * available width, so together they fit beside the spacer.
 */
@Composable
fun RetryFeedbackRow(viewModel: DownloadingViewModel, task: LoadingTask) {
    val colors = LocalColorScheme.current
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // maxWidth comes from BoxWithConstraints. For example, a 280dp panel caps each button at
        // 140dp.
        val buttonMaxWidth = maxWidth / 2
        Row(
            modifier = Modifier.align(Alignment.BottomEnd),
            verticalAlignment = Alignment.Top
        ) {
            // Background and clip shape are set before the click modifier, so the tappable area is
            // the whole rounded pill, icon and label included.
            Row(
                modifier = Modifier
                    .widthIn(max = buttonMaxWidth)
                    .background(
                        if (colors.isDarkTheme) Color(0x26FFFFFF) else Color(0xFFF0EEF0),
                        RoundedCornerShape(22.dp)
                    )
                    .safeClickable(onClick = { viewModel.retry(task) }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppImage(
                    modifier = Modifier
                        .padding(start = 8.dp, top = 4.dp, bottom = 4.dp)
                        .size(24.dp),
                    painter = painterResource(R.drawable.ic_retry)
                )
                // The label gets a 9 to 12 sp size range, stays on one line without wrapping, and
                // ellipsizes as a last resort.
                AutoSizeText(
                    text = stringResource(R.string.common_retry),
                    fontSizeRange = FontSizeRange(9.sp, 12.sp),
                    modifier = Modifier.padding(8.dp),
                    color = colors.mainText,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
            // The spacer is added before the early return below, so a task without a feedback
            // button still keeps 12dp of trailing space.
            Spacer(Modifier.width(12.dp))
            // A task whose local file was deleted shows only the retry button, because this return
            // ends the content lambda.
            if (task.loadingState == LoadingState.LOCAL_FILE_DELETED) return@BoxWithConstraints
            // The view is read here and passed to sendTaskFeedback when the button is tapped.
            val view = LocalView.current
            Row(
                modifier = Modifier
                    .widthIn(max = buttonMaxWidth)
                    .background(
                        if (colors.isDarkTheme) Color(0x26FFFFFF) else Color(0xFFF0EEF0),
                        RoundedCornerShape(22.dp)
                    )
                    .safeClickable(onClick = { sendTaskFeedback(view, task) }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppImage(
                    modifier = Modifier
                        .padding(start = 8.dp, top = 4.dp, bottom = 4.dp)
                        .size(24.dp),
                    painter = painterResource(R.drawable.ic_feedback)
                )
                AutoSizeText(
                    text = stringResource(R.string.common_feedback),
                    fontSizeRange = FontSizeRange(9.sp, 12.sp),
                    modifier = Modifier.padding(8.dp),
                    color = colors.mainText,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Wraps a row in SwipeRevealItem, with a red delete panel as one state and the task content as the
 * other.
 */
@Composable
fun SwipeDeleteItem(viewModel: DownloadingViewModel, task: LoadingTask) {
    // Swiping is on only while task.showDelete is true. Visibility changes go back to the view
    // model through setShowDelete.
    SwipeRevealItem(
        modifier = Modifier.fillMaxWidth(),
        enabled = task.showDelete,
        onShowExtraChange = { visible -> viewModel.setShowDelete(task, visible) },
        startState = {
            Text(
                text = stringResource(R.string.common_delete),
                modifier = Modifier
                    .height(119.dp)
                    .background(Color(0xFFFF4E57), RectangleShape)
                    .safeClickable(onClick = { viewModel.delete(task) })
                    .padding(16.dp)
                    .wrapContentSize(Alignment.Center),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        },
        endState = { TaskListItemContent(viewModel, task) }
    )
}

/**
 * Row layout that uses constraints: the cover at top start, the status chip to its right, the
 * detail panel under the chip out to the parent's end, and the action icon at top end.
 */
@Composable
fun TaskListItemContent(viewModel: DownloadingViewModel, task: LoadingTask) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // Four references, one for each child. Each child gets its constraints through the
        // modifier passed in, so each child must apply that modifier first.
        val (coverRef, statusRef, detailRef, actionRef) = createRefs()
        // The cover is anchored to the parent's top start, and the other children position
        // themselves against it.
        TaskCover(
            Modifier.constrainAs(coverRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            task
        )
        // The chip's top lines up with the cover's top, and it starts right at the cover's end
        // with no gap.
        TaskStatusText(
            Modifier.constrainAs(statusRef) {
                top.linkTo(coverRef.top)
                start.linkTo(coverRef.end)
            },
            task
        )
        // fillToConstraints stretches the detail panel from the cover's end to the parent's end.
        // That is why TaskContent pads its end, to stay clear of the action icon at the top end.
        TaskProgress(
            Modifier.constrainAs(detailRef) {
                top.linkTo(statusRef.bottom)
                start.linkTo(coverRef.end)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            task,
            viewModel
        )
        // The action icon is pinned to the parent's top end on its own, so it can overlap the
        // detail panel. It is not placed relative to the other children.
        TaskActionIcon(
            Modifier.constrainAs(actionRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
            task,
            viewModel
        )
    }
}

/**
 * Top bar that switches between normal mode (back button, title, Edit) and selection mode (close
 * button, select-all or unselect-all).
 */
@Composable
fun SelectionBar(viewModel: DownloadingViewModel, onBackClick: () -> Unit) {

    val isSelMode by viewModel.selectionMode.collectAsStateWithLifecycle(false)
    val isEmpty by viewModel.isEmpty.collectAsStateWithLifecycle(false)
    // Read once per composition to mirror the leading icon in right-to-left layouts. Both the back
    // and the close icon are mirrored.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val colors = LocalColorScheme.current

    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {

        // The click modifier comes before the padding, so the 24dp icon and its 16dp padding on
        // each side make a 56dp tap area. In selection mode the tap leaves selection mode instead
        // of going back.
        AppImage(
            modifier = Modifier
                .safeClickable(showIndication = false, onClick = {
                    if (isSelMode) viewModel.exitSelectionMode() else onBackClick()
                })
                .padding(16.dp)
                .size(24.dp)
                .scale(scaleX = if (isRtl) -1f else 1f, scaleY = 1f),
            painter = painterResource(if (isSelMode) R.drawable.ic_close else R.drawable.ic_back)
        )

        Spacer(Modifier.width(8.dp))

        // The title shows only outside selection mode. In selection mode the close icon is
        // followed only by the weighted spacer.
        if (!isSelMode) {
            Text(
                text = stringResource(R.string.common_downloading_text),
                modifier = Modifier,
                color = colors.mainText,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
        }

        // The weighted spacer pushes the edit or select-all text to the end edge.
        Spacer(modifier = Modifier.weight(1f))

        // Nothing to edit or select when the list is empty, so the trailing text and its spacer
        // are left out.
        if (!isEmpty) {
            // Collected only when the list is not empty, so the subscription starts and stops with
            // this branch.
            val allSelected by viewModel.allSelected.collectAsStateWithLifecycle(false)
            // Outside selection mode this shows Edit and enters selection mode. Inside it, the
            // label follows allSelected and a tap calls toggleSelectAll. The padding comes before
            // the click, so the tap area is only the text.
            Text(
                text = stringResource(
                    if (!isSelMode) R.string.common_edit
                    else if (allSelected) R.string.common_unselect_all
                    else R.string.common_select_all
                ),
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .safeClickable(onClick = {
                        if (isSelMode) viewModel.toggleSelectAll() else viewModel.enterSelectionMode()
                    }),
                color = colors.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.width(6.dp))
        }

    }
}
