/*
 * Shows the export preview: a header with an exporting title and a close icon, a divider, then the
 * cover image with a progress overlay and a percentage label. The image writes its measured size
 * into remembered state, which causes another composition. The item's aspect ratio is then
 * compared with that size to choose whether the overlay fills height or width. Before measurement,
 * or with a non-positive ratio or height, only the image and the label appear.
 */
package app.enhance2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.ui.modifier.appClickable
import coil.compose.AsyncImage
import imaging.imageLoader
import instagram.video.downloader.story.saver.ig.R
import covers.CoverItem
import resources.stringRes
import app.theme.LocalAppColorScheme
import units.spOf

@Composable
fun drawCoverProgress(coverUri: String, progress: Int, item: CoverItem) {
    val ratio = item.aspectRatio
    val sizeState = remember { mutableStateOf<IntSize?>(null) }
    val size = sizeState.value
    // null until the cover has been measured with a usable ratio and height
    val belowMeasuredRatio: Boolean? = size
        ?.takeIf { ratio > 0f && it.height > 0 }
        ?.let { ratio < it.width.toFloat() / it.height }
    // When the item is narrower than the box, height binds. For example, a 300x600 box gives 0.5,
    // so a ratio of 0.4 yields 240x600, while 0.75 takes the full width and yields 300x400.
    val overlayModifier: Modifier? = when (belowMeasuredRatio) {
        true -> Modifier.fillMaxHeight().aspectRatio(ratio)
        false -> Modifier.fillMaxWidth().aspectRatio(ratio)
        null -> null
    }
    Box(Modifier.fillMaxSize().padding(horizontal = 32.dp, vertical = 50.dp)) {
        AsyncImage(
            model = coverUri,
            contentDescription = null,
            imageLoader = imageLoader(),
            modifier = Modifier.fillMaxSize().onSizeChanged { sizeState.value = it },
            contentScale = ContentScale.Fit
        )
        if (overlayModifier != null) {
            // The overlay is passed the progress, a 60% black and the accent colour, and is laid
            // out in the aspect-ratio bounds chosen above, centred in the padded box.
            ProgressOverlay(
                5,
                progress,
                Color.Black.copy(alpha = 0.6f),
                colorResource(R.color.colorAccent),
                overlayModifier.align(Alignment.Center).fillMaxSize().onSizeChanged(OverlaySizeCallback())
            )
        }
        // The label is drawn last, so the percentage stays above both the image and the overlay.
        Text(
            text = "$progress%",
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = spOf(28),
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun showCloseButton(onClickClose: () -> Unit) {
    val colors = LocalAppColorScheme.current
    Box(Modifier.fillMaxWidth().height(48.dp)) {
        Text(
            text = stringRes(R.string.video_exporting),
            modifier = Modifier.align(Alignment.Center),
            color = colors.titleText,
            fontSize = spOf(15),
            fontWeight = FontWeight.Bold
        )
        // The click modifier comes before the padding, so the tap area covers the padded 56x48dp
        // region rather than only the 24dp icon.
        Image(
            painter = painterResource(R.drawable.common_ic_close_black),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd)
                .appClickable { onClickClose() }
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .size(24.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(colors.iconTint)
        )
    }
}

/**
 * Progress is shown with a percent sign, so callers pass it as a whole-number percentage.
 */
@Composable
fun showCoverPreview(coverUri: String, progress: Int, item: CoverItem, onClickClose: () -> Unit) {
    val colors = LocalAppColorScheme.current
    Column(Modifier.fillMaxSize().background(colors.background)) {
        showCloseButton(onClickClose)
        HorizontalDivider(thickness = 0.5.dp, color = colors.divider)
        drawCoverProgress(coverUri, progress, item)
    }
}
