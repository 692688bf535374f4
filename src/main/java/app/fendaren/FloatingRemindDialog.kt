/*
 * Shows a bottom sheet that asks the user to try one-click downloading, with a title, a two-step
 * guide animation, a confirm button, a "do not show again" toggle and a close icon.
 * FloatingRemindScreen watches MainUiState.showDownloadFinishDialog and, while it is true, logs a
 * view event, obtains the OverlayViewModel and hosts the stateless FloatingRemindDialog inside a
 * ModalBottomSheet. Every user action becomes an OverlayUiIntent sent to the view model. The
 * toggle's state is read back from the second element of the view model's floatingState. The sheet
 * leaves the screen only when the flag turns false; this code never clears it.
 */
package app.fendaren

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.floating.button.GuideAnimation
import app.floating.model.GuideData
import app.theme.LocalAppColorScheme
import app.main.MainUiState
import app.floating2.OverlayUiIntent
import app.floating2.OverlayViewModel
import app.download.EventAgent
import instagram.video.downloader.story.saver.ig.R

/**
 * Holds no state of its own. The caller supplies checked and receives every action through the
 * callbacks, so the toggle icon changes only after the caller passes a new checked value back in.
 */
@Composable
fun FloatingRemindDialog(checked: Boolean, onDismiss: () -> Unit, onClickConfirm: () -> Unit, onCheckChange: (Boolean) -> Unit) {
    val context = LocalContext.current
    val appColors = LocalAppColorScheme.current
    val colorSurface = appColors.pageBg
    val colorPrimary = appColors.primary
    val colorTextPrimary = appColors.mainText
    val colorTextSecondary = appColors.grayText
    val colorOnSurfaceVariant = appColors.iconTint

    // Children of this Box are stacked in order: first the gradient, then the content column drawn
    // over it, and last the close icon, which sits on top and receives taps in its corner. Only
    // the top corners are rounded because the sheet container is transparent, so this background
    // gives the sheet its visible shape.
    Box(
        modifier = Modifier.fillMaxWidth().background(color = colorSurface, shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
    ) {
        // Tint at the top of the sheet that fades out
        Box(
            modifier = Modifier.fillMaxWidth().height(250.dp)
                .background(Brush.verticalGradient(listOf(colorPrimary.copy(alpha = 0.2f), Color.Transparent)))
        )
        // The column has no offset, so it overlaps the 250dp gradient, which fades from primary at
        // 20% alpha to transparent behind the title and animation.
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp)
        ) {
            Text(
                text = stringResource(R.string.one_click_download),
                modifier = Modifier.fillMaxWidth(),
                color = colorTextPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Each GuideData pairs a caption string resource with an asset file name.
            GuideAnimation(Modifier.fillMaxWidth().wrapContentSize(Alignment.Center), list = listOf(GuideData(R.string.quick_download_desc, "lottie_float_step2.json"), GuideData(R.string.view_downloads_desc, "floating_long_press_guide.json")))
            Spacer(modifier = Modifier.height(24.dp))
            // This Text serves as the button. It has a fixed 52dp height, and wrapContentSize
            // centres the label inside the coloured area.
            Text(
                text = stringResource(R.string.try_free_now),
                modifier = Modifier.fillMaxWidth().height(52.dp).clickable { onClickConfirm() }
                    .background(color = colorPrimary, shape = RoundedCornerShape(12.dp))
                    .wrapContentSize(Alignment.Center),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The whole 52dp row is the tap target, not only the icon. Each tap reports the
            // negation of the current checked value.
            Row(
                modifier = Modifier.fillMaxWidth().height(52.dp).clickable { onCheckChange(!checked) },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The drawable is picked from checked. An unspecified tint keeps the drawable's
                // own colours. The adjacent text serves as the label, so no content description is
                // set.
                Icon(
                    painter = painterResource(if (checked) R.drawable.ic_selected_gray else R.drawable.ic_unselected_gray),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = stringResource(R.string.do_not_show_again),
                    color = colorTextSecondary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
        // Padding comes before size, so the 24dp icon sits 12dp in from the top and end edges.
        // Clickable comes after size, so the tap area is only the 24dp icon.
        Icon(
            painter = painterResource(R.drawable.ic_black_close),
            contentDescription = "Close",
            modifier = Modifier.align(Alignment.TopEnd).padding(top = 12.dp, end = 12.dp).size(24.dp).clickable { onDismiss() },
            tint = colorOnSurfaceVariant
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FloatingRemindScreen() {
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED.
    val showDialog by MainUiState.showDownloadFinishDialog.collectAsStateWithLifecycle()
    if (showDialog) {
        // The effect leaves composition when showDialog turns false. Each false-to-true change
        // therefore logs the event again, but recompositions while the sheet stays open log it
        // only once.
        LaunchedEffect(Unit) {
            EventAgent.logEvent("floating_download_pop_view", null)
        }
        // The view model is resolved from the nearest ViewModelStoreOwner, so every showing of the
        // sheet shares the same instance.
        val vm: OverlayViewModel = viewModel<OverlayViewModel>()
        val state = vm.floatingState.collectAsStateWithLifecycle()
        // With partial expansion skipped, the sheet opens straight to full height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Dismiss requests send the same intent as the close icon, so the flag changes only
        // through the view model's intents.
        ModalBottomSheet(
            onDismissRequest = { vm.sendIntent(OverlayUiIntent.DismissDialog) },
            sheetState = sheetState,
            containerColor = Color.Transparent,
            dragHandle = null
        ) {
            // Reading state.value inside the sheet content limits recomposition to this content
            // when floatingState changes.
            FloatingRemindDialog(
                checked = state.value.second,
                onDismiss = { vm.sendIntent(OverlayUiIntent.DismissDialog) },
                onClickConfirm = { vm.sendIntent(OverlayUiIntent.ConfirmDialog) },
                onCheckChange = { isChecked -> vm.sendIntent(OverlayUiIntent.CheckDialog(isChecked)) }
            )
        }
    }
}
