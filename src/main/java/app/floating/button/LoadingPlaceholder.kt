/*
 * Draws a full-width box, 120 dp tall, with a 32 dp accent-coloured spinner centred in it, to hold
 * that space while content loads.
 */
package app.floating.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import instagram.video.downloader.story.saver.ig.R

/** A spinner in place of content that is still loading. */
@Composable
fun loadingPlaceholder() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is passed, so the indicator spins without end until the placeholder
        // leaves composition.
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp),
            color = colorResource(R.color.colorAccent)
        )
    }
}
