/*
 * Acts as a text-field decoration that draws a placeholder while text is empty.
 */
package app.download2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppColorScheme
import app.ui.nonScaledSp

class TextFieldPlaceholder(
    val text: String,
    val placeholder: String,
    val colors: AppColorScheme,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        if (text.length == 0) {
            Text(
                text = placeholder, style = TextStyle(
                    color = colors.textFieldPlaceHolder,
                    fontSize = 13.nonScaledSp,
                    fontWeight = FontWeight.Normal,
                ),
            )
        }
        // The field must be composed exactly once on every pass, whether or not the placeholder is
        // shown, or the text field would not appear.
        innerTextField()
    }
}
