/*
 * Passes the reward time from the no-ads state into AdFreeClaimSuccessContent at full width with
 * 30 dp side padding.
 */
package welfare.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import selnevia.instagram.video.downloader.photo.welfare.state.NoAdsUIState

@Composable
fun AnimatedVisibilityScope.RewardTimeContent(uiState: State<NoAdsUIState?>) {
    // The AnimatedVisibilityScope receiver limits calls to AnimatedVisibility content. The !!
    // needs a non-null state, which the dialog checks before it opens.
    AdFreeClaimSuccessContent(
        rewardTime = uiState.value!!.rewardTime,
        modifier = Modifier.padding(horizontal = 30.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    )
}
