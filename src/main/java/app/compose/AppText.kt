/*
 * Bridges Java-written Compose lambdas to Material3 Text. Text turns its primitive and boxed
 * arguments back into Compose types and forwards them, and textUnitOf rebuilds each TextUnit from
 * a packed Long. The defaults all mean unspecified, so anything omitted falls back to the text
 * style.
 */
@file:JvmName("AppTextKt")

package app.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Material3 Text for the compiled Compose lambdas written in Java, which can't call Text itself
 * (its JVM name is mangled by the Color and TextUnit parameters). Colours and text units come as
 * their packed Long values, font style and alignment boxed, overflow as its int value; the
 * argument order is the one those lambdas use.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Long = Color.Unspecified.value.toLong(),
    fontFamily: FontFamily? = null,
    fontSize: Long = 0L,
    fontStyle: Any? = null,
    fontWeight: FontWeight? = null,
    letterSpacing: Long = 0L,
    textDecoration: TextDecoration? = null,
    textAlign: Any? = null,
    lineHeight: Long = 0L,
    overflow: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle? = null,
) {
    // Color is rebuilt bit for bit from the Long, so the default comes back as Color.Unspecified
    // and Text takes its colour from the style. fontStyle and textAlign must be their Compose
    // types or null, or the casts throw.
    Text(
        text = text,
        modifier = modifier,
        color = Color(color.toULong()),
        fontSize = textUnitOf(fontSize),
        fontStyle = fontStyle as FontStyle?,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = textUnitOf(letterSpacing),
        textDecoration = textDecoration,
        textAlign = (textAlign as TextAlign?) ?: TextAlign.Unspecified,
        lineHeight = textUnitOf(lineHeight),
        overflow = when (overflow) {
            // The int maps as Clip 1, Ellipsis 2, Visible 3, StartEllipsis 4 and MiddleEllipsis 5;
            // any other value, including the default 1, gives Clip.
            2 -> TextOverflow.Ellipsis
            3 -> TextOverflow.Visible
            4 -> TextOverflow.StartEllipsis
            5 -> TextOverflow.MiddleEllipsis
            else -> TextOverflow.Clip
        },
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style ?: androidx.compose.material3.LocalTextStyle.current,
    )
}

/** A TextUnit from its packed value: unit type in the high 32 bits, the float's bits in the low 32. */
internal fun textUnitOf(packed: Long): TextUnit {
    // The low 32 bits hold the float's raw bits; for example, 0x41600000 is 14.0f.
    val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    // Only the 8 type bits above the value are tested. Packed 0x1_41600000 gives 14.sp, type 2
    // gives em, and 0, the default, gives Unspecified.
    return when (packed and (0xFFL shl 32)) {
        1L shl 32 -> value.sp
        2L shl 32 -> value.em
        else -> TextUnit.Unspecified
    }
}
