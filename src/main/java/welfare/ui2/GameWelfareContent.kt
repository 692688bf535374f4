/*
 * Draws the play-time reward card of the welfare screen from a GameUIState. It layers a stretched
 * background, a top-right info icon and a fixed no-ads image, then three text lines and a claim
 * button pinned to the bottom. The card only reads state fields and forwards taps: the info icon
 * builds a HistoryReportAction, and onClickPlay goes to WelfareClaimButton. Nothing is drawn while
 * show is false.
 */
package welfare.ui2

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import app.credits.ui.HistoryReportAction
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import androidx.compose.ui.text.font.FontWeight
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState

@Composable
fun RenderGameCard(modifier: Modifier, state: GameUIState, onClickPlay: () -> Unit) {
    // Returning before any layout means a hidden card takes no space, rather than leaving an empty
    // box.
    if (!state.show) return
    val context: Context = LocalContext.current
    // matchParentSize children are left out when the Box measures itself, so the height comes from
    // the icons and the minimum. The no-ads image needs 28 + 90 = 118dp, so the 220dp minimum
    // decides, and the text cannot make the card taller.
    Box(modifier = modifier.fillMaxWidth().heightIn(min = 220.dp)) {
        // This path can draw any Drawable, whereas painterResource only takes vector and bitmap
        // resources.
        Image(
            painter = rememberDrawablePainter(AppCompatResources.getDrawable(context, R.drawable.welfare_bg_item)),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        // Remembered per state and context so the click lambda stays stable across recompositions.
        // Each tap builds a fresh HistoryReportAction from that state and calls it.
        val onClickInfo: () -> Unit = remember(state, context) { { HistoryReportAction(1, context, state).invoke() } }
        Image(
            painter = painterResource(R.drawable.welfare_ic_item_info),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 6.dp, end = 9.dp)
                .size(18.dp)
                .align(Alignment.TopEnd)
                .clickable(onClick = onClickInfo),
            contentScale = ContentScale.Fit
        )
        Image(
            painter = painterResource(R.drawable.welfare_ic_no_ads),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 14.dp, top = 28.dp)
                .size(90.dp)
                .align(Alignment.TopStart),
            contentScale = ContentScale.Fit
        )
        Column(modifier = Modifier.fillMaxWidth().matchParentSize()) {
            Text(
                text = String.format(stringResource(R.string.daily_claim), state.claimTime, state.totalDailyClaimTime),
                modifier = Modifier.fillMaxWidth().padding(start = 120.dp, top = 8.dp),
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 12.sp
            )

            Spacer(modifier = Modifier.height(20.dp))
            val remain = state.needPlayTime - state.currentPlayTime
            // The remaining-time tip shows only mid-progress on an unclaimed reward. With
            // needPlayTime 60 and currentPlayTime 20, it gets 40. At 0, at 60 or after claiming,
            // the generic tip shows 60 instead.
            val text = if (!state.claimed && state.currentPlayTime > 0 && remain > 0) {
                stringResource(R.string.welfare_game_free_played_tip, remain)
            } else {
                String.format(stringResource(R.string.welfare_game_free_tip_seconds), state.needPlayTime)
            }
            Text(
                text = text,
                modifier = Modifier.padding(start = 120.dp, end = 16.dp).fillMaxWidth(),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = String.format(stringResource(R.string.ad_free_time), state.rewardTime),
                modifier = Modifier.padding(start = 120.dp, end = 16.dp).fillMaxWidth(),
                color = Color(0xFF564DA5),
                fontSize = 13.sp
            )

            // Takes all height left in the Column, so the button sits 36dp above the bottom edge.
            Spacer(modifier = Modifier.weight(1f))
            // The third argument turns true once played time reaches the target, e.g. 60 >= 60.
            WelfareClaimButton(
                onClickPlay,
                state.claimed,
                state.currentPlayTime >= state.needPlayTime
            )
            Spacer(modifier = Modifier.height(36.dp))
        }
    }
}
