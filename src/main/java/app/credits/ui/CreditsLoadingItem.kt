/*
 * Shows a 44 dp circular progress indicator, tinted with the scheme's primary color, as one item
 * of a lazy list, centered across the width and placed 180 dp below the item's top.
 */
package app.credits.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColorScheme

@Composable
internal fun LazyItemScope.CreditsLoadingItem(
    style: AppColorScheme
) {
    // Full width gives Alignment.Center room to center the spinner horizontally, while the top
    // padding alone sets how far down it sits.
    val modifier = Modifier.fillMaxWidth().padding(top = 180.dp)
    val alignment = Alignment.Center
    Box(modifier = modifier, contentAlignment = alignment) {
        CircularProgressIndicator(
                modifier = Modifier.size(44.dp),
                color = style.primary
        )
    }
}
