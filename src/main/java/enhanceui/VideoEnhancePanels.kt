/*
 * Compose panels of the video enhance page: a top bar, a row of player controls and a filter
 * picker, each reading one VideoEnhanceActivity's view model. They keep no state of their own:
 * every value comes from a flow collected with collectAsState, so each new value recomposes the
 * panel. Clicks go back through handler objects that are remembered per activity (OpenCreditsRef,
 * LaunchEnhanceRef, EffectSelectionHandler), or straight to the player manager. Colors are
 * resolved from theme attributes, so the panels follow the current theme.
 */
package enhanceui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import app.dialog2.ComposeUiHelper.resolveThemeColor as attrColor
import app.download.results.VideoEffect
import app.enhance2.ChooseEffectContent
import app.enhance2.EffectSelectionHandler
import app.enhance2.LaunchEnhanceRef
import app.enhance2.NumberBadge
import app.enhance2.OpenCreditsRef
import coil.compose.rememberAsyncImagePainter
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity
import util.appImageLoader
import widget.CloseIcon

/**
 * Top bar of the video enhance page: close (the same as back), the title, the user's credits (a
 * tap opens the credits shop) and Next, which exports the video with the chosen filter.
 */
@Composable
fun VideoEnhanceTopBar(activity: VideoEnhanceActivity) {
    // The number in the credits badge; the bar recomposes each time purchaseFlow emits.
    val credits by activity.getViewModel().purchaseFlow.collectAsState()
    // remember keyed on the activity keeps a single handler across recompositions, so the
    // callbacks passed down stay stable; a different activity gets new handlers.
    val onCredits = remember(activity) { OpenCreditsRef(activity) }
    val onExport = remember(activity) { LaunchEnhanceRef(activity) }
    // Used for the icon and the title; the Next pill swaps this color with the page background.
    val textColor = attrColor(R.attr.common_light_000000)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(attrColor(R.attr.common_bg_page)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Goes through the back dispatcher, so close acts exactly like system back, including any
        // callbacks registered on it.
        CloseIcon(
            modifier = Modifier
                .size(48.dp)
                .clickable { activity.onBackPressedDispatcher.onBackPressed() },
            tint = textColor,
        )
        // weight(1f) takes all the width the fixed items leave, which pushes the badge and Next to
        // the end; a long title is cut with an ellipsis.
        Text(
            text = stringResource(R.string.ai_video_enhance),
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            color = textColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        NumberBadge(Modifier, credits, onCredits)
        Spacer(modifier = Modifier.width(8.dp))
        // Modifier order shapes the pill: the outer end padding lies outside it, clip comes before
        // background so the color is rounded, and clickable comes before the inner padding so the
        // padded area also takes taps.
        Text(
            text = stringResource(R.string.next),
            modifier = Modifier
                .padding(end = 12.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(attrColor(R.attr.common_light_000000))
                .clickable { onExport() }
                .padding(horizontal = 14.dp, vertical = 6.dp),
            color = attrColor(R.attr.common_bg_page),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Under the video: play/pause, how far the video has played, and its time.
 */
@Composable
fun VideoEnhanceBottomPanel(activity: VideoEnhanceActivity) {
    // The manager is fetched once per activity; its playing, position and duration flows drive the
    // whole row.
    val manager = remember(activity) { activity.getViewModel().playerManager() }
    val playing by manager.playingState.collectAsState()
    val position by manager.positionState.collectAsState()
    val duration by manager.durationState.collectAsState()
    val textColor = attrColor(R.attr.common_light_000000)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon follows playingState, pause while playing and play otherwise; the tap only
        // toggles, and the icon changes when the flow emits.
        Image(
            painter = painterResource(if (playing) R.drawable.ic_pause else R.mipmap.ic_play_video_enhance),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clickable { manager.togglePlayPause() },
        )
        Spacer(modifier = Modifier.width(8.dp))
        // A duration of 0 gives no progress instead of dividing by zero, and the ratio is clamped:
        // 30000 of 120000 ms gives 0.25, and a position past the end gives 1.
        LinearProgressIndicator(
            progress = { if (duration > 0L) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f },
            modifier = Modifier.weight(1f),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Prints position and length side by side, for example "1:05/3:20".
        Text(
            text = "${formatTime(position)}/${formatTime(duration)}",
            color = textColor,
            fontSize = 12.sp,
        )
    }
}

/** m:ss of [millis]. */
private fun formatTime(millis: Long): String {
    // Integer division drops the leftover milliseconds: 65999 ms gives 65 s.
    val seconds = millis / 1000
    // Minutes are never folded into hours: 3725000 ms gives 3725 s, which is "62:05".
    return "%d:%02d".format(seconds / 60, seconds % 60)
}

/**
 * The filters to choose from, with their covers. Until one is chosen a bubble asks for a choice;
 * a filter being loaded shows a spinner on its cover.
 */
@Composable
fun VideoEnhanceOverlay(activity: VideoEnhanceActivity) {
    val viewModel = activity.getViewModel()
    // The filters the row lists; the effect id is read next to decide whether the prompt shows.
    val filters by viewModel.videoFilters.collectAsState()
    val selectedId by viewModel.selectedEffectId.collectAsState()
    // Remembered per activity like the top bar's handlers, so each cell gets the same callback
    // object.
    val onSelect = remember(activity) { EffectSelectionHandler(activity) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(attrColor(R.attr.common_bg_page))
            .padding(vertical = 12.dp),
    ) {
        // An empty id means nothing has been chosen; the prompt leaves as soon as an id is set.
        if (selectedId.isEmpty()) {
            Box(modifier = Modifier.padding(start = 16.dp)) {
                ChooseEffectContent(LocalContext.current)
            }
        }
        // A horizontally scrolling row; only the cells on screen are composed.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // downloadUrl is the item key, so it must be unique across filters, since LazyRow
            // rejects duplicate keys; the key also keeps each cell's state when the list changes
            // order.
            items(filters, key = { it.downloadUrl }) { effect ->
                EffectItem(effect) { onSelect(effect) }
            }
        }
    }
}

/**
 * One filter cell: a square cover, a border when selected, a spinner while loading, and a one-line
 * label.
 */
@Composable
private fun EffectItem(effect: VideoEffect, onClick: () -> Unit) {
    // Label order: the string resource when its id is non-zero, then displayName when it is not
    // empty, and name otherwise.
    val label = when {
        effect.displayNameStringId != 0 -> stringResource(effect.displayNameStringId)
        effect.displayName.isNotEmpty() -> effect.displayName
        else -> effect.name
    }
    Column(
        modifier = Modifier
            .width(64.dp)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The border is drawn over the clipped cover at the same 64 dp, so a selection never
        // changes the cell's size; unselected cells get a transparent border.
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(
                    width = 2.dp,
                    color = if (effect.selected) attrColor(R.attr.common_light_000000) else Color.Transparent,
                    shape = RoundedCornerShape(8.dp),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The cover loads asynchronously through the app's image loader and is cropped to fill
            // the square.
            Image(
                painter = rememberAsyncImagePainter(model = effect.coverUrl, imageLoader = appImageLoader()),
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                contentScale = ContentScale.Crop,
            )
            // Drawn centered on top of the cover for as long as effect.loading is true.
            if (effect.loading) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp, color = Color.White)
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Kept to one line, so long names are cut with an ellipsis within the 64 dp width.
        Text(
            text = label,
            color = attrColor(R.attr.common_light_000000),
            fontSize = 11.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
        )
    }
}
