/*
 * Shows a bottom sheet for choosing which media node of a parsed post to download.
 * QualitySelectorDialog watches MainViewModel.postParseState and, while it holds a post, passes
 * that post's header and node list to QualitySelectorSheet, which wraps QualityOptions. Setting
 * the state back to null removes the sheet. QualityOptions owns the selected index, which
 * VariantGrid and VariantItem read and write through a setter, and hands the same state holder to
 * the download action. The other composables draw the header, the close button and the settings
 * link.
 */
package qualityselector

import app.download.EventAgent
import aigc.ui.AigcActionHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dialog2.DownloadClickAction
import app.dialog2.PostDownloadNode
import app.dialog2.PostHeaderInfo
import app.main.MainViewModel
import app.theme.LocalAppColorScheme
import app.ui.components.PrimaryButton
import coil.compose.AsyncImage
import com.synerix.android.ump.fb.data.MediaType
import instagram.video.downloader.story.saver.ig.R
import modifiers.ClickModifiers
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel

/**
 * The quality choice at download time: a bottom sheet over the home with the parsed post (cover,
 * duration, user, caption) and a grid of its media nodes by quality; "Download" downloads the
 * selected one. It shows while MainViewModel.postParseState holds a post.
 */
object ComposeScreens {

    /**
     * Fills the parent box and pins a 16 dp type icon to its top-end corner, inset on every side
     * by padding. The caller's box sets the area, as MediaThumbnail's 88 dp box does.
     */
    @Composable
    fun MediaTypeBadge(type: MediaType, padding: Dp) {
        Box(Modifier.fillMaxSize()) {
            MediaTypeIcon(Modifier.align(Alignment.TopEnd).padding(padding).size(16.dp), type)
        }
    }

    /**
     * Opens fully expanded, since skipPartiallyExpanded removes the half-height stop. The
     * transparent container and null drag handle leave QualityOptions' own background as the only
     * visible surface. The sheet holds no selection itself; every action ends in the callbacks
     * passed in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun QualitySelectorSheet(
        media: PostHeaderInfo,
        variants: List<PostDownloadNode>,
        onDownload: (List<PostDownloadNode>) -> Unit,
        onAutoDownloadSettingClick: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // An empty node list shows no sheet.
        if (variants.isEmpty()) {
            return
        }
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = Color.Transparent,
            dragHandle = null,
        ) {
            QualityOptions(media, variants, onDownload, onAutoDownloadSettingClick, onDismiss)
        }
    }

    /**
     * Picks the drawable by type. VIDEO gets the video label and AUDIO the audio icon. Every other
     * value, PHOTO included, gets the photo label, because the second test is true for anything
     * that is not AUDIO.
     */
    @Composable
    fun MediaTypeIcon(modifier: Modifier, type: MediaType) {
        Image(
            painter = painterResource(
                if (type == MediaType.VIDEO) {
                    R.drawable.ic_label_video
                } else if (type == MediaType.PHOTO || type != MediaType.AUDIO) {
                    R.drawable.ic_label_photo
                } else {
                    R.drawable.ic_audio
                }
            ),
            contentDescription = null,
            modifier = modifier,
        )
    }

    /**
     * Draws a 24 dp circular avatar loaded from avatarUrl, then the name on one unwrapped line.
     * The 36 dp end padding keeps the text away from the row's right edge.
     */
    @Composable
    fun UserInfoRow(avatarUrl: String, name: String, spacing: Dp = 4.dp, fontSize: TextUnit = 14.sp) {
        val colors = LocalAppColorScheme.current
        Row(Modifier.padding(end = 36.dp), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = avatarUrl,
                contentDescription = null,
                modifier = Modifier.size(24.dp).clip(CircleShape),
            )
            Spacer(Modifier.width(spacing))
            Text(name, color = colors.textPrimary, fontSize = fontSize, maxLines = 1, softWrap = false)
        }
    }

    /**
     * Holds the sheet's only mutable state, the selected index. Taps in VariantGrid write it, the
     * grid redraws the chosen cell, and the download button reaches it through
     * DownloadClickAction.
     */
    @Composable
    fun QualityOptions(
        media: PostHeaderInfo,
        variants: List<PostDownloadNode>,
        onDownload: (List<PostDownloadNode>) -> Unit,
        onAutoDownloadSettingClick: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        val colors = LocalAppColorScheme.current
        // Keyed on variants, so a new node list resets the choice. A node flagged selected wins;
        // otherwise the first node that is neither downloaded nor VIP-only is chosen. If no node
        // fits, the value is -1, which matches no grid index, so nothing is highlighted until a
        // tap. Example: [downloaded 1080p, VIP 720p, 480p] with no selected flag gives 2.
        val selectedIndex = remember(variants) {
            // Preselect the default node, else the first one that is neither saved nor VIP-only
            val defaultVariant = variants.firstOrNull { it.selected }
            val initialIndex = if (defaultVariant == null) {
                // indexOfFirst already returns -1 when nothing matches, so the takeIf fallback
                // yields that same -1.
                variants.indexOfFirst { !it.downloaded && !it.needVipIcon }.takeIf { it >= 0 } ?: -1
            } else {
                variants.indexOf(defaultVariant)
            }
            mutableIntStateOf(initialIndex)
        }
        Box(
            Modifier.fillMaxWidth().padding(bottom = 32.dp).background(colors.background, RectangleShape)
        ) {
            CloseButton(onDismiss)
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                MediaInfo(media)
                Spacer(Modifier.height(24.dp))
                Text(
                    stringResource(R.string.download_options),
                    color = colors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(12.dp))
                // The grid gets the current Int and a setter. Writing intValue recomposes this
                // scope with the new selection.
                VariantGrid(selectedIndex.intValue, variants) { index -> selectedIndex.intValue = index }
                Spacer(Modifier.height(30.dp))
                // The action receives the state holder itself rather than its current Int. This
                // remembered instance therefore survives taps and is rebuilt only when variants,
                // the holder or onDownload change.
                val onDownloadClick = remember(variants, selectedIndex, onDownload) {
                    DownloadClickAction(variants, selectedIndex, onDownload)
                }
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(net.garrimex.R.string.download),
                    onClick = { onDownloadClick.invoke() },
                )
                Spacer(Modifier.height(20.dp))
                AutoDownloadSettingTip(onAutoDownloadSettingClick)
            }
        }
    }

    /** The close icon at the sheet's top end. */
    @Composable
    private fun BoxScope.CloseButton(onDismiss: () -> Unit) {
        // Aligned through the BoxScope receiver to the top end of QualityOptions' Box. A tap calls
        // onDismiss without a ripple, the same callback a swipe or an outside tap on the sheet
        // reaches.
        Image(
            painter = painterResource(R.drawable.common_ic_close_white),
            contentDescription = "Close",
            colorFilter = ColorFilter.tint(LocalAppColorScheme.current.closeIconTint),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
                .then(ClickModifiers.noRippleClickable(Modifier, null, false, onDismiss, 5)),
        )
    }

    /**
     * Shows the post cover cropped into an 88 dp rounded square, with a duration chip at the
     * bottom end. The top end always carries a VIDEO badge, whatever the post's media is.
     */
    @Composable
    fun MediaThumbnail(media: PostHeaderInfo) {
        Box(Modifier.size(88.dp).clip(RoundedCornerShape(8.dp))) {
            AsyncImage(
                model = media.postCoverUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            val duration = media.duration
            // Splits duration, counted in seconds, into hours, minutes and seconds. hours * 3600
            // is subtracted before minutes are taken, so minutes stay below 60.
            val hours = (duration / 60f / 60f).toInt()
            val remainder = duration - hours * 3600
            val minutes = (remainder / 60f).toInt()
            val seconds = (remainder - minutes * 60).toInt()
            // Hours appear only when nonzero, and seconds are padded to two digits. Example: 125
            // gives hours 0, remainder 125, minutes 2, seconds 5, so the text is 2:05.
            val durationText = (if (hours > 0) "$hours:" else "") + minutes + ":" + (if (seconds < 10) "0$seconds" else "$seconds")
            Text(
                durationText,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 4.dp, bottom = 4.dp)
                    .background(Color(0x80000000), RoundedCornerShape(4.dp))
                    .padding(horizontal = 3.dp, vertical = 1.dp),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
            MediaTypeBadge(MediaType.VIDEO, 4.dp)
        }
    }

    /**
     * The text column is fixed at 88 dp, the thumbnail's height, so the centred user row and
     * caption line up with the middle of the cover. A null caption shows as empty text.
     */
    @Composable
    fun MediaInfo(media: PostHeaderInfo) {
        val colors = LocalAppColorScheme.current
        Row(Modifier.fillMaxWidth().padding(top = 16.dp)) {
            MediaThumbnail(media)
            Spacer(Modifier.width(8.dp))
            Column(Modifier.fillMaxWidth().height(88.dp), verticalArrangement = Arrangement.Center) {
                UserInfoRow(media.userAvatarUrl, media.userName)
                Spacer(Modifier.height(8.dp))
                Text(media.postCaption ?: "", color = colors.textSecondary, fontSize = 14.sp, maxLines = 2)
            }
        }
    }

    /**
     * Lays out three nodes per row with 8 dp gaps. Each cell compares its own index with
     * selectedIndex, so at most one cell is drawn as selected, and -1 selects none.
     */
    @Composable
    fun VariantGrid(selectedIndex: Int, variants: List<PostDownloadNode>, onSelectIndex: (Int) -> Unit) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            itemsIndexed(variants) { index, variant ->
                VariantItem(variant, selectedIndex == index, index, onSelectIndex)
            }
        }
    }

    /**
     * Every cell stays tappable and reports its index, whether or not it is downloaded. An
     * unselected cell's border uses the card colour, so the 2 dp border is always present and
     * selecting changes only its colour, not the cell's size.
     */
    @Composable
    fun VariantItem(variant: PostDownloadNode, isSelected: Boolean, index: Int, onSelectIndex: (Int) -> Unit) {
        val isDownloaded = variant.downloaded
        val colors = LocalAppColorScheme.current
        // The card colour follows the scheme's dark flag with two fixed values instead of a scheme
        // colour.
        val cardColor = Color(if (colors.isDark) 0xFF333333 else 0xFFFAFAFA)
        val shape = RoundedCornerShape(8.dp)
        Box(
            ClickModifiers.noRippleClickable(
                Modifier.fillMaxWidth().height(68.dp).clip(shape), null, false, { onSelectIndex(index) }, 5
            )
                .background(cardColor, RectangleShape)
                .border(2.dp, if (isSelected) colors.accent else cardColor, shape)
        ) {
            Column(
                Modifier
                    .padding(bottom = if (isDownloaded) 0.dp else 11.dp)
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .align(Alignment.BottomCenter)
            ) {
                Row(Modifier.align(Alignment.CenterHorizontally)) {
                    Text(
                        variant.qualityLabel.uppercase(),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = if (isDownloaded) colors.textPrimary else colors.textSecondary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // The VIP icon widens the label row by 16 dp: a 2 dp spacer plus the 14 dp
                    // icon.
                    if (variant.needVipIcon) {
                        Spacer(Modifier.width(2.dp))
                        Image(
                            painter = painterResource(R.drawable.icon_vip_use),
                            contentDescription = "",
                            modifier = Modifier.size(14.dp).align(Alignment.CenterVertically),
                        )
                    }
                }
                Spacer(Modifier.height(2.dp))
                if (isDownloaded) {
                    SavedQualityIcon()
                } else {
                    Text(variant.fileSizeDesc, color = colors.textPrimary, fontSize = 12.sp)
                }
            }
            if (!isDownloaded) {
                // The 3 dp inner padding leaves an 8 dp dot (14 − 2 × 3) inside the 1 dp ring. The
                // dot is filled with the accent only when the node is selected.
                Box(Modifier.wrapContentSize().align(Alignment.TopEnd).padding(6.dp)) {
                    // The selection mark of a node that can still be downloaded.
                    Box(
                        Modifier
                            .size(14.dp)
                            .border(1.dp, if (isSelected) colors.accent else colors.textSecondary, CircleShape)
                            .padding(3.dp)
                            .background(if (isSelected) colors.accent else Color.Transparent, CircleShape)
                    )
                }
            }
        }
    }

    /**
     * Ties the sheet to the view models. It renders nothing while postParseState is null, and
     * dismissing sets the state back to null.
     */
    @Composable
    fun QualitySelectorDialog(settingsViewModel: SettingsViewModel, mainViewModel: MainViewModel) {
        val context = LocalContext.current
        // Collects only while the lifecycle is at least started. A null value returns before any
        // effect or callback is created.
        val state = mainViewModel.postParseState.collectAsStateWithLifecycle().value ?: return
        // Keyed on the post's origin URL, so the view event is logged once per parsed post rather
        // than on every recomposition.
        LaunchedEffect(state.originUrl) {
            EventAgent.logEvent("fhd_popup_view", null)
        }
        // Built once per context and view model. The cast targets a generic function type, so at
        // runtime only the Function1 shape is checked, not the parameter type.
        val onDownload = remember(context, mainViewModel) {
            @Suppress("UNCHECKED_CAST")
            AigcActionHandler(2, context, mainViewModel) as (List<PostDownloadNode>) -> Unit
        }
        val onAutoDownloadSettingClick = remember(settingsViewModel) {
            {
                // The resolution popup of the settings, opened from this sheet.
                EventAgent.logEvent("fhd_popup_set_resolution_click", null)
                // This callback leaves postParseState untouched, so it does not dismiss this
                // sheet.
                settingsViewModel.folderDescriptor.value = Pair(true, "fhd_popup")
            }
        }
        // Clears the state only if it still holds the post this sheet shows. If a newer post was
        // parsed before the dismiss arrives, the newer one is kept. Keyed on state, so each post
        // gets its own closure.
        val onClose = remember(mainViewModel, state) {
            { if (mainViewModel.postParseState.value == state) mainViewModel.postParseState.value = null }
        }
        // For a post with an empty node list the sheet draws nothing, yet the view event above is
        // still logged.
        QualitySelectorSheet(state.postInfo, state.postNodeList, onDownload, onAutoDownloadSettingClick, onClose)
    }

    /**
     * The ColumnScope receiver lets the icon centre itself horizontally in VariantItem's column.
     */
    @Composable
    fun ColumnScope.SavedQualityIcon() {
        Image(
            painter = painterResource(R.drawable.ic_quality_saved),
            contentDescription = null,
            modifier = Modifier.size(24.dp).align(Alignment.CenterHorizontally),
        )
    }

    /**
     * The whole row, text and arrow together, is one tap target centred in the column. Both are
     * tinted with the accent colour.
     */
    @Composable
    fun ColumnScope.AutoDownloadSettingTip(onClick: () -> Unit) {
        val colors = LocalAppColorScheme.current
        Row(
            ClickModifiers.noRippleClickable(
                Modifier.wrapContentWidth().align(Alignment.CenterHorizontally), null, false, onClick, 5
            )
        ) {
            Text(
                stringResource(R.string.auto_download_setting_tip),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = colors.accent,
                fontSize = 13.sp,
            )
            Image(
                painter = painterResource(R.drawable.common_ic_arrow_right),
                contentDescription = "",
                modifier = Modifier.size(18.dp).align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(colors.accent),
            )
        }
    }
}
