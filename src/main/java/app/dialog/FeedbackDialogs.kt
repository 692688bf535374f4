/*
 * Builds two Compose pieces for a download-trouble prompt: an accent-colored feedback button and a
 * rounded dialog card that uses that button. ShowTroubleDialog passes its onFeedbackClick straight
 * to ShowFeedbackButton, and its close icon calls onDismiss, so opening and closing the dialog is
 * up to the caller through these two callbacks. The button takes its colors from color resources.
 * The card takes its colors from theme attributes resolved through ComposeUiHelper, so it follows
 * the active theme.
 */
package app.dialog

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import instagram.video.downloader.story.saver.ig.R
import modifier.clickableWithoutRipple
import app.dialog2.ComposeUiHelper
import units.toTextUnit

@Composable
fun ShowFeedbackButton(onFeedbackClick: () -> Unit) {
    // The outer box fixes the height at 48dp and insets 24dp on each side. The visible button is
    // therefore the available width minus 48dp, and only the inner box reacts to taps, so the side
    // padding does not. The interaction source is remembered so the same instance is kept across
    // recompositions.
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(48.dp)
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Clickable without an indication
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.colorAccent), RoundedCornerShape(12.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onFeedbackClick() },
            contentAlignment = Alignment.Center,
        ) {
            // The label is centered in both directions, at size 15 with a line height of 20, both
            // converted by toTextUnit.
            Text(
                text = stringResource(id = R.string.feedback),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(id = R.color.white),
                    fontSize = 15.toTextUnit(),
                    lineHeight = 20.toTextUnit(),
                ),
            )
        }
    }
}

/**
 * The Box lets the close icon overlay the top-end corner of the column instead of taking its own
 * row. The card keeps 24dp rounded corners and grows with its content.
 */
@Composable
fun ShowTroubleDialog(
    onDismiss: () -> Unit, onFeedbackClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .background(
                color = ComposeUiHelper.resolveThemeColor(R.attr.common_bg_dialog),
                shape = RoundedCornerShape(24.dp)
            ),
    ) {
        // The vertical rhythm is 24dp at the top, the title, 6dp, the subtitle, 24dp, the button,
        // and 16dp at the bottom. Change these spacers together with the close icon's 12dp inset
        // so the icon does not crowd the title.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(id = R.string.having_trouble_download),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 24.dp),
                style = TextStyle(
                    color = ComposeUiHelper.resolveThemeColor(R.attr.common_light_000000),
                    fontSize = 17.toTextUnit(),
                    fontWeight = FontWeight.Medium,
                    lineHeight = 24.toTextUnit(),
                ),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(6.dp))
            // minLines = 2 reserves at least two lines, so a short subtitle still leaves the card
            // at a stable height.
            Text(
                text = stringResource(id = R.string.share_link_with_us),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 24.dp),
                style = TextStyle(
                    color = ComposeUiHelper.resolveThemeColor(R.attr.common_text_grey),
                    fontSize = 15.toTextUnit(),
                    fontWeight = FontWeight.Normal,
                    lineHeight = 16.toTextUnit(),
                ),
                textAlign = TextAlign.Center,
                minLines = 2,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The button's own 24dp side padding lines it up with the text above, which uses the
            // same horizontal padding.
            ShowFeedbackButton(onFeedbackClick)
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The image comes after the Column, so it is drawn on top. The padding comes before the
        // click handler, so the 12dp inset lies outside the tappable region.
        Image(
            painter = painterResource(R.drawable.common_ic_close_white),
            contentDescription = "Close",
            colorFilter = ColorFilter.tint(ComposeUiHelper.resolveThemeColor(R.attr.common_text_grey)),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(12.dp)
                .clickableWithoutRipple { onDismiss() },
        )
    }
}
