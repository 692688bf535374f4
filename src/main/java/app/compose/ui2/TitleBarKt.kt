/*
 * Draws a 48dp-high, full-width title bar holding a tappable leading icon and an optional one-line
 * title. TitleBarWithIcon sizes the bar and pins its content to the top start. TitleBarContent
 * lays out the icon and title in a vertically centered row.
 */
package app.compose.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.modifier.debouncedClickable
import rf.ThemeDefaults

@Composable
fun TitleBarWithIcon(
	modifier: Modifier,
	titleIconPainter: Painter,
	title: String,
	endPadding: Dp = 16.dp,
	onTitleIconClick: () -> Unit
) {
	val colorScheme = ThemeDefaults.LocalColorScheme.current
	Box(
		modifier = modifier
			.fillMaxWidth()
			.height(48.dp),
		contentAlignment = Alignment.TopStart
	) {
		// The end padding is set on the row itself rather than the outer Box, so it limits how far
		// a long title can reach before it is ellipsized.
		TitleBarContent(
			modifier = Modifier.padding(end = endPadding),
			titleIconPainter = titleIconPainter,
			title = title,
			onTitleIconClick = onTitleIconClick
		)
	}
}

@Composable
fun TitleBarContent(
	modifier: Modifier,
	titleIconPainter: Painter,
	title: String,
	onTitleIconClick: () -> Unit
) {
	val colorScheme = ThemeDefaults.LocalColorScheme.current
	Row(
		modifier = modifier,
		verticalAlignment = Alignment.CenterVertically
	) {
		// Remembered per onTitleIconClick, so the click wrapper is recreated only when the
		// callback changes.
		val onIconClick = remember(onTitleIconClick) { { onTitleIconClick() } }
		// Padding comes after the clickable, so the tap target includes it. The default 24dp icon
		// plus 16dp on each side gives a 56dp-wide target, and 12dp above and below gives 48dp,
		// the bar's full height.
		Icon(
			modifier = Modifier.debouncedClickable(onClick = onIconClick).padding(horizontal = 16.dp, vertical = 12.dp),
			painter = titleIconPainter
		)
		// With an empty title only the icon is drawn; a non-empty title is semibold 17sp on one
		// line, ellipsized when too long.
		if(title.isNotEmpty()) {
			Text(
				text = title,
				color = colorScheme.mainText,
				fontSize = 17.sp,
				fontWeight = FontWeight.SemiBold,
				overflow = TextOverflow.Ellipsis,
				maxLines = 1
			)
		}
	}
}
