/*
 * Runs a measure-and-shrink loop through onTextLayout. Each layout that overflows lowers the
 * remembered size, and that change triggers a new layout. The loop ends when the text fits or when
 * one more step would go below the minimum. The String overload wraps its text in an
 * AnnotatedString and reuses the same loop.
 */
package app.ui

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.dialog2.FontSizeRange

/**
 * Text that starts at the top of [fontSizeRange] and shrinks one step per overflowing layout,
 * never below the bottom of the range. It is drawn only once a layout fits or the bottom is
 * reached. Without a range it starts at the style's size and shrinks by 1 sp down to 1 sp.
 */
@Composable
fun AutoSizeText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    fontSizeRange: FontSizeRange? = null,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    // The style's size counts only when it is given in sp; an unspecified or em size falls back to
    // 14 sp.
    val maxSize = fontSizeRange?.max ?: style.fontSize.takeIf { it.isSp } ?: 14.sp
    val minSize = fontSizeRange?.min ?: 1.sp
    val step = fontSizeRange?.step ?: FontSizeRange.defaultStep
    // Keyed on text and range only: a new text restarts from maxSize, while a new style or a new
    // maxLines keeps the size already reached.
    val fontSize = remember(text, fontSizeRange) { mutableFloatStateOf(maxSize.value) }
    val readyToDraw = remember(text, fontSizeRange) { mutableStateOf(false) }
    // The fontSize argument overrides the size in style, so the loop alone controls the size that
    // is laid out.
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw.value) drawContent() },
        color = color,
        fontSize = fontSize.floatValue.sp,
        fontWeight = fontWeight,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        style = style,
        onTextLayout = { result ->
            val next = fontSize.floatValue - step.value
            if (result.hasVisualOverflow && next >= minSize.value) {
                // Example with a range of 20 to 12 sp and a step of 2: 20 overflows, so 18 is
                // tried, and so on down. At 12 the next step would be 10, which is below 12, so
                // the text is drawn at 12 even if it still overflows.
                fontSize.floatValue = next
            } else {
                readyToDraw.value = true
            }
        },
    )
}

/**
 * Convenience overload for plain strings, with the same defaults as the AnnotatedString version.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    fontSizeRange: FontSizeRange? = null,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    AutoSizeText(
        AnnotatedString(text), modifier, fontSizeRange, color, fontWeight, textAlign, overflow,
        softWrap, maxLines, style,
    )
}
