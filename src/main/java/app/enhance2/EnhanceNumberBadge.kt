/*
 * Compose badge showing a count beside a tip icon on a rounded background image; tapping it passes
 * the count back to the caller. Width follows the content, height is fixed at 24 dp, and the tap
 * shows no ripple.
 */
package app.enhance2

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.scaledSp
import instagram.video.downloader.story.saver.ig.R

/**
 * onClick receives the count shown at the time of the tap. The caller's modifier is applied before
 * the size and click modifiers.
 */
@Composable
fun NumberBadge(
        modifier: Modifier,
        count: Int,
        onClick: (Int) -> Unit
) {
    // A null indication with a remembered interaction source gives no visual press feedback, and
    // the same source is kept across recompositions.
    Box(
            modifier = modifier
                    .wrapContentWidth()
                    .height(24.dp)
                    .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onClick(count) }
                    ),
            contentAlignment = Alignment.Center
    ) {
        // matchParentSize stretches the background to the Box without widening it. Border and clip
        // both use 12 dp corners, half the 24 dp height, which gives fully rounded ends.
        Image(
                painter = painterResource(id = R.drawable.ai_bg_num),
                contentDescription = null,
                modifier = Modifier
                        .matchParentSize()
                        .fillMaxSize()
                        .border(
                                width = 0.5.dp,
                                color = Color.White.copy(alpha = 0.15f),
                                shape = RoundedCornerShape(12.dp)
                        )
                        .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.FillBounds
        )
        // This Row sets the badge width: 8 dp padding on each side, a 16 dp icon, a 5 dp gap and
        // the text. A three-digit count therefore yields a wider badge than a one-digit one.
        Row(
                modifier = Modifier
                        .wrapContentWidth()
                        .height(24.dp)
                        .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                    painter = painterResource(id = R.drawable.ai_ic_num_tip),
                    contentDescription = null,
                    modifier = Modifier
                            .size(16.dp),
                    contentScale = ContentScale.FillBounds
            )
            Spacer(
                    modifier = Modifier
                            .width(5.dp)
            )
            // Font size 13 and line height 20 both go through scaledSp, at medium (500) weight.
            Text(
                    text = count.toString(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                            color = Color.White,
                            fontSize = scaledSp(13),
                            fontWeight = FontWeight(500),
                            lineHeight = scaledSp(20)
                    )
            )
        }
    }
}
