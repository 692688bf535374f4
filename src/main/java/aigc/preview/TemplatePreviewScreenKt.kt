/*
 * Draws a full-screen template preview from the view model's template state. A video or cover
 * image is sized by the template's aspect ratio at the top, and a gradient details panel at the
 * bottom holds a mode label, title, description and create button. Back and report icons sit over
 * both. The screen only reads state: actions leave through the back and create callbacks, and
 * report reasons go to ReportReasonHandler together with the sheet's visibility state. Nothing is
 * drawn until the state holds a template.
 */
package aigc.preview

import app.dialog2.DialogSpacing
import app.dialog2.GradientBrushes
import aigc.result.AigcReportBottomSheet
import aigc.ui.toTemplateKind
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ui.compose.debounceClickable
import app.aigc.AigcTemplateType
import app.core.ServiceLocator
import app.download.EventAgent
import androidx.compose.ui.graphics.ColorFilter
import app.theme.LocalAppColorScheme
import app.theme.LocalAppTypography
import coil.compose.AsyncImage
import coil.request.ImageRequest
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import instagram.video.downloader.story.saver.ig.R

@Composable
fun createNowButton(onClick: () -> Unit) {
    val typography = LocalAppTypography.current
    val colorScheme = LocalAppColorScheme.current

    // The 52dp full-width primary bar wraps the whole clickable area, so taps anywhere on it call
    // onClick, not only taps on the text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colorScheme.primary)
            .debounceClickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.create_now),
            color = Color.White,
            style = typography.calloutMedium,
        )
    }
}

@Composable
fun templateDetails(
    template: AigcDisplayTemplate,
    modifier: Modifier,
    onCreateNow: () -> Unit
) {
    val typography = LocalAppTypography.current

    // The gradient runs from transparent at the top to 85% black at 35% of the height, then to
    // solid black. The 56dp top padding keeps the text below the see-through part, so the video
    // above fades into the panel.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    0f to Color.Transparent,
                    0.35f to Color.Black.copy(alpha = 0.85f),
                    1f to Color.Black
                )
            )
            .navigationBarsPadding()
            .padding(start = 16.dp, top = 56.dp, end = 16.dp, bottom = 24.dp)
    ) {
        // Only ImageToVideo shows the video label; every other kind, including unknown ones, falls
        // through to the photo label.
        val kind = template.toTemplateKind()
        modeLabel(kind == AigcTemplateType.ImageToVideo)

        // ifEmpty falls back to title only for an empty string. A whitespace-only displayTitle is
        // kept and then hidden by the blank check, along with its spacer.
        val displayTitle = template.displayTitle.ifEmpty { template.title }
        if (displayTitle.isNotBlank()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = displayTitle,
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.headlineBold,
            )
        }

        // Uses the same fallback-then-hide rule as the title, but allows up to three lines before
        // ellipsizing.
        val displayDescription = template.displayDescription.ifEmpty { template.description }
        if (displayDescription.isNotBlank()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = displayDescription,
                color = Color.White.copy(alpha = 0.7f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = typography.footnoteRegular,
            )
        }

        Spacer(modifier = Modifier.height(20.dp))
        createNowButton(onCreateNow)
    }
}

/**
 * Shows the preview screen and its report sheet. Submitting a reason closes the sheet first, then
 * hands the reason to ReportReasonHandler with the view model and the same visibility state.
 */
@Composable
fun templatePreviewScreen(
    viewModel: TemplatePreviewViewModel,
    onBackClick: () -> Unit,
    onCreateNow: (AigcDisplayTemplate) -> Unit
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // While the state is null the function returns before anything is composed, including the
    // report sheet, so a null template leaves a blank screen.
    val template = state ?: return

    // The MutableState object is kept separately from the delegated var because
    // ReportReasonHandler needs the state holder itself, not just its current value.
    val reportSheetState = remember { mutableStateOf(false) }
    var showReportSheet by reportSheetState

    // Keyed on Unit, so the page-view event is logged once each time this screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        EventAgent.logEvent("ai_preview_page_view", null)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black, RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // An empty detailVideoUrl falls back to previewVideoUrl. A whitespace-only detail URL is
        // not empty, so it is kept, fails the isNotBlank check below, and the cover image is shown
        // instead.
        val videoUrl = template.detailVideoUrl.ifEmpty { template.previewVideoUrl }

        // The size list is read as width at index 0 and height at index 1. A missing or
        // non-positive entry is replaced on its own: an empty list gives 9/16 = 0.5625, [720,
        // 1280] gives 0.5625, and [1080] gives 1080/16 = 67.5, a very short, wide box.
        val videoWidth = template.size.getOrNull(0)?.takeIf { it > 0 } ?: 9
        val videoHeight = template.size.getOrNull(1)?.takeIf { it > 0 } ?: 16
        val aspectRatio = videoWidth.toFloat() / videoHeight.toFloat()
        val videoModifier = Modifier
            .fillMaxSize()

        // The box takes the full width, and aspectRatio sets its height to width divided by the
        // ratio. The video or image fills it and is pinned to the top, so the details panel
        // overlaps its lower part.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .aspectRatio(aspectRatio)
        ) {
            if (videoUrl.isNotBlank()) {
                TemplatePreviewScreen.showTemplatePreview(
                    videoUrl,
                    template.coverUrl,
                    videoModifier
                )
            } else if (template.coverUrl.isNotBlank()) {
                // Used only when there is no video URL. The cover is requested at size 400 through
                // the image loader from ServiceLocator and scaled to fill the width.
                AsyncImage(
                    model = ImageRequest.Builder(context = LocalContext.current)
                        .data(template.coverUrl)
                        .size(400)
                        .build(),
                    contentDescription = null,
                    imageLoader = ServiceLocator.getService(),
                    modifier = videoModifier,
                    contentScale = ContentScale.FillWidth,
                )
            }

            // 底部渐变（无视频时）
            if (videoUrl.isBlank()) {
                // The 80dp fade to black is drawn only over a still cover or an empty box. It
                // blends the image's bottom edge into the black screen background.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(80.dp)
                        .background(
                            brush = Brush.verticalGradient(
                                0f to Color.Transparent,
                                1f to Color.Black
                            )
                        )
                )
            }
        }

        // 底部详情与 Create Now 按钮
        templateDetails(
            template = template,
            modifier = Modifier.align(Alignment.BottomCenter),
            onCreateNow = { onCreateNow(template) }
        )

        // 返回箭头
        Image(
            painter = painterResource(id = R.mipmap.auc_ic_back_arrow),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(start = 16.dp, top = 8.dp)
                .size(32.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.3f), RectangleShape)
                .debounceClickable { onBackClick() }
                .padding(6.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )

        // 右上角举报按钮
        Image(
            painter = painterResource(id = R.drawable.ic_aigc_report),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = 8.dp, end = 16.dp)
                .size(32.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.3f), RectangleShape)
                .debounceClickable { showReportSheet = true }
                .padding(6.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )
    }

    // 举报弹窗
    AigcReportBottomSheet(
        show = showReportSheet,
        onSubmit = { reason ->
            showReportSheet = false
            ReportReasonHandler(viewModel, reportSheetState)(reason)
        },
        onDismiss = { showReportSheet = false }
    )
}

/**
 * Draws a small outlined label where the border and the text share the same gradient brush. Its
 * shape comes from DialogSpacing.spaceZero.
 */
@Composable
fun modeLabel(isVideo: Boolean) {
    val typography = LocalAppTypography.current
    val brush = GradientBrushes.gradientBrush
    Box(
        modifier = Modifier
            .border(1.dp, brush, DialogSpacing.spaceZero)
            .padding(horizontal = 5.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(
                id = if (isVideo) R.string.ai_video else R.string.ai_photo,
            ),
            style = typography.labelRegular.copy(brush = brush),
        )
    }
}
