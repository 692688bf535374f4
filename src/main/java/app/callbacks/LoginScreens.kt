/*
 * Compose UI for the login-required sheet. LoginSheet lays out a rounded card holding LoginBanner,
 * the LoginRequirementSteps list and one SourceActions button, separated by fixed spacers. Every
 * colour comes from LocalThemeColors, so the sheet follows the app theme. The button's click is a
 * BrowserLoginAction built from the link, skipBrowser, the context and onDismiss. JvmName sets the
 * Java class name of these top-level functions to LoginScreensKt.
 */
@file:JvmName("LoginScreensKt")

package app.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.PrimaryButton
import instagram.video.downloader.story.saver.ig.R
import theme.LocalThemeColors

/**
 * The parse-failed login sheet: the link that needs a login, the steps to download it from the
 * in-app browser, and the button that opens the browser (skipped when [skipBrowser] is set) and
 * then runs [onDismiss].
 */
@Composable
fun LoginSheet(url: String, skipBrowser: Boolean = false, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val colors = LocalThemeColors.current
    // The action is remembered under url, skipBrowser and onDismiss, so recomposition keeps one
    // action object until one of those changes. Context is not a key, so a changed context alone
    // reuses the old action.
    val onLogin = remember(url, skipBrowser, onDismiss) { BrowserLoginAction(skipBrowser, context, url, onDismiss) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.detailsTopBtcBg, RoundedCornerShape(24.dp))
            .padding(horizontal = 20.dp, vertical = 24.dp)
    ) {
        LoginBanner(url)
        Spacer(Modifier.height(20.dp))
        LoginRequirementSteps()
        Spacer(Modifier.height(24.dp))
        // The label comes from the string resources, so it follows the device language; a click
        // runs onLogin.
        SourceActions(stringResource(R.string.login_instagram), onLogin as () -> Unit)
    }
}

/** Title of the login sheet, with the link it is about on one line below. */
@Composable
fun LoginBanner(url: String) {
    val colors = LocalThemeColors.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.batch_download_story_login_title),
            color = colors.commonText,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
        )
        // An empty link drops both the spacer and the link line, so the title stands alone. A long
        // link stays on one line that ends in an ellipsis.
        if (url.isNotEmpty()) {
            Spacer(Modifier.height(6.dp))
            Text(
                text = url,
                color = colors.commonHint,
                fontSize = 13.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/** How to download after logging in: log in, open the post, tap Download. */
@Composable
fun LoginRequirementSteps() {
    // Step numbers are passed by hand, so adding or reordering steps means renumbering these
    // calls.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        NumberedStep(1, R.string.guid_browser_login_title)
        NumberedStep(2, R.string.guid_browser_step2_title)
        NumberedStep(3, R.string.guid_browser_step3_title)
    }
}

/** One step: its number in a small circle, then its text. */
@Composable
fun NumberedStep(number: Int, textRes: Int) {
    val colors = LocalThemeColors.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The number is centred in a circle fixed at 22 dp, and the circle does not grow with its
        // text.
        Box(
            modifier = Modifier
                .size(22.dp)
                .background(colors.pink, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = number.toString(), color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.width(10.dp))
        Text(text = stringResource(textRes), color = colors.commonText, fontSize = 14.sp)
    }
}

/** The sheet's action button. */
@Composable
fun SourceActions(text: String, action: () -> Unit) {
    // fillMaxWidth makes the button span the card's width inside its 20 dp side padding.
    PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        fontWeight = FontWeight.SemiBold,
        onClick = action,
    )
}
