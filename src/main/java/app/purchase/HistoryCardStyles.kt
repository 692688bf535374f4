/*
 * Shared shapes and colours for the history cells, plus a thin divider composable.
 */
package app.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColorScheme

/** The rounded card of a history cell. */
val CardShape = RoundedCornerShape(12.dp)

/** The capsule of the small badges (the "new" label, the retry badge and its ad tag). */
val BadgeShape = RoundedCornerShape(50)

/** The background of the "Ad" tag on a retry that costs an ad. */
val AdTagBackground = Color(0xFFFFE082)

/** A thin full-width line in the theme's divider colour. */
@Composable
fun AppDivider(modifier: Modifier) {
    // The caller's modifier is applied first, so its padding narrows the line. The colour comes
    // from LocalAppColorScheme, so it follows the current theme.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(LocalAppColorScheme.current.divider)
    )
}
