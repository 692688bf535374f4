/*
 * Both composables render Text whose font size starts at autoSizeConfig.fontSize and shrinks until
 * the laid-out text stops overflowing. Each layout reports through onTextLayout. An overflow
 * multiplies the remembered size by 0.9, which recomposes and lays out again. The first layout
 * without overflow allows drawing. StyledText takes an AnnotatedString, while StyledTextField
 * takes a plain String and also accepts textAlign.
 */
package app.dialog2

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
import androidx.compose.ui.unit.TextUnitType

@Composable
fun StyledText(
    text: AnnotatedString,
    autoSizeConfig: AutoSizeConfig,
    modifier: Modifier,
    color: Color,
    fontWeight: FontWeight?,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow,
    softWrap: Boolean = true,
    maxLines: Int,
    style: TextStyle = LocalTextStyle.current
) {
    // Seeded once. remember has no keys, so a later change to autoSizeConfig or text keeps the
    // already-shrunk size. The numeric value is treated as sp whatever unit the config held.
    val fontSizeValue = remember { mutableFloatStateOf(autoSizeConfig.fontSize.value) }
    val readyToDraw = remember { mutableStateOf(false) }
    Text(
        text = text,
        // Nothing is drawn until a layout fits without overflowing.
        modifier = modifier.drawWithContent {
            // Skipping drawContent hides the oversized attempts that are laid out before a size
            // fits.
            if (readyToDraw.value) {
                drawContent()
            }
        },
        color = color,
        fontSize = TextUnit(fontSizeValue.floatValue, TextUnitType.Sp),
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        // Shrinks the font while the text overflows.
        onTextLayout = { result ->
            if (result.hasVisualOverflow) {
                // For example, 20sp overflows, then 18sp overflows, then 16.2sp fits and is drawn.
                // No lower limit is applied, so shrinking continues until a layout reports no
                // overflow.
                fontSizeValue.floatValue *= 0.9f
            } else {
                // Once set, this flag is never reset, so later overflowing layouts still shrink
                // the text but stay visible.
                readyToDraw.value = true
            }
        },
        style = style
    )
}

@Composable
fun StyledTextField(
    text: String,
    autoSizeConfig: AutoSizeConfig,
    modifier: Modifier = Modifier,
    color: Color,
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int,
    style: TextStyle = LocalTextStyle.current
) {
    // Same remembered state as StyledText. It is keyed to nothing, so it survives changes to text
    // or autoSizeConfig.
    val fontSizeValue = remember { mutableFloatStateOf(autoSizeConfig.fontSize.value) }
    val readyToDraw = remember { mutableStateOf(false) }
    Text(
        text = text,
        // Nothing is drawn until a layout fits without overflowing.
        modifier = modifier.drawWithContent {
            if (readyToDraw.value) {
                drawContent()
            }
        },
        color = color,
        fontSize = TextUnit(fontSizeValue.floatValue, TextUnitType.Sp),
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        // Shrinks the font while the text overflows.
        onTextLayout = { result ->
            if (result.hasVisualOverflow) {
                // Each step cuts the size by 10%, so after n overflowing layouts the size is the
                // start size times 0.9 to the power n.
                fontSizeValue.floatValue *= 0.9f
            } else {
                // The first fitting layout unlocks drawing for the rest of this composable's life.
                readyToDraw.value = true
            }
        },
        style = style
    )
}
