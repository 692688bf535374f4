/*
 * Lays out a centred column that grows as needed. The spinner is always shown, the text only when
 * it is non-empty, and cancel only while showCancelButton is true.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColorScheme
import app.theme.AppTypography
import instagram.video.downloader.story.saver.ig.R

/**
 * The inside of the loading card: a spinner over the loading text, and a cancel action once the
 * caller's [showCancelButton] turns true. Cancel calls [onDismiss].
 */
@Composable
fun LoadingDialogCard(
    colors: AppColorScheme,
    typography: AppTypography,
    text: String,
    showCancelButton: State<Boolean>,
    onDismiss: () -> Unit,
) {
    // The 160dp minimum width stops the card from shrinking to the 36dp spinner when there is no
    // text.
    Column(
        modifier = Modifier.widthIn(min = 160.dp).padding(horizontal = 24.dp, vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(modifier = Modifier.size(36.dp), color = colors.primary)
        // Empty text drops both the text and its spacer, so no gap is left under the spinner.
        if (text.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(text = text, style = typography.subheadlineRegular, color = colors.mainText, textAlign = TextAlign.Center)
        }
        // Reading the State here subscribes this composable. When the caller sets it true, the
        // card recomposes and shows cancel without a new parameter.
        if (showCancelButton.value) {
            Spacer(modifier = Modifier.height(12.dp))
            // clickable comes before padding, so the 8dp padding is part of the touch area.
            Text(
                text = stringResource(R.string.cancel),
                style = typography.subheadlineMedium,
                color = colors.primary,
                modifier = Modifier.clickable { onDismiss() }.padding(8.dp),
            )
        }
    }
}
