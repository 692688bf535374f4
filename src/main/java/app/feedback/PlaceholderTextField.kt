/*
 * Text field decoration that shows the placeholder only while text is empty, always followed by
 * the input itself.
 */
package app.feedback

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

@Composable
fun PlaceholderTextField(
    text: String,
    placeholder: String,
    textStyle: TextStyle,
    innerTextField: @Composable () -> Unit
) {
    if (text.isEmpty()) {
        Text(
            text = placeholder,
            style = textStyle
        )
    }
    innerTextField()
}
