/*
 * Shows the guide dialog content in a box capped at 600dp tall. While showBottomFade is true, a
 * gradient overlays the lower part of the box. GuideDialogContent receives that same state object,
 * so the fade follows whatever it writes there.
 */
package app.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColorScheme as AppColors
import app.ui.ContentContainer

@Composable
fun GuideContent(
    colors: AppColors,
    guide: GuideUiState,
    onTabGuideVideo: () -> Unit,
    
) {
    // Starts true so the fade shows on first composition, and remember keeps the value across
    // recompositions.
    val showBottomFade = remember { mutableStateOf(true) }
    Box(modifier = Modifier.heightIn(max = 600.dp)) {
        ContentContainer {
            // GuideDialogContent yields a lambda, which is run with the container's scope as its
            // receiver.
            GuideDialogContent(guide, onTabGuideVideo, showBottomFade).invoke(this)
        }
        if (showBottomFade.value) {
            // Fades the bottom of the content into the theme's base color.
            val fadeColor = if (colors.isDark) Color.Black else Color.White
            // Aligned to the box bottom but lifted 88dp by padding, 80dp tall, fading from fully
            // transparent at its top to solid color at its bottom.
            Spacer(
                Modifier.padding(bottom = 88.dp).height(80.dp).fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(fadeColor.copy(alpha = 0f), fadeColor)))
                    .align(Alignment.BottomCenter)
            )
        }
}
}
