/*
 * Wraps the purchase success card in a basic Material 3 alert dialog, reading colors and
 * typography from composition locals so callers pass only the credit count and the two callbacks.
 */
package app.credits.ui

import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import app.theme.LocalAppColorScheme as AppColorSchemeProvider
import app.theme.LocalAppTypography as AppTypographyLocals

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreditsPurchaseDialog(
    credits: Int,
    onUseNow: () -> Unit,
    onDismissRequest: () -> Unit
) {
    val style = AppColorSchemeProvider.current
    val typography = AppTypographyLocals.current
    // The first two flags let a back press and a tap outside dismiss the dialog, each reaching
    // onDismissRequest.
    val properties = DialogProperties(true, true, false)
    BasicAlertDialog(onDismissRequest = onDismissRequest, properties = properties) {
        CreditsPurchaseSuccessContent(style, typography, credits, onUseNow)
    }
}
