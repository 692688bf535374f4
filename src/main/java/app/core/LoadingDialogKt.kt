/*
 * Draws the body of a loading dialog: a padded, rounded, shadowed surface in the theme's dialog
 * colour that holds LoadingDialogCard. The card gets the text, the dismiss callback and a flag
 * that turns true ten seconds after the content enters composition.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColorScheme as LocalAppColors
import app.theme.LocalAppTypography
import kotlinx.coroutines.delay

@Composable
fun LoadingDialogContent(text: String, onDismiss: () -> Unit) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // remember keeps the flag across recompositions. The effect keyed on Unit runs once per entry
    // into composition, so leaving and coming back resets the flag and restarts the wait.
    val showCancelButton = remember { mutableStateOf(false) }
    // Offers the cancel action once loading has taken 10 seconds.
    LaunchedEffect(Unit) {
        delay(10000)
        showCancelButton.value = true
    }
    Box(modifier = Modifier.padding(12.dp)) {
        Surface(
            shape = RoundedCornerShape(16),
            color = colors.dialogBackground,
            shadowElevation = 6.dp
        ) {
            LoadingDialogCard(colors, typography, text, showCancelButton, onDismiss)
        }
    }
}
