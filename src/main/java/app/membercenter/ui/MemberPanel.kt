/*
 * Draws a 56dp rounded, outlined panel with the AI credits icon and label on the left and an
 * animated number badge on the right. The count and its change callback pass straight through to
 * the badge, so the caller owns the state and the panel keeps none.
 */
package app.membercenter.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog2.ComposeUiHelper
import app.dialog2.DialogColors
import app.enhance2.AnimateNumberBadge
import instagram.video.downloader.story.saver.ig.R

@Composable
internal fun MemberPanel(
    modifier: Modifier,
    count: Int,
    onCountChange: (Int) -> Unit,
) {
    // The border is applied before the padding, so it follows the full box while the 16dp only
    // insets the children.
    Box(modifier = modifier.height(56.dp).border(1.dp, DialogColors.backgroundColor, RoundedCornerShape(12.dp)).padding(horizontal = 16.dp)) {
        // Both children share one Box, aligned to centre-start and centre-end, and nothing spaces
        // them apart.
        AiCreditsRow(Modifier.align(Alignment.CenterStart))
        // Number badge
        AnimateNumberBadge(
            Modifier.align(Alignment.CenterEnd),
            count,
            onCountChange,
        )
    }
}

/** Row with the AI credits icon and label. */
@Composable
internal fun AiCreditsRow(modifier: Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A null content description marks the icon as decorative for accessibility services,
        // leaving the label to carry the meaning.
        Image(
            painter = painterResource(R.mipmap.ai_credit_icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        // Fixed 8dp gap between the icon and the label.
        Spacer(Modifier.width(8.dp))

        // AI credits label
        Text(
            text = stringResource(R.string.ai_credits),
            color = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
            fontSize = 15.sp,
        )
    }
}
