/*
 * Renders the create screen's bottom actions from State holders the caller passes in, reading each
 * value so the composable recomposes when any of them changes. Clicks go back to the view model:
 * the watch-ad row through a method reference and Generate through a remembered ThunkAction.
 */
package aigc.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.unit.dp
import app.aigc.notify.GenerateButton
import app.aigc.notify.WatchAdButton

/**
 * Bottom action area of the AI Create screen: the watch-ad row, hidden while
 * submitting or in preview, followed by the Generate button.
 */
@Composable
internal fun AigcCreateScreenContent(
    viewModel: AigcCreateViewModel,
    isSubmitting: State<Boolean>,
    showPreview: State<Boolean>,
    isVipUser: State<Boolean>,
    resolutionIndex: State<Int>,
    showResolutionSheet: State<Boolean>,
    creditCost: State<Int>,
) {
    // Pads above the navigation bar insets so neither button is drawn under the system navigation,
    // then adds fixed margins on every side.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.navigationBars)
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        if (!isSubmitting.value && !showPreview.value) {
            WatchAdButton(
                isVipUser = isVipUser.value,
                resolutionIndex = resolutionIndex.value,
                showResolutionPanel = showResolutionSheet.value,
                onClick = viewModel::onWatchAdClick,
            )
        }
        // ThunkAction tag 0 starts generation only while generateState is Idle, so taps during a
        // submission do nothing; remember keyed on the view model keeps one action instance across
        // recompositions.
        GenerateButton(
            usedCredits = creditCost.value,
            onClick = remember(viewModel) { ThunkAction(viewModel, 0) },
        )
    }
}
