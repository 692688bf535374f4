/*
 * Shows a full-screen gift dialog while FloatingGiftState.visible is true, and logs a view event
 * each time the dialog enters composition. The content is a chip with a looping Lottie overlay, a
 * gradient title and a call-to-action button. Tapping the button sets a closing flag that drives
 * four animations sharing one 720 ms spec, which shrink, fade and slide the content toward a point
 * near the top of the screen. FloatingGiftState.hide() is called only after the scale animation
 * finishes, so the content stays on screen through the whole close animation.
 */
@file:JvmName("HvlaGiftDialogKt")

package gift.dialog

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import instagram.video.downloader.story.saver.ig.R
import app.theme.LocalAppColorScheme
import app.theme.LocalAppTypography
import app.download.EventAgent
import app.dialog2.GradientBrushes
import app.dialog2.DialogShapes
import app.task.ui.PainterIcon
import app.welfare.FloatingGiftState
import ui.compose.debounceClickable

/**
 * One benefit line led by a check icon and padded 24 dp on each side; Alignment.Top keeps the icon
 * level with the first line when the text wraps.
 */
@Composable
fun BenefitItem(text: String) {
    val c = LocalAppColorScheme.current
    val t = LocalAppTypography.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        PainterIcon(
            painter = painterResource(R.drawable.hvla_ic_benefit_check)
        )
        Text(
            text = text,
            style = t.footnoteRegular.copy(lineHeight = 20.sp),
            color = c.grayText
        )
    }
}

/**
 * The title's glyphs are filled through a SpanStyle brush, so the shared gradient colours the text
 * itself rather than a background behind it.
 */
@Composable
fun GiftTitle(modifier: Modifier) {
    val t = LocalAppTypography.current
    val s0Text = stringResource(R.string.hvla_gift_title)
    Text(
        text = buildAnnotatedString {
            withStyle(SpanStyle(brush = GradientBrushes.gradientBrush)) { append(s0Text) }
        },
        style = t.title1Bold,
        modifier = modifier
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FloatingGiftDialog() {
    // Nothing is shown unless the floating gift is enabled
    val showFloatingGift by FloatingGiftState.visible.collectAsStateWithLifecycle()
    // This return comes before any remember call, so when visible turns false the closing flag
    // leaves composition with the rest of the dialog. A later show starts again with fresh state,
    // and both LaunchedEffects run again.
    if (!showFloatingGift) return

    val c = LocalAppColorScheme.current
    val t = LocalAppTypography.current
    val context = LocalContext.current

    // Whether the dialog is playing its close animation
    var isClosing by remember { mutableStateOf(false) }

    // Reset the closing state on enter
    LaunchedEffect(Unit) {
        isClosing = false
    }

    // 曝光埋点（每次弹窗展示打一次）
    LaunchedEffect(Unit) {
        EventAgent.logEvent("hvla_float_welfare_dialog_view", null)
    }

    // Target offset of the close animation, relative to the screen center
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val screenWidth = configuration.screenWidthDp.toFloat()
    val screenHeight = configuration.screenHeightDp.toFloat()
    // The offset is measured from the screen centre. On a 360 × 800 dp screen, x = 360 − 156 − 180
    // = 24 dp right and y = 42 − 400 = −358 dp (upward), and each is then converted to pixels. The
    // 156 matches the width given to the Lottie overlay below.
    val closeTargetX = with(density) { (screenWidth - 156 - screenWidth / 2).dp.toPx() }
    val closeTargetY = with(density) { (42 - screenHeight / 2).dp.toPx() }

    // One spec is shared so that scale, translation and alpha all start and end together.
    val closeAnimSpec = tween<Float>(durationMillis = 720, easing = FastOutSlowInEasing)
    // The isClosing guard limits the hide call to the run toward 0.05. A finished animation back
    // toward 1 does not hide the dialog.
    val floatScale by animateFloatAsState(
        targetValue = if (isClosing) 0.05f else 1f,
        animationSpec = closeAnimSpec,
        label = "hvla_close_scale",
        finishedListener = { if (isClosing) FloatingGiftState.hide() }
    )
    val floatTransX by animateFloatAsState(
        targetValue = if (isClosing) closeTargetX else 0f,
        animationSpec = closeAnimSpec,
        label = "hvla_close_tx"
    )
    val floatTransY by animateFloatAsState(
        targetValue = if (isClosing) closeTargetY else 0f,
        animationSpec = closeAnimSpec,
        label = "hvla_close_ty"
    )
    val floatAlpha by animateFloatAsState(
        targetValue = if (isClosing) 0f else 1f,
        animationSpec = closeAnimSpec,
        label = "hvla_close_alpha"
    )

    // The dismiss callback is empty and back press and outside clicks are switched off, so the CTA
    // button is the only way to close the dialog. Turning off the platform default width lets
    // fillMaxSize span the whole window.
    BasicAlertDialog(
        onDismissRequest = { },
        modifier = Modifier.fillMaxSize(),
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    scaleX = floatScale
                    scaleY = floatScale
                    translationX = floatTransX
                    translationY = floatTransY
                    alpha = floatAlpha
                }
        ) {
            // Chip with the floating step animation
            Box(modifier = Modifier.fillMaxWidth()) {
                GiftChip(Modifier)
                // A Box stacks its children in order, so the 156 × 54 dp animation draws over the
                // chip. Its negative offset moves it 12 dp left of and 29 dp above the Box's
                // top-start corner.
                FloatStepAnimation(
                    Modifier
                        .size(width = 156.dp, height = 54.dp)
                        .offset(x = -12.dp, y = (-29).dp)
                )
            }
            GiftTitle(Modifier)
            GiftCtaButton(Modifier, onClick = { isClosing = true })
        }
    }
}

@Composable
fun FloatStepAnimation(modifier: Modifier) {
    // The composition stays null until the asset is parsed, and the progress then loops without
    // end.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("lottie_float_step2.json"))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}

@Composable
fun GiftChip(modifier: Modifier) {
    val c = LocalAppColorScheme.current
    val t = LocalAppTypography.current
    val s0Chip = stringResource(R.string.hvla_gift_chip)
    // The modifier order sets the chip's look: clip first, so the gradient background and border
    // follow the chip shape. Padding comes last, so the gradient also fills the 6 dp and 1 dp
    // inset around the icon and text.
    Row(
        modifier = modifier
            .clip(DialogShapes.chipShape)
            .background(brush = GradientBrushes.gradientBrush)
            .border(1.dp, GradientBrushes.gradientBrush, DialogShapes.chipShape)
            .padding(horizontal = 6.dp, vertical = 1.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PainterIcon(
            painter = painterResource(R.drawable.hvla_ic_gift_limited),
        )
        Text(
            text = s0Chip,
            color = c.mainText,
            style = t.labelMedium,
        )
    }
}

@Composable
fun GiftCtaButton(modifier: Modifier, onClick: () -> Unit) {
    val t = LocalAppTypography.current
    val s0Text = stringResource(R.string.hvla_gift_cta)
    // The height is fixed at 48 dp, and 14 dp of vertical padding leaves 20 dp for the label. Clip
    // comes before background and the click handler so both keep the CTA shape, and padding comes
    // after them so the padded area is tappable too.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(DialogShapes.ctaShape)
            .background(brush = GradientBrushes.gradientBrush)
            .debounceClickable(debouncedDisabled = false) { onClick() }
            .padding(PaddingValues(horizontal = 16.dp, vertical = 14.dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = s0Text,
            style = t.headlineMedium,
            color = Color.White
        )
    }
}

/** [FloatingGiftDialog] under the name the main screen calls. */
@Composable
fun HvlaGiftDialog() = FloatingGiftDialog()
