package aigc.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.LocalAppColorScheme
import app.theme.LocalAppTypography
import coil.compose.AsyncImage
import instagram.video.downloader.story.saver.ig.R
import util.appImageLoader
import app.compose.ui2.TitleBarWithIcon
import app.dialog2.GradientBrushes
import app.guide.VideoPlayer
import icon.PainterIcon
import shape.AigcShapes

@Composable
fun AigcPreviewScreen(
    viewModel: AigcResultViewModel,
    onBackClick: () -> Unit,
    onDeleteConfirmed: () -> Unit,
    onShareClick: () -> Unit,
    onSaveClick: () -> Unit,
) {
    // Colours and typography come from the app theme's composition locals, so the screen follows
    // the active app theme instead of MaterialTheme.
    val colors = LocalAppColorScheme.current
    val typography = LocalAppTypography.current
    val resultState by viewModel.resultFlow.collectAsStateWithLifecycle()
    // The remembered state holders are kept as objects, not only as delegated vars, because the
    // holders themselves are passed on below; any write through them changes showDeleteConfirm or
    // showReport here and triggers recomposition.
    val deleteConfirmState = remember { mutableStateOf(false) }
    var showDeleteConfirm by deleteConfirmState
    val reportState = remember { mutableStateOf(false) }
    var showReport by reportState

    // Keyed on Unit, this collector starts once when the screen enters composition and is
    // cancelled when it leaves; every value emitted on eventFlow, whatever it holds, is treated as
    // a request to go back.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { onBackClick() }
    }

    Scaffold(
        containerColor = colors.pageBg,
        contentWindowInsets = WindowInsets(0.dp)
    ) {
        // AigcResultContent returns something invoked at once with the Scaffold's content padding;
        // the Scaffold's inset handling is switched off with zero insets.
        AigcResultContent(
            onBack = onBackClick,
            pageState = reportState,
            errorState = deleteConfirmState,
            taskState = viewModel.resultFlow.collectAsStateWithLifecycle(),
            viewModel = viewModel,
            onDownload = onShareClick,
            onReport = onSaveClick,
        )(it)
    }

    // The delete dialog is composed only while the flag is true; the confirm path clears the flag
    // before calling onDeleteConfirmed, so the dialog is already gone when the caller reacts.
    if (showDeleteConfirm) {
        ResultTopBar(
            onDelete = {
                showDeleteConfirm = false
                onDeleteConfirmed()
            },
            onCancel = { showDeleteConfirm = false }
        )
    }

    // The report sheet is always part of composition and gets its visibility as the first
    // argument; both picking a reason and dismissing end with showReport set to false.
    AigcReportBottomSheet(
        showReport,
        { reason ->
            ReportReasonHandler(viewModel, reportState)(reason)
            showReport = false
        },
        { showReport = false }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ResultTopBar(onDelete: () -> Unit, onCancel: () -> Unit) {
    val colors = LocalAppColorScheme.current
    val typography = LocalAppTypography.current
    // Any dismiss request from the dialog, such as tapping outside or pressing back, runs the same
    // onCancel as the cancel action, so only onDelete leads to deletion.
    BasicAlertDialog(onDismissRequest = onCancel) {
        // DeleteConfirmContent returns content that is invoked straight away inside the dialog,
        // receiving both callbacks in cancel-then-delete order.
        DeleteConfirmContent(colors, typography, onCancel, onDelete)()
    }
}

/**
 * Lays out the text block under the media: an optional title, a row holding the caption chip and
 * the prompt chip, then two equal-width action buttons.
 */
@Composable
internal fun ResultBody(
    title: String,
    caption: String,
    prompt: String,
    isVideo: Boolean,
    onShare: () -> Unit,
    onDownload: () -> Unit
) {
    val colors = LocalAppColorScheme.current
    val typography = LocalAppTypography.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // A blank title drops both the text and its 6 dp spacer, so the chips move up to the top
        // padding.
        if (title.isNotBlank()) {
            Text(
                text = title,
                color = colors.primary,
                style = typography.title2Bold
            )
            Spacer(modifier = Modifier.height(6.dp))
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CaptionText(caption)
            PromptText(prompt)
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Both buttons get weight 1f, so they split the row width equally after the 12 dp gap; on
        // a 360 dp row with 16 dp padding on each side, each is (328 − 12) / 2 = 158 dp wide.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            ShareButton(
                modifier = Modifier.weight(1f),
                onShare
            )
            DownloadButton(
                modifier = Modifier.weight(1f),
                onDownload
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
internal fun ResultMedia(
    modifier: Modifier,
    isVideo: Boolean,
    videoUrl: String?,
    imageUrl: String?
) {
    // The black background fills the box behind letterboxed video and behind the loading spinner,
    // whichever branch is shown.
    Box(
        modifier = modifier
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        if (isVideo) {
            // Video needs a non-blank URL; until a later recomposition supplies one, a white
            // spinner is shown. imageUrl is passed along as the thumbnail even when it is null.
            if (!videoUrl.isNullOrBlank()) {
                VideoPlayer(
                    modifier = Modifier.fillMaxSize(),
                    videoUrl = videoUrl,
                    thumbnail = imageUrl
                )
            } else {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = Color.White
                )
            }
        } else {
            if (!imageUrl.isNullOrBlank()) {
                val ctx = LocalContext.current
                // Coil is asked for a 400 px target size instead of full resolution, which keeps
                // decoding small; Crop then scales the result to fill the box, cutting off
                // whatever overflows.
                val imageRequest = coil.request.ImageRequest.Builder(ctx)
                    .data(imageUrl)
                    .size(400)
                    .build()

                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    imageLoader = appImageLoader(),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = Color.White
                )
            }
        }
    }
}

@Composable
internal fun ResultToolbar(
    modifier: Modifier,
    onBack: () -> Unit,
    onReport: () -> Unit,
    onDelete: () -> Unit
) {
    // Fixed 48 dp toolbar row: the back/title area takes all free width through weight 1f, and the
    // report and delete icons sit at the end, each followed by a 16 dp spacer that also acts as
    // the trailing margin.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TitleBarWithIcon(
            Modifier.weight(1f),
            painterResource(R.mipmap.auc_ic_back_arrow),
            "",
            0.dp,
            onTitleIconClick = onBack
        )
        // Only the icon itself is clickable, so the touch area is as large as the painter draws
        // and no larger.
        PainterIcon(
            modifier = Modifier.clickable { onReport() },
            painter = painterResource(R.drawable.ic_aigc_report)
        )
        Spacer(modifier = Modifier.width(16.dp))
        PainterIcon(
            modifier = Modifier.clickable { onDelete() },
            painter = painterResource(R.drawable.ic_delete)
        )
        Spacer(modifier = Modifier.width(16.dp))
    }
}

@Composable
private fun PromptText(text: String) {
    val colors = LocalAppColorScheme.current
    val typography = LocalAppTypography.current
    val borderColor = colors.grayText
    Box(
        modifier = Modifier
            .border(1.dp, borderColor, RoundedCornerShape(99))
            .padding(horizontal = 5.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = colors.grayText,
            style = typography.labelRegular
        )
    }
}

@Composable
private fun DownloadButton(modifier: Modifier, onDownload: () -> Unit) {
    val typography = LocalAppTypography.current
    Row(
        modifier = modifier
            .height(52.dp)
            .clip(AigcShapes.buttonShape)
            .background(Color(0xFFEE3E69))
            .clickable { onDownload() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_download_arrow),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = stringResource(R.string.text_save),
            color = Color.White,
            style = typography.footnoteRegular,
        )
    }
}

@Composable
private fun ShareButton(modifier: Modifier, onShare: () -> Unit) {
    val colors = LocalAppColorScheme.current
    val typography = LocalAppTypography.current
    Row(
        modifier = modifier
            .height(52.dp)
            .clip(AigcShapes.buttonShape)
            .background(colors.mainText)
            .clickable { onShare() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PainterIcon(
            painter = painterResource(R.drawable.ic_share_black)
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = stringResource(R.string.share),
            color = colors.primary,
            style = typography.footnoteRegular,
        )
    }
}

@Composable
private fun CaptionText(text: String) {
    val typography = LocalAppTypography.current

    // The same gradient brush is used for the border and for the text through TextStyle.brush, so
    // no solid text colour is set and the glyphs are painted with the gradient.
    Box(
        modifier = Modifier
            .border(1.dp, GradientBrushes.gradientBrush, RoundedCornerShape(99))
            .padding(horizontal = 5.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = typography.labelRegular.copy(
                brush = GradientBrushes.gradientBrush
            )
        )
    }
}
