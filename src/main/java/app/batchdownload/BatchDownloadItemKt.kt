/*
 * Renders one square cell of the batch download grid: a cropped thumbnail with overlays stacked in
 * declaration order, so later children paint over earlier ones. The item's downloadState is sorted
 * into downloading, succeeded, failed, paused or none, and each group picks its own dim layer and
 * centre icon. While downloading, the cell hosts DownloadProgress, which draws a ring and percent
 * text from the item's progress value. Select mode decides both whether the checkbox shows and
 * whether the cell accepts clicks.
 */
package app.batchdownload

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import download.DownloadState
import app.image.RemoteImage
import instagram.video.downloader.story.saver.ig.R
import app.theme.LocalAppColorScheme
import app.purchase.click

/**
 * isSelected only chooses the checkbox drawable, and onClick is the only way the cell reports a
 * tap.
 */
@Composable
internal fun BatchDownloadItem(
    item: BatchMediaItem,
    isSelected: Boolean,
    selectMode: Boolean,
    onClick: () -> Unit,
) {
    val colors = LocalAppColorScheme.current
    val context = LocalContext.current

    val state = item.downloadState
    // PENDING counts as downloading, so a queued item already shows the progress ring at whatever
    // item.progress holds; 0 gives a bare track with "0%".
    val isDownloading = state == DownloadState.DOWNLOADING || state == DownloadState.PENDING

    val isSucceed = state == DownloadState.SUCCESS
    // FILE_MISS is shown exactly like FAIL: the not-found icon over the dim layer.
    val isFailed = state == DownloadState.FAIL || state == DownloadState.FILE_MISS
    val isNone = state == DownloadState.NONE

    val pause = state == DownloadState.PAUSED

    val likeCount = item.likeCount

    // aspectRatio(1f) makes the height follow the width the grid gives, keeping every cell square;
    // outside select mode every state is clickable.
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .then(
                // in select mode, items that already have a download state are not clickable
                if (selectMode && !isNone) Modifier
                else Modifier.click { onClick() }
            )
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.backgroundCard)
        ) {
            RemoteImage(item.thumbnail, null, Modifier.fillMaxSize(), ContentScale.Crop)
        }
        // A 0.3 black wash for the active, failed and paused states; downloading adds a further
        // 0.4 layer below, so it ends up darker than failed or paused.
        if (isDownloading || isFailed || pause) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
            )
        }
        // The checkbox shows only for states outside the four groups, such as NONE, so items that
        // are queued, running, done, failed or paused hide it.
        if (selectMode && !isDownloading && !isSucceed && !isFailed && !pause) {
            Image(
                painter = painterResource(
                    if (isSelected) R.drawable.ic_select_checked else R.drawable.ic_select_normal
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(4.dp)
                    .size(16.dp)
                    .align(Alignment.TopStart)
            )
        }

        // Both image kinds share the picture label; the when has no else branch, so any new
        // MediaType must be handled here before this compiles.
        val label = when (item.mediaType) {
            MediaType.MULTIPLE_IMAGE -> R.mipmap.label_pic
            MediaType.SINGLE_IMAGE -> R.mipmap.label_pic
            MediaType.VIDEO -> R.mipmap.label_video
        }
        // The type label is drawn for every state, above the wash declared before it but under the
        // progress and success overlays declared after it, which dim it further.
        Image(
            painter = painterResource(label),
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .align(Alignment.TopEnd)
        )

        // item.progress is passed through unchanged; DownloadProgress reads it as a percent.
        if (isDownloading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f))
            ) {
                DownloadProgress(
                    progress = item.progress,
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.Center)
                )
            }
        }
        // Success gets its own 0.4 wash rather than the 0.3 one, because the first overlay leaves
        // isSucceed out.
        if (isSucceed) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f))
                    .align(Alignment.Center)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_center_download_complete),
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .align(Alignment.Center)
                )
            }
        }
        // Failed and paused add only a centre icon and rely on the 0.3 wash drawn earlier.
        if (isFailed) {
            Image(
                painter = painterResource(R.drawable.ic_download_not_found),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .align(Alignment.Center)
            )
        }
        if (pause) {
            Image(
                painter = painterResource(R.drawable.ic_download_continue),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .align(Alignment.Center)
            )
        }

        // The like row is hidden at zero or below; its gradient runs from clear to 0.4 black so
        // the white count stays readable over bright thumbnails.
        if (likeCount > 0) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, Color.Black.copy(alpha = 0.4f))
                        )
                    )
                    .padding(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_like_solid_heart),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                Text(
                    text = likeCount.toString(),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.c
                )
            }
        }
    }

}


/**
 * Draws a circular progress indicator sized by the given modifier: a full dark track, a coloured
 * arc starting at twelve o'clock and sweeping clockwise, and the percent centred on top.
 */
@Composable
internal fun DownloadProgress(
    progress: Int,
    modifier: Modifier
) {
    val context = LocalContext.current
    // progress is a percent: 45 becomes 0.45 and, after the 100 ms tween, a 162-degree sweep. The
    // text below uses the raw progress, so the number jumps while the arc catches up.
    val animatedProgress = animateFloatAsState(
        targetValue = progress / 100f,
        animationSpec = tween(durationMillis = 100),
        label = "progress"
    )
    val textColor = Color.White
    val progressColor = LocalAppColorScheme.current.progressColor
    val strokeWidth = 2.dp
    val fontSize = 12.sp
    val trackColor = Color(0x66000000)
    val textStyle = TextStyle(
        color = textColor,
        fontSize = fontSize,
        fontWeight = FontWeight.k
    )
    // The label is measured up front so its pixel size can be used to centre it inside the canvas.
    val progressText = rememberTextMeasurer().measure(
        "${progress}%",
        textStyle
    )

    Canvas(
        modifier = modifier
    ) {
        val strokePx = strokeWidth.toPx()
        val canvasWidth = size.width
        val canvasHeight = size.height
        // Subtracting the stroke keeps the ring inside the canvas: on a 40 px canvas with a 2 px
        // stroke the diameter is 38 and topLeft is (1, 1), so the stroke's outer half reaches
        // exactly 0 and 40.
        val diameter =
            minOf(canvasWidth, canvasHeight) - strokePx
        val topLeft = Offset(
            (canvasWidth - diameter) / 2,
            (canvasHeight - diameter) / 2
        )
        val arcSize = Size(diameter, diameter)
        drawArc(
            color = trackColor,
            startAngle = -90f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = topLeft,
            size = arcSize,
            style = Stroke(
                width = strokePx,
                cap = StrokeCap.Round
            )
        )
        // At zero progress only the track is drawn.
        if (animatedProgress.value > 0) {

            drawArc(
                color = progressColor,
                startAngle = -90f,
                sweepAngle = animatedProgress.value * 360f,
                useCenter = false,
                topLeft = topLeft,
                size = arcSize,
                style = Stroke(
                    width = strokePx,
                    cap = StrokeCap.Round
                )
            )
        }
        // Centred by subtracting the measured size: a 30 px wide label on a 40 px canvas starts at
        // x = 5.
        drawText(
            textLayoutResult = progressText,
            color = textColor,
            topLeft = Offset(
                (canvasWidth - progressText.size.width) / 2f,
                (canvasHeight - progressText.size.height) / 2f
            )
        )
    }

}
