/*
 * Shows one of two centred placeholders inside 16dp padding: the text in the theme's sub-text
 * colour, or a spinner in the accent colour.
 */
package app.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColorScheme
import instagram.video.downloader.story.saver.ig.R

/**
 * The state of a list that has nothing to show yet: the [text] when [showText] is true, else a
 * spinner [size] wide while it loads.
 */
@Composable
fun StatusView(showText: Boolean, text: () -> String, size: Dp = 40.dp) {
    Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.Center) {
        // text is a lambda called only on this branch, so the string is never built while the
        // spinner shows.
        if (showText) {
            Text(text = text(), color = LocalAppColorScheme.current.subTextColor)
        } else {
            // size applies to the spinner alone and defaults to 40dp; the text branch ignores it.
            CircularProgressIndicator(
                modifier = Modifier.size(size),
                color = colorResource(R.color.colorAccent)
            )
        }
    }
}
