/*
 * Shows a full-screen, transparent dialog that confirms an ad-free reward. It appears only while
 * MainUiState.showAdFreeClaimSuccess is true with the lifecycle at least RESUMED, and
 * WelfareManager.noAdsUIFlow holds a non-null state. The dialog owns a remembered visible flag and
 * hands it to AdFreeClaimSuccessBody, which starts AutoHideCoroutine and wraps the card in
 * AnimatedVisibility. That coroutine first hides the card, then clears the shared flag, which
 * removes the dialog. AdFreeClaimSuccessContent draws the card, with TitleConstraints and
 * ButtonConstraints placing its title block and icon.
 */
package welfare.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.main.MainUiState
import app.theme.LocalAppColorScheme
import image.ResourceImage
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.welfare.state.NoAdsUIState
import welfare.WelfareManager

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdFreeClaimSuccessDialog() {
    val claimCounter = WelfareManager.claimCounter
    val noAdsState = WelfareManager.noAdsUIFlow.collectAsStateWithLifecycle()
    // Both conditions must hold in the same composition, and the null check also guards the !! in
    // RewardTimeContent.
    if (MainUiState.showAdFreeClaimSuccess
            .collectAsStateWithLifecycle(minActiveState = Lifecycle.State.RESUMED).value
        && noAdsState.value != null
    ) {
        // This is remembered only while the dialog is composed, so each new showing starts visible
        // and runs the auto-hide again.
        val visible = remember { mutableStateOf(true) }
        BasicAlertDialog(
            onDismissRequest = {},
            modifier = Modifier.fillMaxSize().background(Color.Transparent),
            properties = DialogProperties(
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            ),
            content = {
                AdFreeClaimSuccessBody(claimCounter, visible, noAdsState)
            }
        )
    }
}

@Composable
fun AdFreeClaimSuccessBody(
    claimCounter: Int, visible: MutableState<Boolean>,
    noAdsState: State<NoAdsUIState?>,
) {
    // The effect is keyed on the visible state object, so it starts once per showing. The new
    // AutoHideCoroutine built on each recomposition does not restart it, since only the key is
    // compared.
    LaunchedEffect(visible, AutoHideCoroutine(visible))
    AnimatedVisibility(visible = visible.value) {
        RewardTimeContent(noAdsState)
    }
}

@Composable
fun AdFreeClaimSuccessContent(rewardTime: Int, modifier: Modifier) {
    val colors = LocalAppColorScheme.current
    ConstraintLayout(
        modifier = modifier
            .height(219.dp)
            .background(colors.dialogBackground, RoundedCornerShape(28.dp))
            .border(
                6.dp,
                Brush.linearGradient(
                    listOf(
                        Color(0xFF9389F0),
                        Color(0xFFAD4EFF),
                        Color(0xFFED7CEA),
                        Color(0xFFFF41FA),
                    )
                ),
                RoundedCornerShape(28.dp)
            )
    ) {
        val title = createRef()
        val icon = createRef()
        Column(
            modifier = Modifier.padding(16.dp).constrainAs(title, TitleConstraints),
        ) {
            Text(
                text = stringResource(R.string.ad_free_congrats),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color(0xFF8057F5),
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold
            )
            val rewardTimeText = buildAnnotatedString {
                val text = stringResource(R.string.ad_free_time, rewardTime)
                append(text)
                // The highlight starts one character before the reward time and runs to the end.
                val start = text.indexOf(rewardTime.toString()) - 1
                if (start >= 0) {
                    addStyle(SpanStyle(color = Color(0xFFFF2667)), start, text.length)
                }
            }
            Spacer(Modifier.height(4.dp))
            Text(
                text = rewardTimeText,
                modifier = Modifier.padding(horizontal = 12.dp).align(Alignment.CenterHorizontally),
                color = Color(0xFF8057F5),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        }

        Box(
            modifier = Modifier.constrainAs(icon, remember(title) { ButtonConstraints(title) })
        ) {
            ResourceImage(
                Modifier.align(Alignment.BottomCenter),
                R.drawable.ad_free_claim_success_ic,
                ""
            )
        }
    }
}
