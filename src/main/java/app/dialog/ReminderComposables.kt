/*
 * Compose UI for a reminder shown before downloading. showReminderDialog lays out a rounded card
 * with a looping Lottie animation, a bold title, a short grey description and an accent-colored
 * button. showReminderLottie draws the animation. Tapping the button calls the onDismiss callback
 * the caller supplies, so the caller decides how the reminder is hidden.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.compose.debounceClickable
import app.dialog2.ComposeUiHelper.resolveThemeColor as attrColor
import app.util.DisplayInfo
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import instagram.video.downloader.story.saver.ig.R

/**
 * Loads the animation from the app's assets and replays it Int.MAX_VALUE times, which in practice
 * keeps it looping while it is on screen.
 */
@Composable
fun showReminderLottie(modifier: Modifier) {
    val composition = rememberLottieComposition(LottieCompositionSpec.Asset("lottie_select_reminder.json"))
    // composition.value stays null until the asset has loaded, and LottieAnimation draws nothing
    // until then.
    val animationState = animateLottieCompositionAsState(composition.value, iterations = Int.MAX_VALUE)
    // The caller's modifier comes first, so a height it sets fixes the constraints and the 160.dp
    // here only applies when the caller sets none; the animation is centered within that box.
    LottieAnimation(
        composition = composition.value,
        progress = { animationState.progress },
        modifier = modifier.height(160.dp).wrapContentSize(Alignment.Center),
        contentScale = ContentScale.FillHeight
    )
}

@Composable
fun showReminderDialog(onDismiss: () -> Unit) {
    // The card fills the available width, sizes its height to its content, and uses a
    // theme-attribute background with 24.dp rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(attrColor(R.attr.common_bg_dialog), RoundedCornerShape(24.dp))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(24.dp))
            // The animation height scales with the screen width (160 on a 360-wide screen)
            showReminderLottie(
                Modifier
                    .fillMaxWidth()
                    .height((DisplayInfo.screenWidthDp * 160 / 360).dp)
                    .padding(horizontal = 24.dp)
            )
            Spacer(Modifier.height(16.dp))
            // The title color comes from a theme attribute, so it follows the current theme.
            Text(
                text = stringResource(R.string.reminder_before_downloading),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = attrColor(R.attr.common_light_000000),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp
                )
            )
            Spacer(Modifier.height(6.dp))
            // The description is capped at two lines, and longer text is cut off.
            Text(
                text = stringResource(R.string.multiple_file_desc),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = TextStyle(
                    color = attrColor(R.attr.common_text_grey),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Light,
                    lineHeight = 16.sp
                )
            )
            // This 24.dp spacer plus the button's own 24.dp padding leaves 48.dp between the
            // description and the visible button.
            Spacer(Modifier.height(24.dp))
            // Padding comes before height, background and click handling. The colored, tappable
            // area is therefore 52.dp tall and inset 24.dp on every side, making the whole box
            // 100.dp tall, and taps in the padding do nothing.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp)
                    .height(52.dp)
                    .background(colorResource(R.color.colorAccent), RoundedCornerShape(12.dp))
                    .debounceClickable(onClick = { onDismiss() }),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.got_it),
                    color = colorResource(R.color.white),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 24.sp
                    )
                )
            }
        }
    }
}
