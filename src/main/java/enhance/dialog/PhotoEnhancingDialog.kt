/*
 * Shows the progress card for a photo enhancement, with a spinning, pulsing, colour-shifting
 * loading icon above two centred text lines and a close icon that appears only after a delay.
 * PhotoEnhancingPage collects three StateFlows, so each newly emitted progress or tip string
 * recomposes the matching Text. showLoading runs its own infinite transition and takes only the
 * caller's modifier. The caller's onDismiss runs only when the delayed close icon is tapped.
 */
package enhance.dialog

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog2.ComposeUiHelper
import logging.AppLog
import ui.compose.clickable
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.flow.StateFlow

/**
 * All three animations share one infinite transition and run for as long as this composable stays
 * in composition. Nothing outside the function can pause or read them.
 */
@Composable
fun showLoading(modifier: Modifier) {
    // 为这圈渐变加载文件创建一个无限循环动画
    val infiniteTransition = rememberInfiniteTransition(label = "loading")
    // 1. 无限旋转
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(2200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "rotationAnim"
    )
    // 2. 呼吸缩放
    val scale by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1100, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "scaleAnim"
    )
    // 3. 颜色渐变
    val colorProgress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(800, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "colorAnim"
    )
    // 使用 Compose 的 lerp 进行颜色插值
    val animatedColor = lerp(
        Color(0xFF9D7BFF),
        Color(0xFFFF7BDC),
        colorProgress
    )
    // One full turn takes 2200 ms. Scale goes 1 to 1.1 in 1100 ms and back in 1100 ms, so a pulse
    // also lasts 2200 ms and lines up with each turn. The colour goes one way in 800 ms, so it
    // cycles every 1600 ms and drifts against the spin.
    Image(
        painter = painterResource(R.drawable.ai_progress_15_00000),
        modifier = modifier.size(72.dp).graphicsLayer {
            // The transform is applied in the graphics layer, so it never triggers relayout.
            // Rotation and scale pivot on the layer centre by default.
            rotationZ = rotation
            // At the peak scale of 1.1 the 72 dp icon draws at about 79.2 dp. Its layout slot
            // stays 72 dp, so nearby content does not move.
            scaleX = scale
            scaleY = scale
        },
        colorFilter = ColorFilter.tint(animatedColor, BlendMode.Modulate),
        contentDescription = "loading"
    )
}
/**
 * Call this from a dialog host that owns onDismiss. This function only reports the tap and never
 * hides anything itself.
 */
@Composable
fun PhotoEnhancingPage(
    stepProgressStrFlow: StateFlow<String>,
    stepTipFlow: StateFlow<String>,
    configurationPortraitFlow: StateFlow<Boolean>,
    onDismiss: () -> Unit
) {
    // Each collectAsState subscribes for the life of this composition and starts from the flow's
    // current value, so the first frame already shows text.
    val stepProgressStr by stepProgressStrFlow.collectAsState()
    val stepTip by stepTipFlow.collectAsState()
    val configurationPortrait by configurationPortraitFlow.collectAsState()
    // 6秒后显示关闭按钮
    var showClose by remember { mutableStateOf(false) }
    // The Unit key means the timer starts once per entry into composition, and recomposition never
    // restarts it. If the page leaves composition, the coroutine is cancelled. On re-entry the
    // remembered flag is false again and the 6000 ms wait starts over.
    LaunchedEffect(Unit) {
        kotlinx.coroutines.delay(6000)
        showClose = true
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = ComposeUiHelper.resolveThemeColor(R.attr.common_bg_dialog),
                shape = RoundedCornerShape(24.dp)
            )
    ) {
        // The orientation value is read only by this log line, and the layout below is the same in
        // portrait and landscape.
        AppLog.debug { "configurationPortrait: $configurationPortrait" }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            // Spacer heights of 32, 16, 4 and 24 dp set the card's vertical rhythm. The card
            // height is the sum of these and the content, because of wrapContentHeight.
            showLoading(
                modifier = Modifier
                    .size(72.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stepProgressStr,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 20.sp
                )
            )


            Spacer(modifier = Modifier.height(4.dp))
            // The tip is capped at two lines, so a long tip is cut off instead of making the card
            // taller.
            Text(
                text = stepTip,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = TextStyle(
                    color = ComposeUiHelper.resolveThemeColor(R.attr.common_text_grey),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 16.sp
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
        // This child is declared after the Column, so it draws over the card's top-end corner
        // instead of taking up space in the column.
        if (showClose) {
            Image(
                painter = painterResource(R.drawable.common_ic_close_white),
                contentDescription = "Close",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(12.dp)
                    .clickable { onDismiss() },
                colorFilter = ColorFilter.tint(
                    ComposeUiHelper.resolveThemeColor(R.attr.common_text_grey)
                )
            )
        }
    }
}
