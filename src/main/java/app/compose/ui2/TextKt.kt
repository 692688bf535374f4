/*
 * Renders one Text whose color defaults to the theme's main text color and whose size defaults to
 * 17sp.
 */
package app.compose.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import rf.ThemeDefaults

/**
 * fontWeight may be null; it is passed to Text unchanged, defaulting to FontWeight.Bold.
 */
@Composable
fun TitleText(
	modifier: Modifier,
	color: Color = ThemeDefaults.LocalColorScheme.current.mainText,
	text: String,
	fontSize: TextUnit = 17.sp,
	fontWeight: FontWeight? = FontWeight.Bold
) {
	// Only color, size and weight are set here, so wrapping, line count and overflow keep Text's
	// own defaults; long titles can span several lines.
	Text(
		text = text,
		modifier = modifier,
		color = color,
		fontSize = fontSize,
		fontWeight = fontWeight
	)
}
