/*
 * Shows a guide video in a full-height modal bottom sheet while the shared showGuideVideo flag is
 * set and the app config supplies a non-empty video URL. GuideScreen keeps a Player holder and
 * passes it to GuideBottomSheetContent; dismissing the sheet releases that player, clears the
 * holder and clears the flag. Because the flag is cleared on every early return and on dismissal,
 * setting it again is what makes the sheet reappear. HowToDownloadSection adds a title row with a
 * back button above GuideTextBlock, which draws nothing for an empty URL and otherwise hands the
 * URL to VideoPlayer.
 */
package app.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.media3.common.Player
import instagram.video.downloader.story.saver.ig.R
import app.main.showGuideVideo
import theme.LocalAppColors
import y10.appConfig

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GuideScreen() {
    // May be null, which the check below treats as nothing to show.
    val guideVideo = appConfig().guideVideoConfig()
    // Collected with lifecycle awareness, so the flag is observed only while the lifecycle is at
    // least STARTED.
    val showSubTitle by showGuideVideo.collectAsStateWithLifecycle()
    // Nothing to show: reset the flag so the sheet is not requested again
    if (!showSubTitle || guideVideo == null || guideVideo.videoUrl.isEmpty()) {
        showGuideVideo.value = false
        return
    }
    // Sheet height is the screen height in dp minus 60, so an 800dp-tall screen gives a 740dp
    // sheet.
    val screenHeight = (LocalConfiguration.current.screenHeightDp - 60).toFloat()
    // Holds the sheet's player, null until set; remembered so that dismissal can still reach it
    // after recompositions.
    val contentState = remember { mutableStateOf<Player?>(null) }
    // skipPartiallyExpanded makes the sheet open fully, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Release has to come before the holder is nulled, because afterwards the reference is gone;
    // clearing the flag then makes the next composition return early.
    val onDismiss = remember { { contentState.value?.release(); contentState.value = null; showGuideVideo.value = false } }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.Transparent,
        dragHandle = null,
        content = { GuideBottomSheetContent(screenHeight.dp, guideVideo, contentState) },
    )
}

@Composable
fun HowToDownloadSection(url: String, title: String, back: () -> Unit, onPlayStateChange: (Boolean) -> Unit) {
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(R.string.how_to_download),
                color = colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
            )

            // Only calls back; SpaceBetween puts the title and this button at opposite ends of the
            // row.
            IconButton(
                onClick = { back() },
                modifier = Modifier.size(24.dp),
                content = { Icon(painterResource(R.drawable.ic_back), contentDescription = null) },
            )
        }

        GuideTextBlock(
            url = url,
            modifier = Modifier.fillMaxSize(),
            title = title,
            onPlayStateChange = onPlayStateChange,
        )

    }
}


@Composable
fun GuideTextBlock(modifier: Modifier, url: String, title: String, onPlayStateChange: (Boolean) -> Unit) {
    // An empty URL draws nothing, so no player is created.
    if (url.isEmpty()) return
    VideoPlayer(modifier, url, null)

}
