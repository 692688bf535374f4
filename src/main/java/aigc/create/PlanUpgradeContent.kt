/*
 * Draws one of two Compose contents, chosen by mode. Mode 1 is built from a plan name and a
 * renewal-date string and draws an upgrade-success card whose button runs onGotIt. Mode 0 forwards
 * text, a change handler and an action to TextInputSection. The public constructors fix the mode,
 * and content holds either the date string or the change handler, which invoke casts back.
 */
package aigc.create

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.PrimaryButton
import app.ui.text.TextSizes
import app.ui.theme.DownloaderColors
import graphics.util.StringResources
import instagram.video.downloader.story.saver.ig.R

/**
 * mode must agree with the type stored in content, because the casts in invoke depend on it.
 */
class PlanUpgradeContent private constructor(
    val mode: Int,
    val planName: String,
    val onGotIt: () -> Unit,
    val content: Any
) {
    constructor(planName: String, state: String, onGotIt: () -> Unit) : this(1, planName, onGotIt, state)

    /**
     * Mode 0: text is kept in planName, onAction in onGotIt and onTextChange in content.
     */
    constructor(text: String, onTextChange: (String) -> Unit, onAction: () -> Unit, marker: Int) :
        this(0, text, onAction, onTextChange)

    @Composable
    operator fun invoke() {
        if (mode == 0) {
            @Suppress("UNCHECKED_CAST")
            val onTextChange = content as (String) -> Unit
            TextInputSection(planName, onTextChange, onGotIt)
            return
        }
        val state = content as String
        // The column fills the width and has a vertical gradient from 0xFFEFEEFF to white behind
        // 16-percent rounded corners, with 24dp inner padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(listOf(Color(0xFFEFEEFF), Color.White)),
                    RoundedCornerShape(16)
                )
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.bg_upgrade_success),
                contentDescription = null,
                modifier = Modifier.size(92.dp)
            )
            Spacer(Modifier.height(14.dp))
            Text(
                text = StringResources.getString(R.string.upgrade_successful),
                color = Color.Black,
                fontSize = TextSizes.size(17),
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(6.dp))
            // Both lines use formatString with a single argument: the plan name here and the date
            // string below.
            Text(
                text = StringResources.formatString(R.string.new_plan_subscription, arrayOf(planName)),
                color = DownloaderColors.primaryBlue,
                fontSize = TextSizes.size(13)
            )
            Text(
                text = StringResources.formatString(R.string.next_renewal_date, arrayOf(state)),
                color = DownloaderColors.primaryBlue,
                fontSize = TextSizes.size(13)
            )
            Spacer(Modifier.height(24.dp))
            // The button's click goes straight to onGotIt, and the card keeps no state of its own.
            PrimaryButton(
                text = StringResources.getString(R.string.got_it),
                backgroundColor = colorResource(R.color.colorAccent),
                height = 48,
                fontSize = TextSizes.size(16),
                onClick = onGotIt
            )
        }
    }
}
