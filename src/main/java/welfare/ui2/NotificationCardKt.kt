/*
 * Draws the notification-access task card, or nothing when the state says to hide it. A Box layers
 * three things: a stretched background image, a fixed icon at the top left, and a column of text
 * that ends with TaskClaimButton. The state supplies the card's visibility and the reward time
 * placed into the subtitle. It also supplies the claimed and completed flags, which go to that
 * button together with onClickConfirm.
 */
package welfare.ui2

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.welfare.state.NotificationUIState

@Composable
fun notificationSection(
    modifier: Modifier,
    state: NotificationUIState,
    onClickConfirm: () -> Unit
) {
    // Returning before any layout means a hidden card takes no space in its parent, not even the
    // 220dp minimum.
    if (!state.show) {
        return
    }
    val context = LocalContext.current
    // Children with matchParentSize do not size the Box. Its height comes from the icon (28dp top
    // padding plus 90dp, so 118dp) and the 220dp minimum, and the minimum wins.
    Box(modifier = modifier.fillMaxWidth().heightIn(min = 220.dp)) {
        Image(
            painter = rememberDrawablePainter(AppCompatResources.getDrawable(context, R.drawable.welfare_bg_item)),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        Image(
            painter = painterResource(R.drawable.welfare_ic_notification),
            contentDescription = null,
            modifier = Modifier.padding(start = 14.dp, top = 28.dp).size(90.dp).align(Alignment.TopStart),
            contentScale = ContentScale.Fit
        )
        // Every text starts 120dp in because the icon ends at 14 + 90 = 104dp, which leaves a 16dp
        // gap beside it.
        Column(modifier = Modifier.fillMaxWidth().matchParentSize()) {
            Text(
                text = stringResource(R.string.welfare_notification_task_desc),
                modifier = Modifier.fillMaxWidth().padding(start = 120.dp, top = 8.dp),
                color = Color.Gray.copy(alpha = 0.7f),
                fontSize = 12.sp
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.enable_notification_access),
                modifier = Modifier.padding(start = 120.dp, end = 16.dp).fillMaxWidth(),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(4.dp))
            // String.format uses the device's default locale to insert rewardTime into the
            // resource pattern.
            Text(
                text = String.format(stringResource(R.string.ad_free_time), state.rewardTime),
                modifier = Modifier.padding(start = 120.dp, end = 16.dp).fillMaxWidth(),
                color = Color(0xFF564DA5),
                fontSize = 13.sp
            )
            // This weighted spacer takes up the height left over by the texts, which keeps the
            // button 36dp above the card's bottom edge.
            Spacer(modifier = Modifier.weight(1f))
            TaskClaimButton(onClickConfirm, state.claimed, state.completed)
            Spacer(modifier = Modifier.height(36.dp))
        }
    }
}
