/*
 * Draws a painter as a square image, 24dp by default, with no content description. The theme's
 * iconTint is applied only while enabled is true. Disabling the icon, or having no theme iconTint,
 * draws the painter's own colors.
 */
package app.compose.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import rf.ThemeDefaults

@Composable
fun Icon(
	modifier: Modifier = Modifier,
	painter: Painter,
	size: Dp = 24.dp,
	tint: ColorFilter? = ThemeDefaults.LocalColorScheme.current.iconTint?.let { ColorFilter.tint(it) },
	enabled: Boolean = true
) {
 	Image(
		painter = painter,
		contentDescription = null,
		modifier = modifier.size(size),
		colorFilter = if(enabled) tint else null
	)
}
