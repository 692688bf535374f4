/*
 * Lays out one clickable round icon per app, in list order, with the icons centred as a group.
 */
package app.download.social

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.social.links.SocialAppData

/**
 * The row of social app icons under the "how to download" tip of the empty downloading screen;
 * tapping one calls onApp with that app.
 */
@Composable
fun SocialAppRow(apps: List<SocialAppData>, onApp: (SocialAppData) -> Unit) {
    // spacedBy with CenterHorizontally puts 24dp between icons and centres the group. Four apps
    // take 4 × 40 + 3 × 24 = 232dp in the middle.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (app in apps) {
            // clip comes before clickable, so the touch ripple is cut to the circle. An empty list
            // draws an empty row.
            Image(
                painter = painterResource(app.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable { onApp(app) }
            )
        }
    }
}
