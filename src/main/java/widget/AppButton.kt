/*
 * Draws a one-line text button: a Box clipped to the app's rounded shape, filled with the
 * background colour, clickable, with its label centred and cut off with an ellipsis when too long.
 * Several parameters default to one another, so callers can use either name for the label, the
 * colour and the click.
 */
package widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppShapes

/**
 * A one-line label on a rounded, filled background. [title] and [onDismissRequest] are the other
 * names some screens pass the label and the click under.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String = "",
    backgroundColor: Color,
    textColor: Color = Color.White,
    contentColor: Color = textColor,
    height: Dp = 48.dp,
    fontSize: TextUnit = 16.sp,
    title: String = text,
    onClick: () -> Unit = {},
    onDismissRequest: () -> Unit = onClick,
) {
    // clip comes before background and clickable, so both the fill and the press ripple stay
    // inside the rounded shape.
    Box(
        modifier = modifier
            .height(height)
            .clip(AppShapes.rounded)
            .background(backgroundColor)
            .clickable(onClick = onDismissRequest)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = title,
            color = contentColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
