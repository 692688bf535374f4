/*
 * Draws a button's label text in a row at a fixed 16sp semi-bold style, colored white when
 * selected and with the theme's main text color otherwise.
 */
package app.download.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.AppColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.ButtonLabel(
    selected: Boolean,
    colors: AppColorScheme,
    label: String,
) {
    // Size and weight are fixed; only the color depends on the inputs.
    val fontSize = 16.sp
    val fontWeight = FontWeight.SemiBold
    val textColor = if (selected) Color.White else colors.mainText

    Text(
        text = label,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
    )
}
