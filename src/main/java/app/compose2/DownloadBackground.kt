/*
 * Reads the current skin state and hands its download background, with full width and FillWidth
 * scaling, to v_2.b.
 */
package app.compose2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.skin.AppDispatchers
import app.themes.skin.SkinUiState
import app.ui.v_2
import n6.b_2

@Composable
fun DownloadBackground() {
        // With no skin state yet, bg below is null.
        val skinUiState = b_2.a(AppDispatchers.skinState, null).value as SkinUiState?
        val bg = skinUiState?.skinRes?.downloadBg
        v_2.b(bg, null, Modifier.fillMaxWidth(), ContentScale.FillWidth)
}
