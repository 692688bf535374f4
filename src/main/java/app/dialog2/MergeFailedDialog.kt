/*
 * Renders a failure-tip dialog driven by DownloadFailedTipDialogViewModel. MergeFailedHost
 * collects visibleFlow and, while it is true, opens a full-width BasicAlertDialog whose body is
 * MergeFailedContent. The content resolves its title and button text from the view model's
 * primaryCode and secondaryCode, with resource fallbacks when they are null. It chooses between a
 * cancel/confirm pair and a single button by comparing the resolved title id.
 */
package app.dialog2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import app.task.ui.ButtonWithDefaults
import app.task.ui.PlainTextButton
import app.theme.LocalAppColorScheme
import instagram.video.downloader.story.saver.ig.R

@Composable
fun MergeFailedContent(viewModel: DownloadFailedTipDialogViewModel) {
    val colors = LocalAppColorScheme.current
    // primaryCode is used as a string resource id. When it is null, the merge-failed tip is shown;
    // for example, a null code renders fhd_merge_failed_tip.
    val titleRes = viewModel.primaryCode ?: R.string.fhd_merge_failed_tip
    val buttonRes = viewModel.secondaryCode ?: R.string.got_it
    Box(
        Modifier
            .padding(horizontal = 16.dp)
    ) {
        // This column draws the 24dp rounded card. Because the dialog turns off the platform
        // default width, the outer Box's 16dp padding is the only gap between the card and the
        // screen edges.
        Column(
            Modifier
                .fillMaxWidth()
                .background(colors.dialogBg, RoundedCornerShape(24.dp))
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp, bottom = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier.fillMaxWidth(),
                    color = colors.mainText,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
            }

            Spacer(modifier = Modifier.size(24.dp))

            // 区分不同弹窗的按钮处理逻辑
            if (titleRes == R.string.download_failed_403_tip) {
                // The layout depends on the resolved title id. The two-button row appears only
                // when primaryCode is the 403 tip, and buttonRes is not used in that case.
                Row(Modifier) {
                    // Cancel calls dismissTip, while confirm below calls resetState. resetState is
                    // the same call the dialog runs on a back press.
                    PlainTextButton(
                        Modifier.weight(1f).padding(start = 24.dp, end = 12.dp),
                        text = stringResource(R.string.cancel),
                        onClick = viewModel::dismissTip
                    )
                    ButtonWithDefaults(
                        Modifier.weight(1f).padding(start = 12.dp, end = 12.dp),
                        text = stringResource(R.string.confirm),
                        onClick = viewModel::resetState
                    )
                }
            }else {
                // 默认行为
                ButtonWithDefaults(
                    Modifier.padding(horizontal = 24.dp),
                    text = stringResource(buttonRes),
                    onClick = viewModel::dismissTip
                )
            }

            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}

/**
 * The default view model comes from viewModel(), using FailedTipViewModelFactory. It is scoped to
 * the current ViewModelStoreOwner, so callers in the same owner share one instance.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MergeFailedHost(
    viewModel: DownloadFailedTipDialogViewModel = viewModel(factory = FailedTipViewModelFactory())
) {
    val visible by viewModel.visibleFlow.collectAsState()
    // When visibleFlow turns false, the dialog leaves composition on the next recomposition.
    if (!visible) return

    // Outside taps do not close the dialog. A back press goes to resetState, so only the buttons
    // or the back key close it.
    BasicAlertDialog(
        onDismissRequest = viewModel::resetState,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        MergeFailedContent(viewModel)
    }
}
