/*
 * Lays out a guide bottom sheet of the given height with 24dp rounded top corners on the theme's
 * sheet background. A video player fills the sheet with the configured video and thumbnail. When
 * that player is created, ClickHandler with kind 0 writes it into playerState, so the caller
 * holding that state can reach the player.
 */
package app.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import theme.LocalAppColors
import selnevia.instagram.video.downloader.photo.guide.GuideVideoConfig

@Composable
fun GuideBottomSheetContent(
    sheetHeight: Dp,
    videoConfig: GuideVideoConfig,
    playerState: MutableState<Player?>,
    
) {
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier.fillMaxWidth().height(sheetHeight)
            .background(colors.sheetBackground, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
    ) {
        val onPlayVideo = remember { {} }
        // Remembered so one handler instance survives recomposition; kind 0 makes it store the
        // player instead of handling an ad click.
        val onPlayerCreated = remember { ClickHandler(playerState, 0) }
        VideoPlayer(
            Modifier.fillMaxWidth().weight(1f),
            videoConfig.videoUrl,
            videoConfig.thumbnailUrl,
            onPlayerCreated,
        )
}
}
