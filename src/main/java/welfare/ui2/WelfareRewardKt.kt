/*
 * Builds the rewarded-video card of the welfare screen and the small looping progress animation
 * shown while an ad loads. rewardSection reads LoginFreeUIState for visibility, the daily claim
 * counts, the reward and remaining counts and the claimed flag. A separate RewardStatus decides
 * the label inside its action button. The info icon in the corner gets a LoginFreeDialogLauncher
 * built from the context and state, while taps on the button are forwarded to onClickReward, both
 * through debouncedClickable. showLoadingIndicator is the animation the button shows in its
 * loading branch.
 */
@file:JvmName("WelfareRewardKt")

package welfare.ui2

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import welfare.ui.debouncedClickable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import reward.RewardStatus
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.welfare.state.LoginFreeUIState

@Composable
fun showLoadingIndicator(modifier: Modifier) {
    // The composition is loaded from the app's assets and remembered across recompositions. Until
    // it is ready its value is null, and LottieAnimation draws nothing.
    val composition = rememberLottieComposition(LottieCompositionSpec.Asset("orange_progress_bar.json"))
    val progress = animateLottieCompositionAsState(composition.value, iterations = LottieConstants.IterateForever)
    // Progress is passed as a lambda so the value is read while drawing, not during composition.
    // This lets the animation advance each frame without recomposing this function.
    LottieAnimation(composition.value, { progress.value }, modifier.size(22.dp))
}

@Composable
fun rewardSection(
    modifier: Modifier,
    state: LoginFreeUIState,
    rewardState: RewardStatus,
    onClickReward: () -> Unit
) {
    // A hidden card returns before emitting anything, so it occupies no space.
    if (!state.show) {
        return
    }
    val context = LocalContext.current
    // As in the notification card, the Box's height comes from its 230dp minimum. The icon needs
    // only 28 + 90 = 118dp, and matchParentSize children do not count toward the size.
    Box(modifier = modifier.fillMaxWidth().heightIn(min = 230.dp)) {
        Image(
            painter = rememberDrawablePainter(AppCompatResources.getDrawable(context, R.drawable.welfare_bg_item)),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        // The info icon is pinned to the top-right corner. Its click handler is a
        // LoginFreeDialogLauncher created from the current context and state on each composition.
        Image(
            painter = painterResource(R.drawable.welfare_ic_item_info),
            contentDescription = null,
            modifier = debouncedClickable(
                Modifier.padding(top = 6.dp, end = 9.dp).size(18.dp).align(Alignment.TopEnd),
                null,
                false,
                LoginFreeDialogLauncher(context, state),
                7
            ),
            contentScale = ContentScale.Fit
        )
        Image(
            painter = painterResource(R.drawable.welfare_ic_free_download),
            contentDescription = null,
            modifier = Modifier.padding(start = 14.dp, top = 28.dp).size(90.dp).align(Alignment.TopStart),
            contentScale = ContentScale.Fit
        )
        Column(modifier = Modifier.fillMaxWidth().matchParentSize()) {
            // Two values fill the pattern in order, claimTime then totalDailyClaimTime, formatted
            // with the default locale.
            Text(
                text = String.format(stringResource(R.string.daily_claim), state.claimTime, state.totalDailyClaimTime),
                modifier = Modifier.fillMaxWidth().padding(start = 120.dp, top = 8.dp),
                color = Color.Gray.copy(alpha = 0.7f),
                fontSize = 12.sp
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The count in this title is the fixed string "1", not a value from the state.
            Text(
                text = stringResource(R.string.welfare_watch_video, "1"),
                modifier = Modifier.padding(start = 120.dp, end = 16.dp).fillMaxWidth(),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = String.format(stringResource(R.string.welfare_login_free_down_title), state.rewardTimes),
                modifier = Modifier.padding(start = 120.dp, end = 16.dp).fillMaxWidth(),
                color = Color(0xFF564DA5),
                fontSize = 13.sp
            )
            // This weighted spacer pushes the button and the remaining-count line down to the
            // bottom of the card.
            Spacer(modifier = Modifier.weight(1f))
            // A tap reaches onClickReward whatever the claimed flag or ad status is. This
            // composable only changes what the button shows, so any gating has to happen in the
            // caller.
            Box(
                modifier = debouncedClickable(
                    Modifier.padding(horizontal = 20.dp).fillMaxWidth().height(50.dp),
                    null,
                    false,
                    { onClickReward() },
                    5
                )
            ) {
                // The button background switches between the claimed and to-complete drawables
                // according to state.claimed, the same flag the label checks first.
                Image(
                    painter = rememberDrawablePainter(
                        AppCompatResources.getDrawable(
                            context,
                            if (state.claimed) R.drawable.welfare_bg_item_claimed else R.drawable.welfare_bg_item_to_complete
                        )
                    ),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds
                )
                Row(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp).padding(bottom = 4.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The order of checks matters. Claimed wins over every ad status, then LOADING
                    // is checked, and then any status other than IDEA, SUCCESS_REWARD and
                    // SUCCESS_INT counts as a failure. Only those three statuses reach the
                    // to-complete label; for example, claimed = false with SUCCESS_INT shows "to
                    // complete".
                    if (state.claimed) {
                        Text(
                            text = stringResource(R.string.claimed),
                            modifier = Modifier,
                            color = Color(0xFF808080),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    } else if (rewardState == RewardStatus.LOADING) {
                        // The 22dp Lottie spinner sits 4dp to the left of the loading text, and
                        // the Row centres the pair.
                        showLoadingIndicator(Modifier)
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = stringResource(R.string.ad_loading),
                            modifier = Modifier,
                            color = Color(0xFFC66F08),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    } else if (rewardState != RewardStatus.IDEA && rewardState != RewardStatus.SUCCESS_REWARD
                        && rewardState != RewardStatus.SUCCESS_INT
                    ) {
                        // Ad failed to load: offer a reload
                        Image(
                            painter = painterResource(R.drawable.ic_reload2),
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            contentScale = ContentScale.Fit
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = stringResource(R.string.ad_load_failed),
                            modifier = Modifier,
                            color = Color(0xFFC66F08),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.to_complete),
                            modifier = Modifier,
                            color = Color(0xFFC66F08),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
            // remainNoAdsTimes is passed as a format argument to stringResource. wrapContentSize
            // centres the short text within the full padded width.
            Text(
                text = stringResource(R.string.welfare_free_down_remain, state.remainNoAdsTimes),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).wrapContentSize(Alignment.Center),
                color = Color.Black.copy(alpha = 0.3f),
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium
            )
            // This is the bottom margin under the remaining-count line; the weighted spacer above
            // takes whatever height these fixed pieces leave.
            Spacer(modifier = Modifier.height(36.dp))
        }
    }
}
