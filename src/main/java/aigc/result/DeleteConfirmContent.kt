/*
 * Draws the body of a delete confirmation dialog: a centred prompt above a row holding a Cancel
 * button and a Delete button. The class holds no state, and its two buttons only forward clicks to
 * onCancel and onDelete. Showing or dismissing the dialog and doing the deletion are therefore
 * left to whoever supplies those callbacks. The width comes from ScreenMetrics.contentWidthDp, and
 * the colours and text styles come from the injected scheme and typography.
 */
package aigc.result

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import instagram.video.downloader.story.saver.ig.R
import androidx.compose.ui.unit.dp
import app.core.ScreenMetrics
import app.dialog2.DialogSpacing
import app.theme.AppColorScheme
import app.theme.AppTypography

internal class DeleteConfirmContent(
    private val colors: AppColorScheme,
    private val typography: AppTypography,
    private val onCancel: () -> Unit,
    private val onDelete: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // clip comes before background, so the dialog background is drawn only inside the
        // DialogSpacing.spaceLarge shape. With the order swapped, the background would fill the
        // square corners.
        Column(
            modifier = Modifier
                .width(ScreenMetrics.contentWidthDp.dp)
                .clip(DialogSpacing.spaceLarge)
                .background(colors.dialogBg)
        ) {
            // The prompt's 8dp bottom padding plus the row's 16dp top padding gives 24dp between
            // the text and the buttons, matching the 24dp on the other sides.
            Text(
                text = stringResource(R.string.aigc_delete_generation_tips),
                color = colors.mainText,
                style = typography.headlineMedium,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 8.dp),
            )
            // The row has only vertical padding, so the buttons reach the column edges, with an
            // 8dp gap between them.
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Both boxes carry weight(1f), so they split the row width minus the 8dp gap
                // equally. clip is placed before clickable, so the touch ripple stays inside the
                // 8dp rounded corners.
                Box(
                    modifier = Modifier.weight(1f).height(40.dp).clip(RoundedCornerShape(8.dp))
                        .clickable(onClick = onCancel),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.cancel),
                        color = colors.grayText,
                        style = typography.subheadlineRegular,
                    )
                }
                // This box differs from Cancel only in its callback, the primary text colour
                // instead of grayText, and the subheadlineMedium style.
                Box(
                    modifier = Modifier.weight(1f).height(40.dp).clip(RoundedCornerShape(8.dp))
                        .clickable(onClick = onDelete),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.delete),
                        color = colors.primary,
                        style = typography.subheadlineMedium,
                    )
                }
            }
        }
    }
}
