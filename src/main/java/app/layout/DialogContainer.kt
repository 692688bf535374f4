/*
 * Wraps dialog content in a rounded card that takes the current scheme's dialog background.
 */
package app.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColorScheme

/**
 * The card a dialog's content sits on: the width of the screen less 24dp on each side, the
 * dialog background of the current colour scheme, rounded corners.
 */
@Composable
fun DialogContainer(content: @Composable () -> Unit) {
    val colors = LocalAppColorScheme.current
    // The padding is applied before background, so the 24dp side margins stay clear and the card's
    // colour and rounded corners start inside them. The height follows the content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .wrapContentHeight()
            .background(colors.dialogBg, RoundedCornerShape(24.dp)),
    ) {
        content()
    }
}
