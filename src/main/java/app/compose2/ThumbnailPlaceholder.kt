/*
 * Shows the given drawable resource as a 16dp white icon with no content description, so it is
 * treated as decorative.
 */
package app.compose2

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun ThumbnailPlaceholder(iconRes: Int) {
    Icon(painterResource(iconRes), null, Modifier.size(16.dp), Color.White)
}
