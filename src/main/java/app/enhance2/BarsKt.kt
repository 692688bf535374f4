/*
 * Draws the bar frame on a Compose Canvas, delegating each draw to a BarsDrawer built from the
 * inputs.
 */
@file:JvmName("BarsKt")

package app.enhance2

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun DrawBars(
    modifier: Modifier,
    barColor: Color,
    highlightColor: Color,
    strokeWidth: Dp,
    progress: Int,
) {
    // Keyed on all four inputs, so the drawer is rebuilt only when one of them changes.
    Canvas(
        modifier = modifier,
        onDraw = remember(strokeWidth, barColor, highlightColor, progress) {
            BarsDrawer(strokeWidth, barColor, highlightColor, progress)
        }
    )
}
