/*
 * Builds a clickable pill-shaped box with centred text in Compose. The caller's modifier comes
 * first, so its size and padding apply before the fixed height. The shape is used for both the
 * clip and the background, so the box, its colour and its press ripple all share the rounded
 * outline.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A full-pill button of the given height (dp) with one line of centred text. The default colour is
 * the accent pink the paywall buttons pass.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = Color(0xFFEE3E69),
    textColor: Color = Color.White,
    height: Int = 48,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight = FontWeight.Medium,
    onClick: () -> Unit,
) {
    // Using half the height as the corner radius makes the ends full semicircles: a height of 48
    // gives 24 dp corners. An odd height truncates, so 45 gives 22 dp.
    val shape = RoundedCornerShape((height / 2).dp)
    // clip comes before clickable, so the press ripple stays inside the pill.
    Box(
        modifier = modifier
            .height(height.dp)
            .clip(shape)
            .background(backgroundColor, shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Text that does not fit is cut off at the box edge instead of wrapping, because the
        // height is fixed.
        Text(
            text = text,
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}
