/*
 * Draws a full-width button whose click is debounced and whose single-line label is ellipsized
 * when too long. ClickableButton fills in theme and size defaults, then hands everything except
 * the text to ButtonContainer. ButtonContainer builds the shaped, clickable row, and
 * ClickableButton supplies a Text as that row's content. ButtonLabel is a standalone centered Text
 * wrapper that ClickableButton does not call.
 */
package app.compose.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import ui.modifier.debouncedClickable
import rf.ColorScheme
import rf.ThemeDefaults

@Composable
fun ButtonContainer(
	modifier: Modifier,
	backgroundColor: Color,
	borderColor: Color,
	shape: Shape,
	height: Dp,
	onClick: () -> Unit,
	clickIntervalMillis: Long,
	content: @Composable RowScope.() -> Unit
) {
	// Clip comes before background, so the fill is painted inside the shape's rounded corners
	// rather than as a rectangle.
	var containerModifier = modifier
		.fillMaxWidth()
		.height(height)
		.clip(shape)
		.background(backgroundColor)
	// Border is drawn only when borderColor differs from Color.Transparent, which is ClickableButton's
	// default, so by default no border appears.
	if (borderColor != Color.Transparent) {
		// The 1dp border reuses the same shape so its outline follows the clipped corners.
		containerModifier = containerModifier.border(1.dp, borderColor, shape)
	}
	// Keyed on onClick, so the wrapper lambda stays the same instance across recompositions until
	// the caller passes a different callback.
	val onContainerClick = remember(onClick) { { onClick() } }
	// Padding is applied after debouncedClickable, so the 24dp side insets shrink only the content
	// area, while the whole container stays tappable.
	Row(
		modifier = containerModifier.debouncedClickable(clickIntervalMillis, onClick = onContainerClick)
			.padding(horizontal = 24.dp),
		horizontalArrangement = Arrangement.Center,
		verticalAlignment = Alignment.CenterVertically
	) {
		content()
	}
}


@Composable
fun ButtonLabel(
	text: String,
	modifier: Modifier,
	color: Color,
	fontSize: TextUnit = TextUnit.Unspecified,
	letterSpacing: TextUnit = TextUnit.Unspecified,
	lineHeight: TextUnit = TextUnit.Unspecified,
	overflow: TextOverflow = TextOverflow.Clip,
	softWrap: Boolean = true,
	maxLines: Int = Int.MAX_VALUE,
	minLines: Int = 1,
	style: TextStyle
) {
	// The label is centered inside whatever size the caller's modifier gives the Box; with no size
	// set, the Box wraps the text.
	Box(
		modifier = modifier,
		contentAlignment = Alignment.Center
	) {
		Text(
			text = text,
			color = color,
			fontSize = fontSize,
			letterSpacing = letterSpacing,
			lineHeight = lineHeight,
			overflow = overflow,
			softWrap = softWrap,
			maxLines = maxLines,
			minLines = minLines,
			style = style
		)
	}
}

/**
 * Defaults: a 52dp-tall button with 12dp rounded corners, the theme's selectable-box background,
 * white semibold text and a 500ms click interval, read when the composable runs.
 */
@Composable
fun ClickableButton(
	modifier: Modifier = Modifier,
	colors: ColorScheme = ThemeDefaults.LocalColorScheme.current,
	text: String,
	backgroundColor: Color = colors.selectableBoxDefaultBackground,
	borderColor: Color = Color.Transparent,
	shape: Shape = RoundedCornerShape(12.dp),
	textColor: Color = Color.White,
	height: Dp = 52.dp,
	fontSize: TextUnit,
	clickIntervalMillis: Long = 500L,
	fontWeight: FontWeight = FontWeight.SemiBold,
	colorFilter: ColorFilter? = colors.iconTint?.let { ColorFilter.tint(it) },
	onClick: () -> Unit
) {
	ButtonContainer(
		modifier = modifier,
		backgroundColor = backgroundColor,
		borderColor = borderColor,
		shape = shape,
		height = height,
		onClick = onClick,
		clickIntervalMillis = clickIntervalMillis
	) {
		// maxLines 1 with Ellipsis keeps the label on one line inside the fixed-height row, so
		// long text ends with an ellipsis instead of wrapping.
		Text(
			text = text,
			modifier = Modifier,
			color = textColor,
			fontSize = fontSize,
			fontWeight = fontWeight,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1
		)
	}
}
