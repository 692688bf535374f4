/*
 * Shows the home no-ads welfare card. WelfareContent collects the top-pop flag and
 * WelfareManager's no-ads state, and renders WelfareCard only when that state exists, is unlocked
 * and the flag is true. WelfareCard records its own width and shifts sideways by an Animatable
 * offset. It passes both, with its scope and close callback, to WelfareNoAdsSwipeHandler as its
 * pointer input. The card body gets the remaining completion count and the go and close callbacks.
 */
package welfare.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.main.WelfareViewModel
import app.download.EventAgent
import welfare.WelfareManager
import kotlin.math.roundToInt

@Composable
internal fun WelfareCard(modifier: Modifier, rewardCount: Int, onGoClick: () -> Unit, onCloseClick: () -> Unit) {
    val scope = rememberCoroutineScope()
    // Horizontal shift in pixels, applied by the offset modifier and shared with the pointer
    // handler.
    val offsetAnim = remember { Animatable(0f) }
    // The card width in pixels, updated on every size change; it stays 0 until the first layout.
    val eventViewWidth = remember { mutableIntStateOf(0) }
    Card(
        modifier = modifier
            .padding(
                vertical = 12.dp,
                horizontal = 8.dp
            )
            .fillMaxWidth(1f)
            .onSizeChanged { eventViewWidth.intValue = it.width }
            .offset {
                // The offset is read inside the lambda during placement, so animating it moves the
                // card without recomposition; 12.6f rounds to 13 px.
                IntOffset(
                    offsetAnim.value.roundToInt(), 0
                )
            }
            .pointerInput(
                Unit,
                remember(scope, offsetAnim, onCloseClick) {
                    WelfareNoAdsSwipeHandler(
                        scope,
                        offsetAnim,
                        onCloseClick,
                        eventViewWidth
                    )
                }
            ),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    ) {
        WelfareDialogCardContent(onGoClick, onCloseClick, rewardCount = rewardCount)
    }
}

@Composable
internal fun WelfareContent(modifier: Modifier, welfareViewModel: WelfareViewModel) {
    // Lifecycle-aware collection stops both flows while the lifecycle is below STARTED.
    val topPopState by welfareViewModel.topPopFlow.collectAsStateWithLifecycle()
    val uuState by WelfareManager.noAdsUIFlow.collectAsStateWithLifecycle()
    uuState?.let { uuState ->
        if (!uuState.isLocked && topPopState) {
            // The progress-view event fires only while exactly one completion is recorded.
            if (uuState.currentCompleteTimes == 1) EventAgent.logEvent("home_ad_free_task_progress_view", null)
            // Remaining count is required minus current: 3 required and 1 done shows 2. The
            // callbacks are remembered per view model, so the card gets stable lambdas.
            WelfareCard(modifier, uuState.requireCompleteTimes - uuState.currentCompleteTimes, remember(welfareViewModel) { { openNoAdsWelfare() } }, remember(welfareViewModel) { { closeNoAdsPop() } })
        }
    }
}

/** The home no-ads card ([WelfareContent]) under the name the main screen calls. */
@Composable
fun WelfareDialog(modifier: Modifier, welfareViewModel: WelfareViewModel) = WelfareContent(modifier, welfareViewModel)
