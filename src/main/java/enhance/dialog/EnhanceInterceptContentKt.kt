/*
 * Compose content for the enhance intercept dialog. It reads the VIP status, the credits count and
 * the ad-loading flag as observed state. It then lays out a title, a description and two buttons
 * in a themed column. The watch-ad button only starts the reward job while the view model's result
 * code is positive. The generate button launches the generate step in the view model's scope. Both
 * click lambdas are remembered per view model, so the buttons get stable callbacks across
 * recompositions.
 */
@file:JvmName("EnhanceInterceptContentKt")

package enhance.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import app.aigc.notify.GenerateButton
import app.aigc.notify.WatchAdButton
import androidx.lifecycle.viewModelScope
import app.enhance2.PhotoEnhanceViewModel
import app.enhance2.WatchAdClickJob
import app.enhance2.onGenerateClick
import kotlinx.coroutines.launch
import app.dialog2.ComposeUiHelper
import app.enhance2.AigcCreditsViewModel
import instagram.video.downloader.story.saver.ig.R
import purchase.getProductFlow
import purchase.hasAnyEntitlement

/**
 * Layout content for the enhance intercept dialog: title, description,
 * the watch-ad button and the generate button.
 *
 * - `isVip`: `getProductFlow().collectAsState(hasAnyEntitlement())`
 * - `credits`: `viewModel.resultCodeFlow.collectAsState()`
 * - `isAdLoading`: `viewModel.loadingFlow.collectAsState()`
 * - `needsCredits`: `AigcCreditsViewModel.resolveCreditCost()`
 */
@Composable
internal fun InterceptContent(viewModel: PhotoEnhanceViewModel) {
    // Until the product flow emits, the state starts from the current entitlement check rather
    // than a fixed false, so a subscriber does not briefly see the free UI.
    val isVip by getProductFlow().collectAsState(initial = hasAnyEntitlement())
    // The no-argument collectAsState only exists for StateFlow, so both flows here always carry a
    // current value, and any change to them recomposes this content.
    val credits by viewModel.resultCodeFlow.collectAsState()
    val isAdLoading by viewModel.loadingFlow.collectAsState()
    // This is read as a plain value on each recomposition and is not observed, so a change in the
    // cost only appears when something else triggers a recomposition.
    val needsCredits = AigcCreditsViewModel.resolveCreditCost()

    // The background colour comes from a theme attribute, so it follows the active light or dark
    // theme.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                ComposeUiHelper.resolveThemeColor(R.attr.common_light_FFFFFF)
            ),
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.ai_photo_video_enhance),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp,
            ),
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.enhance_intercept_desc),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp,
            ),
        )
        Spacer(modifier = Modifier.height(20.dp))
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            // The ad-loading flag is passed in as the button's exhausted argument. Keying remember
            // on the view model means a new view model gets a new click lambda, and otherwise the
            // same instance is reused.
            WatchAdButton(
                isVip = isVip,
                credits = credits,
                exhausted = isAdLoading,
                onWatchAdClick = remember(viewModel) { { onWatchAdClick(viewModel) } },
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The launch runs in viewModelScope, so the generate work is not cancelled when this
            // composable leaves, only when the view model is cleared.
            GenerateButton(
                index = needsCredits,
                onGenerateClick = remember(viewModel) { { viewModel.viewModelScope.launch { onGenerateClick(viewModel) } } },
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * The watch-ad button: while free times are left (a positive count), an ad is shown and its
 * reward starts the enhance.
 */
private fun onWatchAdClick(viewModel: PhotoEnhanceViewModel) {
    // A click does nothing when the count is 0 or negative. With a count of 2, for example, one
    // reward job is launched per click.
    if (viewModel.resultCode.value > 0) {
        // The job runs in the view model's scope, so it outlives the dialog's composition.
        viewModel.viewModelScope.launch { WatchAdClickJob(viewModel).run() }
    }
}
