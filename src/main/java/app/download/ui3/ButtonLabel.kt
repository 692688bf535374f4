package app.download.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.AppColorScheme
import app.graphics.j0_2

@Composable
internal fun RowScope.ButtonLabel(
    selected: Boolean,
    colors: AppColorScheme,
    label: String,
) {
    val fontSize = l00.d_2.e(16)
    val fontWeight = e3.q_2.j
    // A selected label uses a fixed colour instead of the theme text colour.
    val textColor = if (selected) j0_2.d else colors.textColor

    Text(
        text = label,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
    )
}
