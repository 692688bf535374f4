/*
 * Builds the app's full-width text buttons on one shared container, plus a one-line text link.
 * ButtonWithDefaults and the first PlainTextButton differ only in their default colors and border.
 * Both forward every argument to ButtonContent, which places one medium-weight Text inside
 * ButtonContainer. ButtonContainer does all the shaping, coloring and click wiring, so a change
 * there reaches every text button here. Default colors are read from LocalDownloaderColorScheme
 * where the button is composed.
 */
@file:JvmName("ButtonsKt")

package app.task.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.compose.debounceClickable
import app.ui.theme.DownloaderColorScheme
import app.ui.theme.LocalDownloaderColorScheme

/**
 * Lays out content centered in a row that fills the full width at a fixed height, with the given
 * shape used for clipping, fill and a 1 dp outline.
 */
@Composable
fun ButtonContainer(
    modifier: Modifier,
    containerColor: Color,
    borderColor: Color,
    shape: Shape,
    height: Dp,
    onClick: () -> Unit,
    debounceMillis: Long,
    content: @Composable RowScope.() -> Unit,
) {
    // Order matters here: clip comes before background, so the fill is cut to the shape instead of
    // being drawn as a rectangle. The border is added last and drawn over the fill.
    val styledModifier = modifier
        .fillMaxWidth(1f)
        .height(height)
        .clip(shape)
        .background(containerColor)
        .border(1.dp, borderColor, shape)
    // The wrapper is kept across recompositions while the same onClick instance is passed, and
    // rebuilt when a new one arrives. debounceClickable therefore gets a new action only when the
    // callback itself changes.
    val onClickAction = remember(onClick) { { onClick() } }
    // The click modifier is appended after the styling chain, so the tappable area is the
    // full-width, fixed-height shape.
    Row(
        modifier = styledModifier.debounceClickable(debounceMillis = debounceMillis, onClick = onClickAction),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

/**
 * Filled button with these defaults: the scheme's primary color behind white text, no visible
 * border, 52 dp tall, 17 sp text and 500 ms passed as debounceMillis. containerColor defaults from
 * colors, so passing another scheme also changes the default fill.
 */
@Composable
fun ButtonWithDefaults(
    modifier: Modifier = Modifier,
    text: String,
    colors: DownloaderColorScheme = LocalDownloaderColorScheme.current,
    containerColor: Color = colors.primary,
    borderColor: Color = Color.Transparent,
    shape: Shape = RoundedCornerShape(12.dp),
    contentColor: Color = Color.White,
    height: Dp = 52.dp,
    fontSize: TextUnit = 17.sp,
    debounceMillis: Long = 500L,
    onClick: () -> Unit,
) {
    ButtonContent(
        modifier,
        text,
        containerColor,
        borderColor,
        shape,
        contentColor,
        height,
        fontSize,
        debounceMillis,
        false,
        onClick,
    )
}

/**
 * Puts text in the container as a single medium-weight Text in contentColor and fontSize. Every
 * other argument goes straight to ButtonContainer unchanged.
 */
@Composable
fun ButtonContent(
    modifier: Modifier,
    text: String,
    containerColor: Color,
    borderColor: Color,
    shape: Shape,
    contentColor: Color,
    height: Dp,
    fontSize: TextUnit,
    debounceMillis: Long,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    ButtonContainer(
        modifier = modifier,
        containerColor = containerColor,
        borderColor = borderColor,
        shape = shape,
        height = height,
        onClick = onClick,
        debounceMillis = debounceMillis,
    ) {
        Text(
            text = text,
            color = contentColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Outlined variant with a transparent fill, the scheme's outline color as the 1 dp border and
 * primaryText for the label. Unlike ButtonWithDefaults, modifier has no default and must be given.
 */
@Composable
fun PlainTextButton(
    modifier: Modifier,
    text: String,
    colors: DownloaderColorScheme = LocalDownloaderColorScheme.current,
    containerColor: Color = Color.Transparent,
    borderColor: Color = colors.outline,
    shape: Shape = RoundedCornerShape(12.dp),
    contentColor: Color = colors.primaryText,
    height: Dp = 52.dp,
    fontSize: TextUnit = 17.sp,
    debounceMillis: Long = 500L,
    onClick: () -> Unit,
) {
    ButtonContent(
        modifier,
        text,
        containerColor,
        borderColor,
        shape,
        contentColor,
        height,
        fontSize,
        debounceMillis,
        false,
        onClick,
    )
}

/**
 * A text link: [text] in [color], as large as fits its space within [textStyle]'s range, on one
 * line. Links inside the annotated text handle their own taps.
 */
@Composable
fun PlainTextButton(
    text: androidx.compose.ui.text.AnnotatedString,
    textStyle: TextStyleRange,
    modifier: Modifier,
    color: Color,
    fontWeight: FontWeight,
) {
    app.ui.AutoSizeText(
        text = text,
        modifier = modifier,
        fontSizeRange = textStyle,
        color = color,
        fontWeight = fontWeight,
        maxLines = 1,
    )
}
