/*
 * Shows a rating prompt dialog whenever the shared MainUiState flag is true, using Material3 and
 * Lottie animations. ShowScoreDialogIfNeeded collects that flag and composes
 * ScoreDialogStarsStyleA. That dialog logs a show event once, asks FhdManager whether this is the
 * first download to pick its body text, and renders a title, a looping arrow animation, the text
 * and a submit button. The submit button logs a click and runs ViewRateCloseAction(0). Back press,
 * outside taps and onDismissRequest do nothing, so the dialog leaves the screen only when the flag
 * turns false. StarsLottieAnimation plays a one-shot star animation and reports its end through a
 * callback.
 */
@file:JvmName("ScoreDialogStarsComposeKt")

package app.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.R
import app.parse.FhdManager
import app.download.EventAgent
import app.main.MainUiState
import kotlinx.coroutines.delay

/**
 * Column width in dp; because usePlatformDefaultWidth is false, this value alone sets the dialog
 * width.
 */
const val DIALOG_WIDTH = 260f
const val TEXT_OFFSET = 212f
const val STAR_ICON_SIZE = 42f
const val STAR_SPACING = 5f
/**
 * The button fills the column's inner width, 260 minus 24 padding on each side, which gives 212dp.
 */
const val BUTTON_HEIGHT = 48f   // Submit按钮高度

@Composable
fun ShowScoreDialogIfNeeded() {
    // collectAsStateWithLifecycle pauses collection below the STARTED state and keeps the last
    // value meanwhile.
    val showDialog by MainUiState.showRateDialog
        .collectAsStateWithLifecycle()

    // When the flag turns false the dialog leaves composition and its remembered state is dropped,
    // so the next true starts fresh and the show event is logged again.
    if (showDialog) {
        ScoreDialogStarsStyleA()
    }
}


@Composable
fun StarsLottieAnimation(
    modifier: Modifier,
    onAnimationEnd: () -> Unit
) {
    // The composition loads from assets asynchronously and is null until ready; nothing is drawn
    // meanwhile.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("score_star_anim.json")
    )

    // With one iteration, progress rises from 0 to 1 once and then holds at 1.
    val animatable = animateLottieCompositionAsState(
        composition = composition,
        iterations = 1
    )

    // Keyed on progress, so the effect restarts on each change; once progress holds at 1f the key
    // stops changing and onAnimationEnd fires once per play.
    LaunchedEffect(animatable.progress) {
        if (animatable.progress >= 1f) {
            onAnimationEnd()
        }
    }

    // Passing progress as a lambda lets it be read at draw time instead of recomposing on every
    // frame.
    LottieAnimation(
        composition = composition,
        progress = { animatable.progress },
        modifier = modifier,
        contentScale = ContentScale.Fit
    )
}

@Composable
fun ArrowLottieAnimation(
    modifier: Modifier
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("score_star_arrow.json")
    )

    // Progress wraps from 1 back to 0 endlessly, so this animation has no end callback.
    val animatable = animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    LottieAnimation(
        composition = composition,
        progress = { animatable.progress },
        modifier = modifier,
        contentScale = ContentScale.Fit
    )
}




@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScoreDialogStarsStyleA() {
    // viewModel() returns the same instance from the nearest ViewModelStoreOwner across
    // recompositions.
    val viewModel: ScoreDialogViewModel = viewModel()
    val context = LocalContext.current
    val palette = app.theme.LocalAppColorScheme.current
    // remember keeps these flags across recompositions but resets them each time the dialog enters
    // composition.
    val closeRequested = remember { mutableStateOf(false) }
    val showStars = remember { mutableStateOf(false) }

    val showTitle = remember { mutableStateOf(true) }
    val showArrow = remember { mutableStateOf(false) }

    // The Unit key means this runs once per entry into composition.
    LaunchedEffect(Unit) {
        delay(500)            // 延迟 0.5 秒
        showTitle.value = true
    }

    val downloadSuccess = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // Logged once per showing, not on each recomposition.
        EventAgent.logEvent("view_rate_show", null)
    }
    LaunchedEffect(Unit) {
        // Until this effect runs downloadSuccess is false, so the first frame shows the generic
        // tips text and may switch afterwards.
        downloadSuccess.value = FhdManager.isFirstFhdDownload()
    }

    // With an empty onDismissRequest and both dismiss flags off, only the showRateDialog flag can
    // remove the dialog.
    BasicAlertDialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        )
    ) {
        // clip comes before background so the fill is rounded, and padding comes after so the
        // content sits inside the colored area.
        Column(
            modifier = Modifier
                .width(DIALOG_WIDTH.dp)
                .wrapContentHeight()
                .clip(RoundedCornerShape(16.dp))
                .background(palette.bgTopBar)
                .padding(horizontal = 24.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // 标题
            Text(
                text = stringResource(R.string.like_app_rate_now),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                color = palette.textPrimary,
                textAlign = TextAlign.Left,
                modifier = Modifier.fillMaxWidth()
            )

              // offset moves only the drawing, not the layout, so the spacer below keeps its
              // position.
              ArrowLottieAnimation(
                  modifier = Modifier
                      .align(Alignment.CenterHorizontally)
                      .offset(y = -3.dp) // 调整箭头位置
              )

            Spacer(modifier = Modifier.height(18.dp))

            // 文案
            if (downloadSuccess.value) {
                Text(
                    text = stringResource(id = R.string.first_hd_enjoy),
                    fontSize = 16.sp,
                    color = palette.textPrimary,
                    textAlign = TextAlign.Left,
                    lineHeight = 24.sp   // ✅ 行间距自适应（1.5倍）
                )

            } else {
                Text(
                    text = stringResource(R.string.like_app_rate_tips),
                    fontSize = 16.sp,
                    color = palette.textPrimary,
                    textAlign = TextAlign.Left
                )
            }

            // 按钮
            Button(
                onClick = {
                    showStars.value = false
                    closeRequested.value = true
                    EventAgent.logEvent("click_rate_submit", null)
                    ViewRateCloseAction(0).invoke()
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF3B96FF),  // 按钮统一蓝色
                    contentColor = Color.White
                ),
                shape = RoundedCornerShape(
                    bottomStart = 16.dp,
                    bottomEnd = 16.dp
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(BUTTON_HEIGHT.dp)
            ) {
                Text(
                    text = stringResource(R.string.like_submit),
                    fontSize = 14.sp
                )
            }
        }
    }
}
