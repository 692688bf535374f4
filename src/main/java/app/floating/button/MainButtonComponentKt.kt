/*
 * Draws the floating button with a count badge, driven by three state flows on
 * FloatingWindowViewModel. Two Animatables hold the shared animation state: iconScale for size and
 * closeButtonAlpha, which is used as a horizontal offset in dp rather than as an alpha. Changes in
 * the active count start a short pulse, and the expanded flag slides and shrinks the icon. The
 * active count badge takes precedence, and the failed count badge appears only when nothing is
 * active.
 */
package app.floating.button

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.task.ui.PainterIcon
import app.floating2.FloatingWindowViewModel
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.launch
import logging.AnalyticsLogger

@Composable
fun MainButtonComponent(viewModel: FloatingWindowViewModel) {
    // Each collected value recomposes the button on change, and downloadItems also keys the pulse
    // effect.
    val downloadItems by viewModel.activeDownloadCount.collectAsState()
    val batchProgress by viewModel.failedDownloadCount.collectAsState()
    val isExpanded by viewModel.expanded.collectAsState()

    // Remembered so animation progress survives recomposition, starting at full size and zero
    // offset.
    val iconScale = remember { Animatable(1f) }
    val closeButtonAlpha = remember { Animatable(0f) }
    // Pulse the button when the active count changes, unless the limit is reached
    LaunchedEffect(downloadItems) {
        AnalyticsLogger.tag("FloatingView")
        AnalyticsLogger.trackButtonEvent { "count=$downloadItems, limit=${viewModel.scrollIndex}" }
        // With count 5 and scrollIndex 5 the button stays still, so the pulse stops once the count
        // reaches scrollIndex.
        if (downloadItems >= viewModel.scrollIndex) return@LaunchedEffect
        val current = iconScale.value.takeIf { it.isFinite() } ?: 1f // Default to 1f if invalid
        // From 1.0 the target is 1.1, and from collapsed 0.8 it is 0.88. At 1.2 the cap keeps it
        // at 1.2, so no growth shows.
        val targetScale = (current * 1.1f).coerceIn(0.1f, 1.2f)
        iconScale.animateTo(
            targetValue = targetScale,
            animationSpec = tween(200)
        )
        // Returns to the scale captured before the pulse, not to a fixed 1.
        iconScale.animateTo(
            targetValue = current,
            animationSpec = tween(200)
        )
    }
    // Both animations run in parallel child coroutines, so offset and scale finish together after
    // 200 ms.
    LaunchedEffect(isExpanded) {
        if (isExpanded) {
            // Menu is expanding
            launch { iconScale.animateTo(1f, animationSpec = tween(200)) }
            launch { closeButtonAlpha.animateTo(0f, animationSpec = tween(200)) }
        } else {
            // Menu is collapsing
            launch { iconScale.animateTo(0.8f, animationSpec = tween(200)) }
            // Collapsed, the icon shifts 15 dp right on first launch and 15 dp left otherwise.
            launch { closeButtonAlpha.animateTo(
                if(viewModel.isFirstLaunch) 15f else -15f,
                animationSpec = tween(200)
            )
            }
        }
    }
    Box(
        modifier = Modifier
            .padding(top = 16.dp, bottom = 16.dp)
            .scale(iconScale.value)
    ) {

        val painter = painterResource(id = R.drawable.floating_ic_btn)

        // This scale compounds with the Box's, so at 0.8 the icon is drawn at 0.64 of its 60 dp.
        PainterIcon(
            modifier = Modifier
                .offset(x = closeButtonAlpha.value.dp)
                .scale(iconScale.value),
            painter = painter,
            size = 60.dp
        )

        // Active/Pending Badge
        if (downloadItems > 0) {
            // Counts over 99 show as 99+, so 100 reads "99+". On first launch the offset is halved
            // and then truncated, so 15 gives 7 dp and -15 gives -7 dp.
            Text(
                text = if (downloadItems <= 99) downloadItems.toString() else "99+",
                modifier = Modifier
                    .offset(
                        x = (if (viewModel.isFirstLaunch) closeButtonAlpha.value / 2 else closeButtonAlpha.value).toInt().dp
                    )
                    .scale(iconScale.value)
                    .padding(top = 10.dp, end = 10.dp)
                    .background(
                        color = Color.Transparent,
                        shape = RoundedCornerShape(6.5.dp)
                    )
                    .padding(horizontal = 4.dp)
                    .wrapContentSize(Alignment.Center)
                    .align(Alignment.TopEnd),
                color = colorResource(id = R.color.colorAccent),
                fontSize = 9.sp,
                fontWeight = FontWeight.W700
            )
        } else if (batchProgress > 0) {
            // Failed items badge
            Text(
                text = if (batchProgress <= 99) batchProgress.toString() else "99+",
                modifier = Modifier
                    .offset(
                        x = (if (viewModel.isFirstLaunch) closeButtonAlpha.value / 2 else closeButtonAlpha.value).toInt().dp
                    )
                    .scale(iconScale.value)
                    .padding(top = 10.dp, end = 10.dp)
                    .background(
                        color = Color(0xFFE6E4E6),
                        shape = RoundedCornerShape(6.5.dp)
                    )
                    .padding(horizontal = 4.dp)
                    .wrapContentSize(Alignment.Center)
                    .align(Alignment.TopEnd),
                color = colorResource(id = R.color.colorTextSecondary),
                fontSize = 9.sp,
                fontWeight = FontWeight.W700
            )
        }
    }
}
