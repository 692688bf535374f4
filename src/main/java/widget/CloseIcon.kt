/*
 * Draws the close drawable at a fixed 24dp, centred in a Box. The caller's modifier sizes the Box,
 * so a larger size or a click modifier widens the tap area without enlarging the icon. The tint
 * colours the drawable.
 */
package widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import instagram.video.downloader.story.saver.ig.R

/** A 24dp close cross in [tint], centred in the space [modifier] gives it (the touch target). */
@Composable
fun CloseIcon(modifier: Modifier = Modifier, tint: Color) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(R.drawable.common_ic_close_black),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = tint,
        )
    }
}
