/*
 * Renders the home screen's recent-download card in Jetpack Compose. RecentItemContent2 picks the
 * task to show: the active download if there is one, else the newest recent task. It builds a
 * size/status string from that task and stacks RecentItemCard above BottomActionButtons.
 * RecentItemCard layers a downscaled backdrop (ThumbnailImage via loadBitmap), the fitted cover or
 * audio disc, progress and boosted speed, corner badges, a user row and DownloadStatusSection's
 * overlay. A counter that RecentItemContent2 bumps every second is passed down as refreshKey, and
 * key(refreshKey) blocks use it to rebuild the progress-dependent parts. Every user action goes to
 * a HomeViewModel handler or to the TaskRef's own resume/retry.
 */
package app.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.aigc.cache.AigcConfig
import app.billing.SpeedBoostConfig
import app.core.AppImageLoader
import app.core.EnhanceConfig
import app.download3.DownloadStatus
import app.home.viewmodel.HomeViewModel
import app.repository.DownloadRepository
import app.repository.RecentTaskRepository
import app.social.links.SocialAppRegistry
import app.task.TaskRef
import app.theme.LocalAppColorScheme as LocalAppColors
import app.download.EventAgent
import app.download.FileSizeFormatter
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.synerix.android.downloader.socialappsupport.AppType
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.delay
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Compact pill button used on the paused/failed overlay. A fixed 36dp height and tight 10dp by 2dp
 * content padding keep an icon plus an 11sp label small enough for two to sit side by side in the
 * overlay row. The translucent black container lets the card image show through.
 */
@Composable
fun RoundActionButton(
    onClick: () -> Unit,
    iconRes: Int,
    label: String
) {
    Button(
        onClick = onClick,
        modifier = Modifier.height(36.dp),
        shape = RoundedCornerShape(20.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0x66000000)
        ),
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // contentDescription is null because the label text beside it already names the
            // action.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )
            Text(
                text = label,
                fontSize = 11.sp,
                modifier = Modifier.padding(start = 2.dp)
            )
        }
    }
}

/**
 * Draws a downscaled copy of the image at [path], stretched over [modifier].
 */
@Composable
fun ThumbnailImage(
    path: String,
    modifier: Modifier,
    scale: Float = 0.1f,
    radius: Int = 10,
) {
    // LocalContext can only be read during composition, so it is captured here for use inside the
    // effect's coroutine.
    val context = LocalContext.current
    // Holds the downscaled bitmap; remember keeps it across recompositions. It is null until the
    // first load finishes and is set back to null if a load returns nothing, in which case nothing
    // is drawn.
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }

    // Keyed on path: a new path cancels any running load and starts another, while the previous
    // bitmap stays on screen until the new result is assigned.
    LaunchedEffect(path) {
        val source = loadBitmap(AppImageLoader.get(), context, path)
        bitmapState.value = source?.let {
            // Each side is multiplied by scale and clamped to at least 1 pixel, because
            // createScaledBitmap rejects zero sizes. With the default 0.1, a 1080×1920 source
            // becomes 108×192, and a 5-pixel-wide source still gets width 1 rather than 0. The
            // true flag filters the reduction.
            Bitmap.createScaledBitmap(
                it,
                maxOf(1, (it.width * scale).toInt()),
                maxOf(1, (it.height * scale).toInt()),
                true
            )
        }
    }

    // FillBounds stretches the tiny bitmap over the whole modifier area regardless of aspect
    // ratio, giving a coarse full-bleed backdrop. RecentItemCard draws the properly fitted cover
    // above it.
    bitmapState.value?.let { bmp ->
        Image(
            bitmap = bmp.asImageBitmap(),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Action strip under the card. Every slot uses weight(1f), so the two to four visible slots (AI,
 * wallpaper/ringtone, batch download, share) split the width equally. Each slot forwards its tap,
 * together with the item and context, to a HomeViewModel handler.
 */
@Composable
fun BottomActionButtons(item: TaskRef, context: Context, viewModel: HomeViewModel) {
    val colors = LocalAppColors.current
    val info = item.info

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.cardBackground),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // The AI slot appears only for photos or photo albums, and only while at least one of the
        // two AI features is enabled. The Box wrapper carries the weight so the clickable Column
        // inside stays centred at its content size.
        if ((item.isPhoto() || item.isPhotoAlbum()) && (EnhanceConfig.isEnabled() || AigcConfig.isEnabled())) {
            Box(modifier = Modifier.weight(1f)) {
                Column(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .align(Alignment.Center)
                        .clickable { viewModel.onAiClick(context, item) },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // When both features are on, the generate entry wins over enhance because this
                    // branch is checked first.
                    if (AigcConfig.isEnabled()) {
                        // Keyed on the item's URL, so the show event is logged once per displayed
                        // item rather than on every recomposition. It is logged again if the slot
                        // leaves and re-enters composition.
                        LaunchedEffect(info.url) {
                            EventAgent.logEvent("home_done_ai_show", null)
                        }
                        Image(
                            painter = painterResource(R.drawable.ic_aigc_enter_round),
                            contentDescription = "",
                            modifier = Modifier.size(26.dp)
                        )
                        Text(
                            text = stringResource(R.string.ai_generate),
                            color = colors.textColor,
                            fontSize = 10.sp,
                            textAlign = TextAlign.Center,
                            maxLines = 2
                        )
                    } else if (EnhanceConfig.isEnabled()) {
                        Image(
                            painter = painterResource(R.drawable.ic_home_down_item_enhance),
                            contentDescription = "AI Enhance",
                            modifier = Modifier.size(26.dp),
                            colorFilter = ColorFilter.tint(colors.iconTint)
                        )
                        Text(
                            text = stringResource(R.string.ai_enhance),
                            color = colors.textColor,
                            fontSize = 10.sp,
                            textAlign = TextAlign.Center,
                            maxLines = 2
                        )
                    }
                }
            }
        }

        // Always shown. The slot switches icon and label by media type, ringtone for audio and
        // wallpaper for everything else; the view model decides what the tap does.
        Column(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .weight(1f)
                .clickable { viewModel.onSetWallpaperOrRingtone(context, item) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(
                    if (item.isAudio()) R.drawable.ic_home_down_item_ringtone
                    else R.drawable.ic_home_down_item_wallpaper
                ),
                contentDescription = "Set Wallpaper/Ringtone",
                modifier = Modifier.size(26.dp),
                colorFilter = ColorFilter.tint(colors.iconTint)
            )
            Text(
                text = stringResource(
                    if (item.isAudio()) R.string.set_ringtone_tips else R.string.set_wallpaper_tips
                ),
                color = colors.textColor,
                fontSize = 10.sp,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }

        // Batch download is offered only for Instagram items that name their user
        if (info.appType == AppType.INSTAGRAM.value && !info.userName.isNullOrEmpty()) {
            // This slot carries its own weight, so when it is hidden the remaining slots widen to
            // fill the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp)
                    .clickable { viewModel.onBatchDownload(context, item) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_home_down_item_batch),
                    contentDescription = "Batch Download",
                    modifier = Modifier.size(26.dp),
                    colorFilter = ColorFilter.tint(colors.iconTint)
                )
                Text(
                    text = stringResource(R.string.batch_download),
                    color = colors.textColor,
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 2
                )
            }
        }

        // Share and the wallpaper/ringtone slot are unconditional, so the row never has fewer than
        // two slots.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 8.dp)
                .clickable { viewModel.onShare(context, item) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_share_26),
                contentDescription = "Share",
                modifier = Modifier.size(26.dp),
                colorFilter = ColorFilter.tint(colors.iconTint)
            )
            Text(
                text = stringResource(R.string.share),
                color = colors.textColor,
                fontSize = 10.sp,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
    }
}

/**
 * Overlay that covers the whole card when a download is paused, has failed or its file was
 * deleted; in every other state it composes nothing.
 */
@Composable
fun DownloadStatusSection(
    item: TaskRef,
    context: Context,
    viewModel: HomeViewModel
) {
    // fillMaxSize spreads the dim layer over the parent Box, which RecentItemCard sizes to 185dp.
    if (item.status == DownloadStatus.PAUSED || item.status == DownloadStatus.FAIL || item.isFileDeleted()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x80000000))
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Deletion is checked before pause, so a deleted file that is also paused reads as
                // deleted. Anything left in this branch has status FAIL.
                Text(
                    text = if (item.isFileDeleted()) {
                        stringResource(R.string.delete_download_again)
                    } else if (item.status == DownloadStatus.PAUSED) {
                        stringResource(R.string.download_paused)
                    } else {
                        stringResource(R.string.download_failed_text)
                    },
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(12.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Continue, which calls item.resume(), is offered only for PAUSED, even when
                    // the file is also deleted.
                    if (item.status == DownloadStatus.PAUSED) {
                        RoundActionButton(
                            onClick = { item.resume() },
                            iconRes = R.drawable.ic_download_continue,
                            label = stringResource(R.string.continue_text)
                        )
                    }
                    // Excluding PAUSED here keeps Continue and Retry from appearing together. A
                    // paused item with a deleted file shows the deleted message but only Continue,
                    // while FAIL or a deleted non-paused item shows Retry and Feedback.
                    if (item.status != DownloadStatus.PAUSED &&
                        (item.status == DownloadStatus.FAIL || item.isFileDeleted())
                    ) {
                        RoundActionButton(
                            onClick = { item.retry() },
                            iconRes = R.drawable.ic_download_retry,
                            label = stringResource(R.string.text_retry)
                        )
                        RoundActionButton(
                            onClick = { viewModel.onFeedback(context, item) },
                            iconRes = R.drawable.ic_download_feedback,
                            label = stringResource(R.string.feedback)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Fixed-height 185dp card whose Box children draw in source order, each over the previous:
 * backdrop and cover, audio art, download progress, play icon, top badges, bottom gradient and
 * user row, then the status overlay. status is the size text built by RecentItemContent2.
 * refreshKey changes every second, and each key(refreshKey) block is rebuilt with it so values
 * taken from item, such as progress, speed and status, are read afresh.
 */
@Composable
fun RecentItemCard(
    item: TaskRef,
    status: String,
    context: Context,
    viewModel: HomeViewModel,
    refreshKey: Int
) {
    val info = item.info
    val imageLoader = AppImageLoader.get()

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(185.dp)
    ) {
        // An empty cover path skips both the backdrop and the fitted cover, leaving only the later
        // layers.
        val coverPath = item.coverPath()
        if (coverPath.isNotEmpty()) {
            // Stretched low-resolution copy behind the fitted cover, so the bands that
            // ContentScale.Fit leaves empty are filled with the cover's colours instead of being
            // blank.
            ThumbnailImage(
                path = coverPath,
                modifier = Modifier.fillMaxSize()
            )
            // Audio items skip the full-size cover here and show it as a circular disc in the next
            // block instead.
            if (!item.isAudio()) {
                AsyncImage(
                    model = coverPath,
                    contentDescription = "Background",
                    imageLoader = imageLoader,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }
        }

        // The 100dp clipped cover is centred inside the 130dp ring image. This block does not
        // check the cover path, so the ring appears for every audio item.
        if (item.isAudio()) {
            Image(
                painter = painterResource(R.drawable.ic_home_music_bg),
                contentDescription = "Music Ring",
                modifier = Modifier
                    .size(130.dp)
                    .align(Alignment.Center)
            )
            AsyncImage(
                model = item.coverPath(),
                contentDescription = "Music Thumbnail",
                imageLoader = imageLoader,
                modifier = Modifier
                    .size(100.dp)
                    .align(Alignment.Center)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        }

        // Progress block centred in the card; the 42dp padding keeps the full-width bar clear of
        // the card edges and corner badges.
        if (item.isDownloading()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(42.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                key(refreshKey) {
                    // Past 100 % with a quality label, the merge step is shown instead of the percentage
                    val showPercent = !(item.progress >= 100 && !info.quality.isNullOrEmpty())
                    // Progress 57 gives "57%" at 32sp bold. Progress 100 with quality "1080p"
                    // switches to the merge tip formatted with "1080P" at 13sp. Progress 100 with
                    // no quality still shows "100%".
                    val progressText = if (showPercent) {
                        "${item.progress}%"
                    } else {
                        val quality = info.quality?.uppercase(Locale.ROOT) ?: ""
                        stringResource(R.string.video_fhd_merge_tip, quality)
                    }
                    Text(
                        text = progressText,
                        color = Color.White,
                        fontSize = if (showPercent) 32.sp else 13.sp,
                        fontWeight = if (showPercent) FontWeight.Bold else FontWeight.SemiBold
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                // No progress value is passed, so Material3 draws its indeterminate animation; the
                // numeric text above carries the actual percentage.
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp),
                    color = Color.White,
                    trackColor = Color.White.copy(alpha = 0.4f)
                )
                // The boosted-speed line appears only when the speed boost feature is enabled and
                // the speed string parses.
                if (SpeedBoostConfig.isEnabled()) {
                    key(refreshKey) {
                        // Splits a speed like "1.5 MB/s" into a 60 % and a 40 % share
                        val speed = item.speed
                        val speedParts = runCatching {
                            val parts = speed.split(" ")
                            if (parts.size == 2 && parts[0].isNotEmpty() && parts[1].isNotEmpty()) {
                                val unit = parts[1]
                                val value = parts[0].toDouble()
                                val format: NumberFormat = DecimalFormat("0.#")
                                val baseSpeed = format.format(value * 0.6)
                                val boostSpeed = format.format(0.4 * value)
                                Pair("$baseSpeed $unit", "$boostSpeed $unit")
                            } else {
                                Pair("", "")
                            }
                        }.getOrElse { Pair("", "") }
                            .takeIf { it.first.isNotEmpty() && it.second.isNotEmpty() }

                        if (speedParts != null) {
                            Spacer(modifier = Modifier.height(12.dp))
                            Row(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .background(colorResource(R.color.black_alpha_50), CircleShape)
                                    .padding(horizontal = 6.dp, vertical = 2.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = speedParts.first,
                                    modifier = Modifier.wrapContentSize(),
                                    color = Color.White,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium
                                )
                                Spacer(
                                    modifier = Modifier
                                        .padding(horizontal = 4.dp)
                                        .size(1.dp, 10.dp)
                                        .background(colorResource(R.color.white_alpha_50))
                                )
                                val premium = stringResource(R.string.premium)
                                // The second share is prefixed with "+" and followed by the
                                // localized premium label in parentheses, and is painted with a
                                // three-colour linear gradient brush.
                                Text(
                                    text = "+" + speedParts.second + "+(" + premium + ")",
                                    modifier = Modifier.wrapContentSize(),
                                    color = Color.White,
                                    style = TextStyle(
                                        brush = Brush.linearGradient(
                                            listOf(
                                                Color(0xFFFF9D29),
                                                Color(0xFFFF3030),
                                                Color(0xFF8D3CC3)
                                            )
                                        ),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // Play badge only for finished video or audio; photos get none.
        if (item.isCompleted() && (item.isVideo() || item.isAudio())) {
            Image(
                painter = painterResource(R.drawable.ic_download_play2),
                contentDescription = "Play",
                modifier = Modifier
                    .size(50.dp)
                    .align(Alignment.Center)
            )
        }

        // Collected with an initial value of 0, so no count badge appears until the flow emits.
        val downloadingCount by DownloadRepository.downloadingCount.collectAsStateWithLifecycle(0)
        key(refreshKey) {
            // With more than one active download, the count badge replaces the per-item status
            // pill: 3 active downloads show the count even when status is non-empty. With 0 or 1,
            // the pill appears only when status is non-empty.
            if (downloadingCount > 1) {
                Text(
                    text = stringResource(R.string.downloading_xx, downloadingCount),
                    modifier = Modifier
                        .padding(start = 12.dp, top = 12.dp)
                        .background(Color.White.copy(alpha = 0.3f), RoundedCornerShape(50))
                        .padding(horizontal = 6.dp, vertical = 3.5.dp),
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold
                )
            } else if (status.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .padding(start = 12.dp, top = 12.dp)
                        .background(Color(0x66000000), RoundedCornerShape(50))
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The platform icon is shown only when the registry matches the URL to a known
                    // app type. Unmatched or UNKNOWN URLs leave just the spacer and the text.
                    val socialApp = SocialAppRegistry.find(info.url)
                        ?.takeIf { it.type != AppType.UNKNOWN }
                    if (socialApp != null) {
                        Icon(
                            painter = painterResource(socialApp.iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color.White
                        )
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = status,
                        color = Color.White,
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        }

        key(refreshKey) {
            Row(
                modifier = Modifier
                    .padding(top = 12.dp, end = 12.dp)
                    .align(Alignment.TopEnd),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(10.dp))
                // The silent badge appears if any one of the item's links is marked silent, not
                // only when all of them are.
                if (item.links.any { it.isVideoSilent() }) {
                    Image(
                        painter = painterResource(R.drawable.ic_video_silent),
                        contentDescription = "No Audio",
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                }
                FileTypeLabel(item = item)
            }
        }

        // Dark gradient along the bottom edge gives the white username text contrast over light
        // covers.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .align(Alignment.BottomCenter)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xE5000000))))
        )

        key(refreshKey) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 12.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The avatar has its own click target and shows the default avatar as its
                // placeholder while loading. clip comes before clickable so the touch area and
                // ripple are circular.
                AsyncImage(
                    model = info.avatarUrl,
                    contentDescription = "User Avatar",
                    imageLoader = imageLoader,
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .clickable { viewModel.onAvatarClick(context, item) },
                    placeholder = painterResource(R.mipmap.ic_avatar_default),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Falls back from userName to nickName, then to an empty string.
                Text(
                    text = item.info.userName ?: item.info.nickName ?: "",
                    color = Color.White,
                    fontSize = 12.sp,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(R.drawable.ic_home_recently_item_feedback),
                    contentDescription = "Feedback",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { viewModel.onFeedback(context, item) }
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The More button is hidden while downloading and after a failure, leaving
                // Feedback as the only right-hand action in those states.
                if (!item.isDownloading() && item.status != DownloadStatus.FAIL) {
                    Image(
                        painter = painterResource(R.drawable.ic_download_more),
                        contentDescription = "More",
                        modifier = Modifier
                            .size(24.dp)
                            .clickable { viewModel.onMoreClick(context, item) }
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
            }
        }

        // Placed last so its dim overlay draws above every other layer of the card.
        key(refreshKey) {
            DownloadStatusSection(item, context, viewModel)
        }
    }
}

/**
 * Top-right type badge. When quality is non-empty and info.showQuality() allows it, it draws a
 * pill with an icon and the uppercased quality; otherwise it draws the bare icon. Both branches
 * map mediaType "photo" and "audio" to their icons and any other value, null included, to the
 * video icon, so a new media type must be added to both.
 */
@Composable
fun FileTypeLabel(item: TaskRef) {
    val info = item.info
    // Locale.ROOT keeps the uppercasing independent of the device language; "1080p" becomes
    // "1080P".
    val fileTypeText = info.quality?.uppercase(Locale.ROOT)
    if (!fileTypeText.isNullOrEmpty() && info.showQuality()) {
        Row(
            modifier = Modifier
                .background(Color(0x66000000), RoundedCornerShape(50))
                .padding(horizontal = 5.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(
                    when (info.mediaType) {
                        "photo" -> R.drawable.ic_label_photo
                        "audio" -> R.drawable.ic_label_music
                        else -> R.drawable.ic_label_video
                    }
                ),
                contentDescription = "File Type",
                modifier = Modifier.size(16.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = fileTypeText,
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    } else {
        Image(
            painter = painterResource(
                when (info.mediaType) {
                    "photo" -> R.drawable.ic_label_photo
                    "audio" -> R.drawable.ic_label_music
                    else -> R.drawable.ic_label_video
                }
            ),
            contentDescription = "File Type",
            modifier = Modifier.size(16.dp)
        )
    }
}

/**
 * Shows the current download, or else the most recent one, as a card with its action buttons.
 */
@Composable
fun RecentItemContent2(
    homeViewModel: HomeViewModel,
    onBoundsChanged: (Rect) -> Unit,
) {
    val context = LocalContext.current
    // An active download takes priority over the newest recent task. currentTask starts as null
    // until its flow delivers, and the recent task is used until then.
    val recentList by RecentTaskRepository.recentTasks.collectAsStateWithLifecycle()
    val currentTask by DownloadRepository.currentTask.collectAsStateWithLifecycle(null)
    val item = currentTask ?: recentList.firstOrNull()

    // Bumped periodically so the keyed parts of the card are recomposed
    val refreshKey = remember { mutableIntStateOf(0) }
    // The ticker runs while this composable stays in composition and is cancelled when it leaves.
    // Because it starts before the null check, it keeps counting even while no item exists.
    LaunchedEffect(Unit) {
        while (true) {
            delay(1_000)
            refreshKey.intValue++
        }
    }

    // Returning here composes no card, so no space is taken and onBoundsChanged is not called.
    if (item == null) return

    val info = item.info
    // While downloading, only videos get "downloaded/total", and only when both formatted sizes
    // are non-empty; other downloading items get an empty string, which hides the status pill in
    // RecentItemCard. Items that are not downloading show the total size alone.
    val status = if (item.isDownloading()) {
        var sizeText = ""
        if (item.isVideo()) {
            val downloaded = FileSizeFormatter.format(item.downloadedSize)
            val total = FileSizeFormatter.format(info.totalSize)
            sizeText = if (downloaded.isNotEmpty() && total.isNotEmpty()) {
                downloaded + "/" + total
            } else {
                ""
            }
        }
        sizeText
    } else {
        FileSizeFormatter.format(info.totalSize)
    }

    // onGloballyPositioned comes after padding and clip, so the reported window rect is the card
    // itself without the 16dp side margins, and it is reported again whenever layout changes. The
    // whole column is clickable, but the inner clickable areas handle their own taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .onGloballyPositioned { onBoundsChanged(it.boundsInWindow()) }
            .clickable { homeViewModel.onItemClick(context, item) }
    ) {
        // Reading refreshKey.intValue here makes each tick recompose this scope and pass the new
        // value down.
        RecentItemCard(item, status, context, homeViewModel, refreshKey.intValue)
        BottomActionButtons(item, context, homeViewModel)
    }
}

/**
 * Loads an image through the given Coil loader and returns its pixels, or null. RGB_565 uses two
 * bytes per pixel instead of four and has no alpha channel. execute suspends until the request
 * completes, and only a BitmapDrawable result yields a bitmap; any other drawable, or none, gives
 * null.
 */
suspend fun loadBitmap(
    imageLoader: ImageLoader,
    context: Context,
    imagePath: String,
): Bitmap? {
    val request = ImageRequest.Builder(context)
        .data(imagePath)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build()

    val drawable: Drawable? = imageLoader.execute(request).drawable
    return (drawable as? BitmapDrawable)?.bitmap
}
