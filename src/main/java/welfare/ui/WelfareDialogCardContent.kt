/*
 * Draws a promotional card inside a column. The card is a dark vertical-gradient strip with a
 * reward icon, two lines of text, a go image and a close icon pinned to its top-end corner. Taps
 * on the card body and on the go image both invoke onGoClick, and the close icon invokes
 * onCloseClick; all three taps go through debouncedClickable. The caller passes rewardCount, which
 * is formatted into the second line of text.
 */
package welfare.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.modifier.debouncedClickable
import instagram.video.downloader.story.saver.ig.R

/**
 * As a ColumnScope extension this composable can only be called from within a Column's content
 * lambda.
 */
@Composable
fun ColumnScope.WelfareDialogCardContent(
    onGoClick: () -> Unit,
    onCloseClick: () -> Unit,
    rewardCount: Int,
) {
    // The Box lets the close icon overlay the Row, and the whole Box area is clickable and
    // forwards to onGoClick.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF221B5E),
                        Color(0xFF181346)
                    )
                )
            )
            .debouncedClickable { onGoClick() }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(8.dp))

            // Tinting with Color.Unspecified keeps the drawable's own colors instead of recoloring
            // it with the current content color.
            Icon(
                painter = painterResource(R.drawable.home_float_reward_icon),
                contentDescription = null,
                modifier = Modifier.size(44.dp),
                tint = Color.Unspecified
            )

            Spacer(Modifier.width(8.dp))

            // This weight comes from the enclosing Row, so the text column gets all the width left
            // after the fixed pieces: 8 + 44 + 8 dp on the left and 12 + 62 + 12 dp on the right,
            // 146 dp in total. Long strings wrap instead of pushing the go image off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.rewards_for_downloads),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(Modifier.height(4.dp))

                // rewardCount is passed as the format argument of the ad_free_process_tip string
                // resource.
                Text(
                    text = stringResource(R.string.ad_free_process_tip, rewardCount),
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(Modifier.width(12.dp))

            // The go image has its own debounced click, which also calls onGoClick, on top of the
            // card-wide click.
            Icon(
                painter = painterResource(R.drawable.ic_welfare_go),
                contentDescription = null,
                modifier = Modifier
                    .size(62.dp, 36.dp)
                    .debouncedClickable { onGoClick() },
                tint = Color.Unspecified
            )

            Spacer(Modifier.width(12.dp))
        }

        // Close button pinned to the top-end corner of the card
        Icon(
            painter = painterResource(R.drawable.ic_close_12),
            contentDescription = "Close",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(24.dp)
                .padding(6.dp)
                .debouncedClickable { onCloseClick() },
            tint = Color.Unspecified
        )
    }
}
