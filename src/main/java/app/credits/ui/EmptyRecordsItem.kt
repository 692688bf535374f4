/*
 * Shows a gray "no records" message as one full-width lazy-list item, centered horizontally, 80 dp
 * below its top and set in the subheadline regular style.
 */
package app.credits.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColorScheme
import app.theme.AppTypography
import instagram.video.downloader.story.saver.ig.R

@Composable
internal fun LazyItemScope.EmptyRecordsItem(
    typography: AppTypography,
    style: AppColorScheme
) {
    // Full width gives Alignment.Center room to center the text horizontally; only the top padding
    // places it vertically, a smaller offset than the loading spinner's 180 dp.
    val modifier = Modifier.fillMaxWidth().padding(top = 80.dp)
    val alignment = Alignment.Center
    Box(modifier = modifier, contentAlignment = alignment) {
        Text(
                text = stringResource(R.string.no_records_yet),
                color = style.grayText,
                style = typography.subheadlineRegular
        )
    }
}
