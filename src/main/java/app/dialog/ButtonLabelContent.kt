/*
 * Compose label for a button row. It draws the given text at 16sp with medium weight, in white
 * when selected and in the theme's placeholder color otherwise, so one instance is built per
 * button state.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppColorScheme

class ButtonLabelContent(
    private val selected: Boolean,
    private val theme: AppColorScheme,
    private val label: String,
) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Text(
            text = label,
            color = if (selected) {
                Color.White
            } else {
                theme.textFieldPlaceHolder
            },
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
