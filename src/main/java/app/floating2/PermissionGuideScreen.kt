/*
 * Composes a full-screen tap target with a rounded card anchored at the bottom, holding the
 * permission instructions and the float animation. The card takes no clicks of its own, so a tap
 * on it also reaches the outer box. Any tap finishes the given activity, which means the screen
 * lives in an activity of its own.
 */
package app.floating2

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog2.ComposeUiHelper
import app.fendaren.LottieFloatAnimation
import instagram.video.downloader.story.saver.ig.R

/**
 * Shown over the system's "display over other apps" screen: how to turn the permission on, with
 * the same animation as the permission dialog. A tap anywhere closes it.
 */
@Composable
fun PermissionGuideScreen(activity: Activity) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { activity.finish() },
        contentAlignment = Alignment.BottomCenter
    ) {
        // The padding before background insets the card 16 dp from the screen edges. The padding
        // after background is vertical spacing inside the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(
                    ComposeUiHelper.resolveThemeColor(R.attr.common_bg_dialog),
                    RoundedCornerShape(24.dp)
                )
                .padding(vertical = 24.dp)
        ) {
            // Colours come from theme attributes through ComposeUiHelper, so the card follows the
            // current theme instead of a fixed colour.
            Text(
                text = stringResource(R.string.allow_in_situ_download_permission_desc),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                color = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            LottieFloatAnimation(modifier = Modifier.fillMaxWidth())
        }
    }
}
