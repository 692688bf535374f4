package theme

import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.dialog2.ComposeUiHelper

/** The colour the current theme gives attr. */
@Composable
fun themeColor(@AttrRes attr: Int): Color = ComposeUiHelper.resolveThemeColor(attr)
