/*
 * Forwards to the shared PrimaryButton, renaming textSize to fontSize and onClickCallback to
 * onClick. Every argument here is required, so call sites must pass all six.
 */
package widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import app.ui.components.PrimaryButton

/** A full-width, rounded button of the app's dialogs. */
@Composable
fun MaxButton(
    modifier: Modifier,
    text: String,
    backgroundColor: Color,
    textSize: TextUnit,
    textColor: Color,
    onClickCallback: () -> Unit,
) {
    PrimaryButton(
        modifier = modifier,
        text = text,
        backgroundColor = backgroundColor,
        textColor = textColor,
        fontSize = textSize,
        onClick = onClickCallback,
    )
}
