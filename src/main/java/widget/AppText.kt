/*
 * Draws text at a fixed 17sp and weight W600, taking its colour from the app colour scheme's
 * composition local, so it follows whatever scheme is provided higher up.
 */
package widget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColorScheme

/** A heading in the theme's main text colour. */
@Composable
fun AppText(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = LocalAppColorScheme.current.mainText,
        fontSize = 17.sp,
        fontWeight = FontWeight.W600,
    )
}
