/*
 * Provides two composables styled from the colour scheme read through LocalAppColorScheme: a
 * confirm dialog and a search text field. ConfirmDialog renders nothing while it is not visible.
 * When shown, it keeps a remembered text state and passes it, with both callbacks, to
 * ConfirmDialogContent. SearchField holds no state of its own: the caller owns the text and gets
 * every edit through onTextChange.
 */
package app.language

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.theme.LocalAppColorScheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmDialog(
    visible: Boolean,
    onClickConfirm: (String) -> Unit,
    onClickCancel: () -> Unit,
) {
    // Returning before remember drops the tag state from composition while the dialog is hidden,
    // so each new showing starts again from the initial value.
    if (!visible) {
        return
    }

    val appColors = LocalAppColorScheme.current
    val tag = remember { mutableStateOf("") }
    // A back press dismisses through onClickCancel and a tap outside does nothing.
    // usePlatformDefaultWidth = false lets the content set its own width instead of using the
    // platform dialog width.
    BasicAlertDialog(
        onDismissRequest = onClickCancel,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        ConfirmDialogContent(appColors, onClickCancel, onClickConfirm, tag)
    }
}

@Composable
fun SearchField(
    text: String,
    onTextChange: (String) -> Unit,
) {
    val appColors = LocalAppColorScheme.current
    // The same 16.dp value is used as the corner radius and as the horizontal padding.
    val borderRadius = 16.dp
    val shape = RoundedCornerShape(borderRadius)
    // All indicator colours are transparent, so the field shows no underline, only the rounded
    // container in the surface colour.
    val colors = TextFieldDefaults.colors(
        focusedTextColor = appColors.textPrimary,
        unfocusedTextColor = appColors.textPrimary,
        disabledTextColor = appColors.textDisabled,
        focusedContainerColor = appColors.surface,
        unfocusedContainerColor = appColors.surface,
        disabledContainerColor = appColors.surface,
        cursorColor = appColors.textPrimary,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        focusedPlaceholderColor = appColors.textHint,
        unfocusedPlaceholderColor = appColors.textHint,
    )
    // fillMaxWidth comes before the padding, so the field spans the full width minus 16.dp on each
    // side. heightIn keeps it at least 52.dp tall even with a single line of 15.sp text.
    TextField(
        value = text,
        onValueChange = onTextChange,
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(horizontal = borderRadius)
            .heightIn(min = 52.dp),
        textStyle = TextStyle(fontSize = 15.sp),
        placeholder = { SearchFieldPlaceholder(appColors) },
        shape = shape,
        colors = colors,
    )
}
