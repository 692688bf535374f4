/*
 * Draws a full-width rounded card with the newer-version label and a right arrow, and calls
 * onClick on a debounced tap. The colours come from the current app colour scheme.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColorScheme
import instagram.video.downloader.story.saver.ig.R
import ui.modifier.debouncedClickable

/** The home's entry to a newer version of the app: its name and an arrow; a tap opens the upgrade. */
@Composable
fun NewVersionBanner(onClick: () -> Unit) {
    val colors = LocalAppColorScheme.current
    // Modifier order matters here: the first 16dp padding is an outer margin outside the
    // background and the click area, while the last padding sits inside the card, so taps on the
    // inner padding still count.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(colors.tabBg, RoundedCornerShape(12.dp))
            .debouncedClickable(flag = false) { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight of 1f makes the label take all the free width, which pushes the arrow to the
        // end of the row.
        Text(
            text = stringResource(R.string.setting_newer_version),
            modifier = Modifier.weight(1f),
            color = colors.mainText,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
        )
        Spacer(Modifier.width(8.dp))
        // The arrow is decorative, so it has no content description and the label speaks for the
        // card.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colors.iconTint,
        )
    }
}
