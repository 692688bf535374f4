/*
 * Builds the hot-template bottom sheet body: it syncs the system bars with the current theme, then
 * draws AigcHotTemplateBottomSheet inside a full-width column with the surface color and 24 dp
 * rounded top corners.
 */
package aigc.hottemplate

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

/**
 * 热门模板 ModalBottomSheet 的内容。
 */
class ModalBottomSheetContent(
    private val viewModel: AigcHotTemplateViewModel,
    private val message: String,
    private val onDismiss: () -> Unit,
    private val onCancel: () -> Unit,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val colors = LocalAppColorScheme.current
        // Only themeMode 1 counts as dark here.
        val isDarkTheme = colors.themeMode == 1
        val view = LocalView.current
        // remember is keyed on view and isDarkTheme, so a new SystemBarsEffect is made only when
        // one of them changes, while SideEffect runs it after every successful recomposition.
        val systemBarsEffect = remember(view, isDarkTheme) { SystemBarsEffect(view, isDarkTheme) }
        SideEffect(systemBarsEffect)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.surface, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
        ) {
            AigcHotTemplateBottomSheet(viewModel, message, onDismiss, onCancel, onPrimary, onSecondary)
        }
    }
}
