/*
 * Builds a lazy-list item that shows a date as a 45 dp high row, aligned to the start edge.
 * Today's and yesterday's dates get localized string resources, and any other date is formatted
 * with dateFormatter.
 */
package app.credits.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.theme.AppColorScheme
import app.theme.AppTypography
import instagram.video.downloader.story.saver.ig.R
import java.time.LocalDate

internal fun dateHeaderItem(
    date: LocalDate,
    textStyles: AppTypography,
    palette: AppColorScheme
): @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Today is read from the system clock in the default zone when the row composes, so the
        // label reflects the date at that moment.
        val today = LocalDate.now()
        Text(
            text = when (date) {
                today -> stringResource(R.string.today)
                // The when matches by equality, so only exactly one day back is labelled
                // yesterday; anything older falls to dateFormatter.
                today.minusDays(1) -> stringResource(R.string.yesterday)
                else -> date.format(dateFormatter)
            },
            style = textStyles.calloutMedium,
            color = palette.mainText
        )
    }
}
