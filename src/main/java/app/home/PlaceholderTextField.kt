/*
 * Decoration for a text field: while text is empty it emits a 15 sp hint in the theme's
 * placeholder color before the field's own content.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppColorScheme

class PlaceholderTextField(
    private val placeholder: String,
    private val text: String,
    private val colors: AppColorScheme
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // Show the hint text while the field is empty
        if (text.isEmpty()) {
            Text(
                text = placeholder,
                style = TextStyle(
                    color = colors.textFieldPlaceHolder,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
        // Emitted unconditionally, so the editable field stays in the composition whether or not
        // the hint is showing.
        innerTextField()
    }
}
