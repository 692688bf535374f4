/*
 * Shows a Compose page with a back-arrow title bar and one row for each entry of POLICIES. Each
 * row opens its address in InsWebViewActivity. Content hands off to renderContent, which takes
 * colors from LocalAppColorScheme and draws each row with PolicyRow.
 */
package selnevia.instagram.video.downloader.photo.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui2.TitleBarWithIcon
import app.theme.LocalAppColorScheme
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity
import selnevia.instagram.video.downloader.photo.view.activity.BaseComposeActivity

/**
 * The settings' "Privacy Policy" page: the app's policies (terms of use, privacy, cookies), each
 * opened in the in-app web page.
 */
class PrivacyActivity : BaseComposeActivity() {

    @Composable
    override fun Content() {
        renderContent()
    }

    @Composable
    fun renderContent() {
        val colors = LocalAppColorScheme.current
        // Captured during composition because the click lambdas run later, outside composition,
        // and need a context to start the web page.
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.screenBackground)
                .systemBarsPadding()
        ) {
            // The back-arrow icon closes the activity through finish.
            TitleBarWithIcon(
                Modifier,
                painterResource(R.mipmap.auc_ic_back_arrow),
                stringResource(R.string.privacy_policy),
                onTitleIconClick = ::finish
            )
            // Rows follow the order of POLICIES; adding a pair there adds a row with no other
            // change.
            for ((title, url) in POLICIES) {
                PolicyRow(title) {
                    // A failed start is printed, never thrown back into the click.
                    runCatching { InsWebViewActivity.start(context, url, "") }
                        .onFailure { it.printStackTrace() }
                }
            }
        }
    }

    @Composable
    private fun PolicyRow(@StringRes title: Int, onClick: () -> Unit) {
        val colors = LocalAppColorScheme.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(title),
                modifier = Modifier.weight(1f),
                color = colors.mainText,
                fontSize = 16.sp
            )
            // The arrow is decorative, so its null contentDescription keeps screen readers from
            // announcing it.
            Icon(
                painter = painterResource(R.drawable.common_ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = colors.grayText
            )
        }
    }

    companion object {
        /**
         * Pairs of a title string resource and the address to open; the privacy policy title is
         * also this page's title.
         */
        private val POLICIES = listOf(
            R.string.terms_of_use to "https://app.example/terms-of-use",
            R.string.privacy_policy to "https://app.example/privacy-policy",
            R.string.cookies_policy to "https://app.example/cookie-policy",
        )
    }
}
