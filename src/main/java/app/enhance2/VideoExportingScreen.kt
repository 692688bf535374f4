/*
 * Renders the export progress page from the activity's view model. Progress is collected as
 * Compose state, so each new percent recomposes both the bar and the label. The close icon closes
 * nothing itself: it goes through the back dispatcher, so close and back share the activity's
 * handling. The filter cover appears only when the export params carry an effect.
 */
package app.enhance2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog2.ComposeUiHelper.resolveThemeColor as attrColor
import coil.compose.rememberAsyncImagePainter
import export.VideoExportParams
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoExportingActivity
import util.appImageLoader
import widget.CloseIcon

/**
 * The exporting page: the chosen filter's cover, the progress of the export in percent, and a
 * close icon that asks whether to give the export up (the same as back).
 */
@Composable
fun VideoExportingScreen(activity: VideoExportingActivity, params: VideoExportParams) {
    val progress by activity.viewModel.progress.collectAsState()
    // The colour is resolved from the theme attribute on each composition and shared by the close
    // icon and both texts.
    val textColor = attrColor(R.attr.common_light_000000)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(attrColor(R.attr.ai_bg_save_content)),
    ) {
        // The icon sits at the Box's top-start corner, and its 48dp size makes a large touch
        // target.
        CloseIcon(
            modifier = Modifier
                .size(48.dp)
                .clickable { activity.onBackPressedDispatcher.onBackPressed() },
            tint = textColor,
        )
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // Without an effect, neither the cover nor its 24dp spacer is drawn, and the centred
            // column simply becomes shorter.
            params.effect?.let { effect ->
                Image(
                    painter = rememberAsyncImagePainter(model = effect.coverUrl, imageLoader = appImageLoader()),
                    contentDescription = null,
                    modifier = Modifier
                        .size(120.dp)
                        .clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Crop,
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
            Text(
                text = stringResource(R.string.video_exporting),
                color = textColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
            )
            Spacer(modifier = Modifier.height(16.dp))
            LinearProgressIndicator(
                progress = { (progress / 100f).coerceIn(0f, 1f) },
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = "$progress%", color = textColor, fontSize = 14.sp)
        }
    }
}
