/*
 * Wraps a dismiss callback and a content callback into a composable body for a modal bottom sheet.
 * sheetContent reads the app colour scheme and runs a view-bound BrowserSheetAction as a side
 * effect. It then draws a full-width column with 24dp rounded top corners holding
 * ResultSheetContent.
 */
package aigc.result

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColorScheme
import browser.BrowserSheetAction

class ModalBottomSheetContent(
    private val onDismissRequest: () -> Unit,
    private val content: (Any?) -> Unit
) {
    /**
     * The action is remembered per view and dark flag, with themeType 1 counting as dark, and
     * SideEffect runs it after every successful composition.
     */
    val sheetContent: @Composable ColumnScope.() -> Unit = {
        val colorScheme = LocalAppColorScheme.current
        val isDark = colorScheme.themeType == 1
        val view = LocalView.current
        val effect = remember(view, isDark) { BrowserSheetAction(view, isDark) }
        SideEffect(effect)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorScheme.dialogBg, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
        ) {
            ResultSheetContent(onDismissRequest, content)
        }
    }
}
