/*
 * Draws the trial card in Compose. A background image is stretched over the card, a gift image
 * sits at the top left, and a column to its right holds the title, the description and the state's
 * remaining-time text. The card exists only while state.show is true. It is at least 140dp tall
 * and grows with its text. A tap anywhere on it reaches onClick through debouncedClickable.
 */
package gift.dialog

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
import selnevia.instagram.video.downloader.photo.welfare.state.HvlaFloatingTrialUIState
import ui.modifier.debouncedClickable

/** The floating-window trial in the welfare sheet. */
object HvlaFloatingTrialContent {

    /** The running trial's card: what it gives and the time left; a tap goes to [onClick]. */
    @Composable
    fun Card(modifier: Modifier, state: HvlaFloatingTrialUIState, onClick: () -> Unit) {
        // Returning before any layout emits nothing, so a hidden card takes no space in its
        // parent.
        if (!state.show) return
        val context = LocalContext.current
        // heightIn sets only a minimum, so long text grows the card. Putting debouncedClickable on
        // the Box makes the whole card one tap target.
        Box(modifier = modifier.fillMaxWidth().heightIn(min = 140.dp).debouncedClickable(onClick = onClick)) {
            // The drawable is loaded through AppCompatResources, which can also inflate vector
            // drawables, and painted with Accompanist's drawable painter. matchParentSize sizes it
            // to the Box without adding to the Box's measured size. FillBounds stretches it
            // regardless of aspect ratio.
            Image(
                painter = rememberDrawablePainter(AppCompatResources.getDrawable(context, R.drawable.welfare_bg_item)),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds
            )
            // With 14dp start padding and 90dp width the image ends at 104dp, leaving a 16dp gap
            // before the text column at 120dp.
            Image(
                painter = painterResource(R.drawable.hvla_ic_gift_limited),
                contentDescription = null,
                modifier = Modifier.padding(start = 14.dp, top = 28.dp).size(90.dp).align(Alignment.TopStart),
                contentScale = ContentScale.Fit
            )
            // The 120dp start keeps the text clear of the gift image, and the 28dp top lines the
            // title up with the image's top.
            Column(modifier = Modifier.fillMaxWidth().padding(start = 120.dp, top = 28.dp, end = 16.dp)) {
                Text(
                    text = stringResource(R.string.hvla_gift_chip),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // The 4dp spacers set the gaps between the three lines of text.
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.hvla_gift_desc),
                    color = Color(0xFF564DA5),
                    fontSize = 13.sp
                )
                Spacer(modifier = Modifier.height(4.dp))
                // remainText is shown as the state gives it, in half-opacity black so it reads as
                // secondary.
                Text(
                    text = state.remainText,
                    color = Color.Black.copy(alpha = 0.5f),
                    fontSize = 12.sp
                )
            }
        }
    }
}
