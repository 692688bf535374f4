/*
 * Draws the download-task reward card of the welfare screen from a NoAdsUIState, using the same
 * layering as the game card. The info icon is wired to an AdFreeDialogAction built from the state.
 * onClickConfirm goes to WelfareClaimButton together with the claimed, completion and lock flags.
 * Nothing is drawn while show is false.
 */
package welfare.ui2

import app.credits.ui.AdFreeDialogAction as InfoClickAction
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
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import androidx.compose.ui.text.font.FontWeight
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.welfare.state.NoAdsUIState

@Composable
fun RenderNoAdsCard(modifier: Modifier, state: NoAdsUIState, onClickConfirm: () -> Unit) {
    if (!state.show) return
    val context: Context = LocalContext.current
    // The 220dp minimum sets the height, since the background and Column use matchParentSize and
    // are not counted when the Box measures itself.
    Box(modifier = modifier.fillMaxWidth().heightIn(min = 220.dp)) {
        Image(
            painter = rememberDrawablePainter(AppCompatResources.getDrawable(context, R.drawable.welfare_bg_item)),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        // The action object is itself the click handler, so it must be callable with no arguments.
        // remember keeps one instance, holding the state it was built with, until state or context
        // changes.
        val onClickInfo = remember(state, context) { InfoClickAction(1, context, state) }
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
            // The 120dp start inset keeps the text clear of the no-ads image, which ends at 14 +
            // 90 = 104dp.
            Text(
                text = String.format(stringResource(R.string.daily_claim), state.claimTime, state.totalDailyClaimTime),
                modifier = Modifier.fillMaxWidth().padding(start = 120.dp, top = 8.dp),
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 12.sp
            )

            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = String.format(stringResource(R.string.welfare_download_task), state.requireCompleteTimes, if (state.claimed) state.requireCompleteTimes else state.currentCompleteTimes, state.requireCompleteTimes),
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

            // Takes all remaining Column height, pushing the button down to sit 36dp above the
            // bottom edge.
            Spacer(modifier = Modifier.weight(1f))
            // Unlike the game card, this passes isLocked as well. The completion flag turns true
            // at e.g. 3 >= 3.
            WelfareClaimButton(
                onClickConfirm,
                state.claimed,
                state.currentCompleteTimes >= state.requireCompleteTimes,
                state.isLocked
            )
            Spacer(modifier = Modifier.height(36.dp))
        }
    }
}
