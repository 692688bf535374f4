/*
 * Composes a 280 dp wide rounded card with a close header above a single tappable history row. The
 * host supplies three callbacks, for close, history and a shown hook. The composable calls them
 * but keeps no state of its own.
 */
package app.floating.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog2.ComposeUiHelper
import app.floating2.FloatingWindowViewModel
import app.theme.LocalAppColorScheme
import instagram.video.downloader.story.saver.ig.R

/**
 * The panel of a long press on the floating button: a close header and the way to the download
 * history. [onShown] runs once the panel is in composition.
 */
@Composable
fun LongPressComponent(
    viewModel: FloatingWindowViewModel,
    onClickCancel: () -> Unit,
    onShown: () -> Unit,
    onClickHistory: () -> Unit,
) {
    val colorScheme = LocalAppColorScheme.current
    // Keyed on the view model, so onShown runs when the panel enters composition and runs again
    // only if a different view model is passed in. Plain recompositions do not repeat it.
    LaunchedEffect(viewModel) { onShown() }
    Column(
        modifier = Modifier
            .width(280.dp)
            .background(ComposeUiHelper.resolveThemeColor(R.attr.common_bg_dialog), RoundedCornerShape(16.dp))
    ) {
        closeHeader(onClickClose = onClickCancel)
        // clickable is applied before padding, so the tap area covers the whole padded row, not
        // only the text.
        Text(
            text = stringResource(R.string.download_history),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClickHistory() }
                .padding(horizontal = 16.dp, vertical = 14.dp),
            color = colorScheme.textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
