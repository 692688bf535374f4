/*
 * Shows a modal sheet where the user picks one ReportReason and submits it. AigcReportBottomSheet
 * draws nothing unless show is true. When shown, it hosts AigcReportContent in a ModalBottomSheet
 * that opens fully, with no drag handle and a transparent container. The content keeps the chosen
 * reason as local state, and the submit button stays inactive until a reason is picked. Submitting
 * does not hide the sheet, so the caller must set show back to false.
 */
package aigc.result

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.task.ui.PainterIcon
import app.style.AppColors
import app.style.AppShapes
import app.theme.LocalAppColorScheme as AppColorSchemeProvider
import app.theme.LocalAppTypography as AppTypographyLocals
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AigcReportBottomSheet(
    show: Boolean,
    onSubmit: (ReportReason) -> Unit,
    onDismiss: () -> Unit,
) {
    // Returning early drops this composable and AigcReportContent from composition. Each time show
    // turns true again, the sheet state and the selection start fresh.
    if (!show) return
    // With skipPartiallyExpanded set, the sheet opens straight to full height, and hide() animates
    // directly to hidden with no half-open step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Animates the sheet away before reporting the dismissal
    val hideSheet: () -> Unit = remember(scope, sheetState) {
        {
            // invokeOnCompletion runs both when the hide animation finishes and when it is
            // cancelled, so onDismiss is still called if the scope ends mid-animation.
            scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
        }
    }
    // A swipe down or a tap outside calls onDismiss directly, because the sheet animates itself
    // away in those cases.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.Transparent,
        dragHandle = null
    ) {
        // The close icon gets hideSheet rather than onDismiss, so tapping it slides the sheet down
        // before the caller is told.
        AigcReportContent(
            onSubmit = onSubmit, onDismiss = hideSheet
        )
    }
}


@Composable
fun ReportOption(label: String, selected: Boolean, onClick: () -> Unit) {
    val colorScheme = AppColorSchemeProvider.current
    val typography = AppTypographyLocals.current
    val shape = AppShapes.rounded
    // Clip comes first so the border, background and click ripple all follow the rounded shape.
    // The border is added only while this option is selected.
    Box(
        modifier = Modifier
            .clip(shape)
            .then(if (selected) Modifier.border(2.dp, colorScheme.primary, shape) else Modifier)
            .background(if (!colorScheme.isDark) AppColors.surfaceLight else AppColors.surfaceDark)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = colorScheme.mainText,
            style = typography.calloutRegular
        )
    }
}

@Composable
fun AigcReportContent(
    onSubmit: (ReportReason) -> Unit,
    onDismiss: () -> Unit
) {
    val colorScheme = AppColorSchemeProvider.current
    val typography = AppTypographyLocals.current

    // Null means nothing is chosen yet. remember keeps the value across recompositions but not
    // after the sheet leaves composition.
    var selected by remember { mutableStateOf<ReportReason?>(null) }
    val enabled = selected != null
    Column(modifier = Modifier.fillMaxWidth()) {

        //title
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title take all the leftover row width, which pushes the close
            // icon to the end of the row.
            Text(
                text = stringResource(R.string.report),
                color = colorScheme.mainText,
                style = typography.title2Bold,
                modifier = Modifier.weight(1f)
            )
            PainterIcon(
                painter = painterResource(R.drawable.ic_close),
                modifier = Modifier.clickable { onDismiss() })
        }
        Text(
            text = stringResource(R.string.aigc_report_content_violation),
            color = colorScheme.mainText,
            style = typography.caption1Regular,
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        Spacer(Modifier.height(12.dp))
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Shows one option per enum entry, in declaration order. Tapping an option replaces
            // the previous value, so at most one option is selected at a time.
            ReportReason.entries.forEach { r ->
                ReportOption(
                    label = stringResource(r.labelResId),
                    selected = r == selected,
                    onClick = { selected = r }
                )
            }
        }

        Spacer(Modifier.height(16.dp))
        // clickable is attached only when enabled. With no reason chosen, the button shows the
        // disabled color and ignores taps, with no ripple.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(52.dp)
                .clip(AppShapes.rounded)
                .background(if (enabled) colorScheme.primary else colorScheme.buttonDisableBg)
                .then(
                    if (enabled) Modifier.clickable {
                        // The click reads selected when it happens and passes the non-null reason
                        // to onSubmit. The let covers the nullable type even though enabled
                        // already implies a value.
                        selected?.let { onSubmit(it) }
                    } else Modifier
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.submit),
                color = Color.White,
                style = typography.title2Bold
            )
        }
        // Adds bottom space below the submit button inside the transparent sheet.
        Spacer(Modifier.height(32.dp))
    }
}
